/*
 * Connects HomeModel to the home view. It creates and registers the model and starts the first
 * load. Each finished load becomes a category list for IHomeView.onLoadedCategoryList, an empty
 * state or a failure message. No callback is made while no view is attached.
 */
package com.jaldavan.home;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends MvmBaseViewModel<IHomeView, HomeModel> implements IModelListener {

    @Override
    protected void initModel() {
        // The view model registers as the listener before the first load, so results reach
        // onLoadFinish.
        model = new HomeModel();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    //后台请求数据
    public void tryToRefresh() {
        model.load();
    }

    //请求完成后，自动回调这里刷新UI
    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        // Null data shows the empty state, while a bean without a data section triggers no view
        // call at all.
        if (getPageView() != null) {
            if (data != null) {
                CategoryBean bean = (CategoryBean) data;
                if (bean != null && bean.getData() != null) {
                    // Every category is copied in its original order into a new list, which is
                    // then handed to the view.
                    List<CategoryBean.SubCategoryBean> categoryList = new ArrayList<>();
                    List<CategoryBean.SubCategoryBean> categories = bean.getData().getCategories();
                    for (CategoryBean.SubCategoryBean category : categories) {
                        if (category.getName().equals("精选")) {
                            categoryList.add(category);
                        } else {
                            categoryList.add(category);
                        }
                    }
                    getPageView().onLoadedCategoryList(categoryList);

                }
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}
