/*
 * View contract for the ranking list: receives each parsed page of cards, with is_refresh
 * separating replace from append.
 */
package com.jaldavan.community.rankList;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IRankListView extends IBasePagingView {

    void onDataLoadFinish(ArrayList<BaseCustomViewModel> baseRvViewModelEntities, boolean is_refresh);
}
