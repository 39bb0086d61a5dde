/*
 * Sets up each data-bound screen in a fixed order inside onCreate: the view model is fetched and
 * attached first, then the layout is inflated and bound, so the binding receives a model that
 * already knows its page. The IBaseView load-state methods all route through one LoadService,
 * which stays null until setLoadSir registers a target view; until then they do nothing. onDestroy
 * detaches the page from the model only while the model still holds it.
 */
package com.jaldavan.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.base.loadsir.ErrorCallback;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of the data-bound screens: inflates getLayoutId() into viewDataBinding, takes the page's
 * view model from getViewModel() and attaches the page to it, binds it to getBindingVariable()
 * (when above 0), and shows the load states over the view given to setLoadSir.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    private LoadService mLoadService;
    private View mLoadTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewModel must run before performDataBinding, because setVariable passes whatever
        // viewModel holds at that moment; in the other order the binding would get null.
        initViewModel();
        performDataBinding();
    }

    private void initViewModel() {
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
    }

    private void performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // A value of 0 or less skips setVariable, so a layout without a view-model variable can
        // return 0 here.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies the variable at once rather than on the next frame, so the first layout already
        // shows the model's values.
        viewDataBinding.executePendingBindings();
    }

    public void setLoadSir(View view) {
        // The service is built only on the first call or when a different view is passed; a repeat
        // call with the same view keeps the existing service. The retry lambda reaches
        // onRetryBtnClick when the user taps a state view.
        if (mLoadService == null || mLoadTarget != view) {
            mLoadTarget = view;
            mLoadService = LoadSir.beginBuilder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new EmptyCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(view, v -> onRetryBtnClick());
        }
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            mLoadService.showCallback(SuccessCallback.class);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String message) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only while the model still holds this page; a model whose page reference is
        // already cleared is left as it is.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();
}
