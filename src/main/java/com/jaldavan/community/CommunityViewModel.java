/*
 * Connects CommunityModel to an ICommunityView: initModel creates and registers the model and
 * starts loading, and the listener callbacks pass categories, an empty state or an error message
 * to the view only while one is attached.
 */
package com.jaldavan.community;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.CategoryBean;

public class CommunityViewModel extends MvmBaseViewModel<ICommunityView, CommunityModel> implements IModelListener {
    @Override
    protected void initModel() {
        model = new CommunityModel();
        // Registration comes before loading so that results of this first load reach this view
        // model.
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void tryToRefresh() {
        model.load();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object result) {
        if (getPageView() == null) return;

        if (result != null) {
            CategoryBean categoryBean = (CategoryBean) result;
            // A bean with no data object shows neither the list nor the empty state.
            if (categoryBean != null && categoryBean.getData() != null) {
                getPageView().onLoadedCategoryList(categoryBean.getData().getCategories());
            }
        } else {
            getPageView().showEmpty();
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String result) {
        if (getPageView() != null) {
            getPageView().showFailure(result);
        }
    }

}
