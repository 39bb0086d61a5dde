package com.jaldavan.user.viewmodel;

import com.jaldavan.base.activity.IBasePagingView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Page of the play history (the mine tab's strip, HistoryActivity).
 */
public interface IHistoryManagerView extends IBasePagingView {
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh);
}
