/*
 * Connects a VideoManagerModel to an IVideoManagerView using the same empty, first-page and
 * refresh rules as the other paging view models. initModel loads with the model's default filters.
 * initModelForDraft sets status "2" before the first load. setParams changes status and order on
 * an existing model. A model from one of the init methods must exist before setParams, tryRefresh
 * or loadMore. detachUi unregisters the listener.
 */
package com.jaldavan.user.viewmodel;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.VideoManagerModel;

import java.util.ArrayList;

public class VideoManagerViewModel extends MvmBaseViewModel<IVideoManagerView, VideoManagerModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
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
        model = new VideoManagerModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * Status is set before register and the first load, so the first request already carries "2".
     */
    public void initModelForDraft() {
        model = new VideoManagerModel();
        model.setStatus("2");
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
     * This only calls the two setters and starts no refresh of its own; call tryRefresh afterwards
     * to load with the new status and order.
     */
    public void setParams(String status, String type) {
        model.setStatus(status);
        model.setOrder(type);
    }

    public void tryRefresh() {
        model.refresh();
    }

    public void loadMore() {
        model.loadMore();
    }
}
