/*
 * Passes an AttentionManagerModel's paging results to an IFansManagerView. The model calls
 * onLoadFinish or onLoadFail, and each picks a view method based on empty or first-page, or
 * refresh versus load-more. One initModel overload must run before tryToRefresh or loadMore, since
 * those call the model with no null check. detachUi unregisters the listener, and callbacks that
 * arrive without a page view are ignored.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.AttentionManagerModel;

import java.util.ArrayList;

public class AttentionManagerViewModel extends MvmBaseViewModel<IFansManagerView, AttentionManagerModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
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

    /**
     * 初始化数据
     */
    @Override
    public void initModel() {
        model = new AttentionManagerModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }
    /**
     * setConfig runs before register and the first load, so that load already uses user_id and
     * isMine.
     */
    public void initModel(String user_id,boolean isMine) {
        model = new AttentionManagerModel();
        model.setConfig(user_id,isMine);
        model.register(this);
        model.getCacheDataAndLoad();
    }
    public void tryToRefresh() {
        model.refresh();
    }
    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null){
            model.unRegister(this);
        }
    }
}
