/*
 * Relays a FavCommentModel's paging callbacks to a FavCommentView. onLoadFinish and onLoadFail
 * choose the empty, no-more, data or failure view call from the flags the model supplies. Either
 * initModel overload builds a fresh model, registers this listener and loads cached data before
 * fetching. tryRefresh and loadMore rely on one of them having run. detachUi unregisters the
 * listener.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.FavCommentModel;

import java.util.ArrayList;

public class FavCommentViewModel extends MvmBaseViewModel<FavCommentView, FavCommentModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isFirstPage) {
        if(getPageView() != null){
            if(isEmpty){
                if(isFirstPage){
                    getPageView().showEmpty();
                }else {
                    getPageView().onLoadMoreEmpty();
                }
            }else {
                getPageView().onDataLoadFinish(data,isFirstPage);
            }
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String msg, boolean isRefresh) {
        if(getPageView() != null){
            if(isRefresh){
                getPageView().showFailure(msg);
            }else {
                getPageView().onLoadMoreFailure(msg);
            }
        }
    }

    @Override
    public void initModel() {
        model = new FavCommentModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * setType is applied before register and the first load, so the first request already uses the
     * type; calling this again replaces the model without unregistering the old one.
     */
    public void initModel(String type) {
        model = new FavCommentModel();
        model.setType(type);
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if(model != null){
            model.unRegister(this);
        }
    }

    public void tryRefresh() {
        model.refresh();
    }

    /**
     * Throws if neither initModel overload has run.
     */
    public void loadMore() {

        model.loadMore();
    }
}
