/*
 * Connects a RankListModel to an IRankListView for one ranking list. The channel type is stored
 * until initModel copies it into a new model, registers this object as listener and starts
 * loading. Refreshes, load-more calls and date-range changes go to the model, and its results and
 * failures come back through onLoadFinish and onLoadFail to the view.
 */
package com.jaldavan.community.rankList;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public class RankListViewModel extends MvmBaseViewModel<IRankListView, RankListModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    private int mCurrentChannelType;

    public void setCurrentChannelType(int channelType) {
        this.mCurrentChannelType = channelType;
    }

    @Override
    protected void initModel() {
        model = new RankListModel();
        model.setCurrentChannelType(this.mCurrentChannelType);
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        // Unregistering stops model callbacks once the view is gone; model is null if initModel
        // never ran.
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }

    public void refreshByDateType(int type) {
        // Before initModel has created the model this call does nothing and the date type is not
        // kept. Otherwise the date type is set before the refresh so the reload uses it.
        if (model != null) {
            model.setDateType(type);
            model.refresh();
        }
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> list, boolean isEmpty, boolean isFirstPage) {
        if (getPageView() != null) {
            // An empty answer passes no list on: on the first page it shows the empty page, on a
            // later page it calls onLoadMoreEmpty.
            if (isEmpty) {
                if (isFirstPage) {
                    getPageView().showEmpty();
                } else {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().onDataLoadFinish(list, isFirstPage);
            }

        }

    }

    @Override
    public void onLoadFail(BasePagingModel model, String errorMessage, boolean isRefresh) {
        if (getPageView() != null) {
            // A failed refresh shows the full-page failure; any other failure is reported as a
            // load-more failure.
            if (isRefresh) {
                getPageView().showFailure(errorMessage);
            } else {
                getPageView().onLoadMoreFailure(errorMessage);
            }
        }
    }

}
