/*
 * Creates and registers a CreationAssistantModel in initModel and starts its load. Results and
 * failure prompts then go to the view only while one is attached, and detachUi unregisters.
 */
package com.jaldavan.player.creationAssistant;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.CreationAsDataBean;

/**
 * Passes the creator trend of CreationAssistantModel to the view: a week without dates counts as
 * empty.
 */
public class CreationAssistantViewModel extends MvmBaseViewModel<ICreationAssistantView, CreationAssistantModel> implements IModelListener<CreationAsDataBean> {

    @Override
    public void initModel() {
        model = new CreationAssistantModel<CreationAsDataBean>();
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * No null check, so initModel must run first.
     */
    public void tryToRefresh() {
        model.refresh();
    }

    @Override
    public void onLoadFinish(BaseModel model, CreationAsDataBean data) {
        if (getPageView() != null) {
            // The bean is passed even when null; the empty flag is true for a null bean or an
            // empty date.
            getPageView().onDataLoadFinish(data, data == null || data.date.isEmpty());
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String prompt) {
        if (getPageView() != null) {
            getPageView().showFailure(prompt);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Stops the model calling back into this object after detachment.
            model.unRegister(this);
        }
    }
}
