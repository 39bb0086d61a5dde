/*
 * View callback that receives the list of hot-search subcategories once they have been loaded.
 */
package com.jaldavan.search;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.search.searchhot.bean.SearchHotCategoryBean;

import java.util.List;

public interface ISearchHotView extends IBaseView {
    void onLoadedCategoryList(List<SearchHotCategoryBean.SearchhotSubCategoryBean> list);
}
