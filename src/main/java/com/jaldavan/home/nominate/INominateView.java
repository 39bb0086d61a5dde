package com.jaldavan.home.nominate;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * The nominate feed of one home category.
 */
public interface INominateView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> viewModels, boolean isRefresh);
}
