/*
 * Connects an INominateView to a NominateModel. initModel creates and registers the model and
 * starts its first load. The view's refresh and load-more calls pass straight to the model. The
 * model's callbacks become empty, failure or data states on the view, split by first page or later
 * page.
 */
package com.jaldavan.home.nominate;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.model.IPagingModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

/**
 * Pages the video cards of one home category through NominateModel.
 */
public class NominateViewModel extends MvmBaseViewModel<INominateView, NominateModel> implements IPagingModelListener<ArrayList<BaseCustomViewModel>> {
    private String cateId = "";

    /**
     * Must be called before initModel, which hands the category to the model.
     */
    public void setCate_id(String cateId) {
        this.cateId = cateId;
    }

    @Override
    public void initModel() {
        // The category is handed over once here; a later setCate_id does not reach the model.
        model = new NominateModel();
        model.setCateId(cateId);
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
    public void onLoadFinish(BasePagingModel model, ArrayList<BaseCustomViewModel> data, boolean isEmpty, boolean isFirstPage) {
        INominateView view = getPageView();
        // Callbacks that arrive after the view is gone are dropped.
        if (view == null) {
            return;
        }
        // An empty first page shows the empty state, while an empty later page only ends load-more
        // and keeps the rows already shown.
        if (isEmpty) {
            if (isFirstPage) {
                view.showEmpty();
            } else {
                view.onLoadMoreEmpty();
            }
        } else {
            view.onDataLoadFinish(data, isFirstPage);
        }
    }

    @Override
    public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
        INominateView view = getPageView();
        if (view == null) {
            return;
        }
        if (isFirstPage) {
            view.showFailure(prompt);
        } else {
            view.onLoadMoreFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops the model's callbacks from reaching this detached view model.
            model.unRegister(this);
        }
    }
}
