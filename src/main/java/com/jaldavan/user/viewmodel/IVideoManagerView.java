package com.jaldavan.user.viewmodel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Page of the user's own videos or drafts (VideoManagerActivity, DraftManagerActivity).
 */
public interface IVideoManagerView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);
}
