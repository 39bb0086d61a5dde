/*
 * Sends NoticeManagerModel paging results to an INoticeManagerView. The model calls onLoadFinish
 * or onLoadFail, and the flags decide whether the view shows the empty state, no-more, data or a
 * failure. initModel must run first, because tryRefresh and loadMore call the model with no null
 * check. detachUi unregisters the listener, and the null check on the page view drops late
 * callbacks.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.NoticeManagerModel;

import java.util.ArrayList;

public class NoticeManagerViewModel extends MvmBaseViewModel<INoticeManagerView, NoticeManagerModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    @Override
    public void onLoadFinish(BasePagingModel baseModel, ArrayList<BaseCustomViewModel> responses, boolean isEmpty, boolean isFirstPage) {
        if (getPageView() != null){
            if (isEmpty){
                if (isFirstPage){
                    getPageView().showEmpty();
                }else {
                    getPageView().onLoadMoreEmpty();
                }
            }else {
                getPageView().onDataLoadFinish(responses,isFirstPage);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel baseModel, String msg, boolean isRefresh) {
        if (getPageView() != null){
            if (isRefresh){
                getPageView().showFailure(msg);
            }else {
                getPageView().onLoadMoreFailure(msg);
            }
        }
    }

    @Override
    public void initModel() {
        model = new NoticeManagerModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null){
            model.unRegister(this);
        }
    }

    /**
     * Throws if called before initModel.
     */
    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }
}
