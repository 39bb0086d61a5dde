/*
 * Links a HistoryManagerModel to an IHistoryManagerView through the paging callbacks onLoadFinish
 * and onLoadFail. Unlike the other view models, tryRefresh and loadMore guard against a missing
 * model. A refresh before initModel creates the model and starts the first load, while loadMore
 * does nothing until then. detachUi unregisters the listener but keeps the model.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.HistoryManagerModel;

import java.util.ArrayList;

public class HistoryManagerViewModel extends MvmBaseViewModel<IHistoryManagerView, HistoryManagerModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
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
        model = new HistoryManagerModel();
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
     * With no model yet, this calls initModel, which does a cached-then-network first load instead
     * of a refresh. After detachUi the model is still set, so refresh runs on an unregistered
     * model.
     */
    public void tryRefresh() {
        if (model == null){
            initModel();
        }else {
            model.refresh();
        }
    }

    /**
     * Does nothing before a model exists, so early scroll events are harmless.
     */
    public void loadMore() {
        if (model != null){
            model.loadMore();
        }
    }
}
