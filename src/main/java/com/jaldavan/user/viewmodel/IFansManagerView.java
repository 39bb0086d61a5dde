package com.jaldavan.user.viewmodel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Page of a follow or fans list (AttentionActivity, FansActivity).
 */
public interface IFansManagerView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);
}
