package com.jaldavan.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.base.model.BaseModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Lifecycle view model of a page: holds the page weakly and the model it loads through
 * (initModel creates and registers it). Detaching drops the page and cancels the model's work.
 */
public abstract class MvmBaseViewModel<V extends IBaseView, M extends BaseModel> extends ViewModel implements IMvvmBaseViewModel<V> {
    private Reference<V> mUiRef;
    protected M model;

    @Override
    public void attachUi(V view) {
        mUiRef = new WeakReference<>(view);
    }

    @Override
    public V getPageView() {
        return mUiRef == null ? null : mUiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        return mUiRef != null && mUiRef.get() != null;
    }

    @Override
    public void detachUi() {
        if (mUiRef != null) {
            mUiRef.clear();
            mUiRef = null;
        }
        if (model != null) {
            model.cancel();
        }
    }

    protected abstract void initModel();

    @Override
    protected void onCleared() {
        super.onCleared();
        detachUi();
    }
}
