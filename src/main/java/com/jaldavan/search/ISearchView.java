/*
 * Paging view contract for the search screen. It receives result and hot-rank rows as view-model
 * lists with a replace flag, plus hot keywords, suggestion strings and JSON delivered with a name.
 */
package com.jaldavan.search;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.search.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.List;

public interface ISearchView extends IBasePagingView{
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> list, boolean statusReplace);
    void onHotKeywordsDataFinish(SearchHotBean data);
    void onSuggestwordsDataFinish(List<String> list);
    void onSearchJsonLoadFinish(String name,String json);
    void onSearchHotRankDataFinish(ArrayList<BaseCustomViewModel> list, boolean statusReplace);
}
