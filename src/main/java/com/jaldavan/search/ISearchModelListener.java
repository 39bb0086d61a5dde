/*
 * Callback contract for search models, with one method per result kind: hot keywords, JSON
 * delivered with a name, associated suggestion strings and paged hot-rank results. Paged success
 * and failure calls also carry refresh and no-more-data flags.
 */
package com.jaldavan.search;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IBaseModelListener;
import com.jaldavan.search.bean.SearchHotBean;

import java.util.List;

public interface ISearchModelListener<T> extends IBaseModelListener {
    void onHotKeyDataFinish(SearchHotBean model);

    void onSearchJsonLoadFinish(String model,String json);
    void onAssociateDataFinish(List<String> model);
    void onHotRankDataLoadFinish(BasePagingModel model, T data, boolean isRefresh, boolean noLoadMore);
    void onLoadFail(BasePagingModel model, String message, boolean isRefresh);
    void onLoadFinish(BasePagingModel model, T data, boolean isRefresh, boolean noLoadMore);
}
