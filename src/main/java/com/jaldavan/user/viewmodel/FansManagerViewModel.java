/*
 * Connects a FansManagerModel to an IFansManagerView. The model reports results through
 * onLoadFinish and onLoadFail, which pick a view method from the empty, first-page and refresh
 * flags. initModel creates the model, registers this listener and starts the first load. It must
 * run before tryRefresh or loadMore, which use the model unchecked. detachUi unregisters the
 * listener.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.FansManagerModel;

import java.util.ArrayList;

public class FansManagerViewModel extends MvmBaseViewModel<IFansManagerView, FansManagerModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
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
        model = new FansManagerModel();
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
     * Throws if initModel has not run, because model is used without a null check.
     */
    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }
}
