/*
 * Connects a paging model for one channel type to the view and turns each page result into a view
 * call. initModel builds the model with the stored type, registers this object as its listener and
 * starts loading. tryRefresh and loadMore forward later requests, and onLoadFinish and onLoadFail
 * route results by whether they are for the first page. detachUi unregisters the listener.
 * tryRefresh and loadMore use the model directly, so initModel must have run before either is
 * called.
 */
package com.jaldavan.community.filmChannel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Passes FilmChannelModel pages to IFilmChannelView.
 */
public class FilmChannelViewModel extends MvmBaseViewModel<IFilmChannelView, FilmChannelModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    private int mCurrentChannelType;

    /**
     * Copied into the model only in initModel, so it must be set first.
     */
    public void setCurrentChannelType(int channelType) {
        this.mCurrentChannelType = channelType;
    }

    @Override
    protected void initModel() {
        model = new FilmChannelModel();
        model.setCurrentChannelType(this.mCurrentChannelType);
        // Registered before the load starts so that the result of that first load can reach
        // onLoadFinish or onLoadFail.
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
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

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> list, boolean isEmpty, boolean isFirstPage) {
        // Results that arrive while no view is attached are dropped.
        if (getPageView() != null) {
            if (isEmpty) {
                // An empty result splits by page: the first page calls showEmpty, and a later page
                // calls onLoadMoreEmpty.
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
    public void onLoadFail(BasePagingModel model, String errorMessage, boolean isFirstPage) {
        if (getPageView() != null) {
            if (isFirstPage) {
                getPageView().showFailure(errorMessage);
            } else {
                getPageView().onLoadMoreFailure(errorMessage);
            }
        }
    }
}
