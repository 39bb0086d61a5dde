/*
 * Callbacks through which the filter page's loads report back: a batch of results with a flag for
 * replacing the list, and the filter rows.
 */
package com.jaldavan.community.filmFilter;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IFilmFilterView extends IBasePagingView {

    /**
     * 刷新列表数据
     */
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);

    /**
     * 筛选条件数据
     */
    void onFilterConditionsDataLoadFinish(ArrayList<BaseCustomViewModel> menuList);
}
