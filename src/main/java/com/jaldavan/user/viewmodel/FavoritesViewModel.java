/*
 * Feeds FavoritesModel paging results into an IFavoritesView. The model reports through
 * onLoadFinish and onLoadFail, which pick an empty, no-more, data or failure call on the view.
 * initModel(int) sets the tab index before registering and loading, so each tab's first load uses
 * its own index. tryRefresh and loadMore expect a model to exist. detachUi unregisters the
 * listener.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.FavoritesModel;

import java.util.ArrayList;

public class FavoritesViewModel extends MvmBaseViewModel<IFavoritesView, FavoritesModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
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
        model = new FavoritesModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * The tab index is set before register and getCacheDataAndLoad, so the first request already
     * targets that tab.
     */
    public void initModel(int index) {
        model = new FavoritesModel();
        model.setTabIndex(index);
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
     * Throws if no initModel overload has run.
     */
    public void loadMore() {

        model.loadMore();
    }
}
