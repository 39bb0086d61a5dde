/*
 * Connects InformationModel to the page view. initModel creates and registers the model and starts
 * the first load. After that, loadRefresh and loadMore only forward to the model, and results
 * return through the IModelListener callbacks.
 */
package com.jaldavan.home.information;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.InformationListBean;

/**
 * 资讯数据控制
 */
public class InformationViewModel extends MvmBaseViewModel<InformationView, InformationModel<InformationListBean>>
        implements IModelListener<InformationListBean> {

    @Override
    protected void initModel() {
        //初始化数据控制器并加载第一页
        model = new InformationModel<>();
        model.register(this);
        loadRefresh();
    }

    public void loadRefresh() {
        model.load();
    }

    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void onLoadFinish(BaseModel model, InformationListBean data) {
        // When getPageView returns null, the result is dropped.
        if (getPageView() != null) {
            if (data != null && data.getData() != null) {
                getPageView().onLoadedData(data.getData());
            } else {
                // A null response, or one without data, is shown as the empty state.
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String error) {
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
