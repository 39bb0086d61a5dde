/*
 * Keeps one visibility state per page in currentVisibleState and changes it only through
 * dispatchUserVisibleHint, which every lifecycle hook calls with the state it infers. That method
 * ignores calls made before the view exists or that repeat the current state, and it refuses to
 * become visible under an invisible parent. It then fires the subclass hooks and pushes the same
 * state to the child pages that are unhidden and hinted visible. Destroying the view resets all
 * flags, so a recreated view gets a fresh first-visible call. The load-state methods work like
 * MvvmBaseActivity's, with one extra empty-comment state.
 */
package com.jaldavan.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.base.loadsir.ErrorCallback;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Base of the data-bound pages: the data binding and view model of MvvmBaseActivity, plus lazy
 * visibility callbacks. A page counts as visible while its view exists, it is resumed or being
 * shown, not hidden, its user-visible hint (set by the pager adapters) is true and its parent page
 * is visible. onFragmentFirstVisible runs the first time it becomes visible, onFragmentResume and
 * onFragmentPause on every change; child pages follow their parent.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    protected LoadService mLoadService;
    private View mLoadTarget;

    private boolean isViewCreated = false;
    private boolean currentVisibleState = false;
    private boolean mIsFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is attached before inflating, so setVariable below binds a model that
        // already holds this page.
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        viewDataBinding.executePendingBindings();
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag must be set before dispatching, since dispatchUserVisibleHint returns early
        // while it is false. A hint set before the view existed is caught up here.
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only on a real change: a true hint while tracked as invisible, or a false hint
        // while visible. Before the view exists nothing is dispatched, and onViewCreated reads the
        // hint later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show map straight to invisible and visible; the user-visible hint is not
        // consulted here.
        dispatchUserVisibleHint(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The !mIsFirstVisible check leaves the very first visibility to onViewCreated or
        // setUserVisibleHint. This branch only brings back a page that has already been seen and
        // was paused, for example when the user comes back from another activity.
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page that is visible and still hinted reports a pause here; a pager page already
        // hinted false was paused by setUserVisibleHint.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    private void dispatchUserVisibleHint(boolean visible) {
        // This guard makes the calls idempotent: hooks that repeat true or false fire the
        // callbacks only once per change.
        if (!isViewCreated || currentVisibleState == visible) {
            return;
        }
        // Only the change to visible is blocked by the parent; the change to invisible always goes
        // through, so a child can still pause while its parent is hidden.
        if (visible && isParentInvisible()) {
            return;
        }
        // The state is stored before the hooks run, so a hook that causes another dispatch finds
        // the new state and returns early.
        currentVisibleState = visible;
        if (visible) {
            // Example: the first show calls onFragmentFirstVisible and then onFragmentResume; a
            // hide calls onFragmentPause; showing the page again calls only onFragmentResume.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
        // Children are dispatched after this page's state is updated, so their isParentInvisible
        // check reads the new value.
        dispatchChildVisibleState(visible);
    }

    private boolean isParentInvisible() {
        Fragment parent = getParentFragment();
        // A lazy parent is judged by its own tracked state and any other parent by
        // Fragment.isVisible; a page with no parent is never blocked.
        if (parent instanceof MvvmLazyFragment) {
            return !((MvvmLazyFragment) parent).currentVisibleState;
        }
        return parent != null && !parent.isVisible();
    }

    private void dispatchChildVisibleState(boolean visible) {
        // getChildFragmentManager throws on a fragment that is not attached, so detached pages
        // skip the child pass.
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Hidden or hinted-off children keep their own state, so a parent's resume does not
            // show a pager child that is offscreen.
            if (child instanceof MvvmLazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((MvvmLazyFragment) child).dispatchUserVisibleHint(visible);
            }
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset makes a recreated view start like a new page: nothing dispatches until it is
        // laid out, it starts invisible, and it gets onFragmentFirstVisible again. The LoadService
        // is dropped because it wrapped the old view.
        isViewCreated = false;
        currentVisibleState = false;
        mIsFirstVisible = true;
        mLoadService = null;
        mLoadTarget = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens in onDestroy rather than onDestroyView, so the view model stays
        // attached to the page while its view is recreated.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    public void setLoadSir(View view) {
        // Same rebuild rule as the activity, with EmptyCommentCallback registered as well. Because
        // mLoadService is protected, subclasses can show that state through showCallback directly.
        if (mLoadService == null || mLoadTarget != view) {
            mLoadTarget = view;
            mLoadService = LoadSir.beginBuilder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new EmptyCallback())
                    .addCallback(new ErrorCallback())
                    .addCallback(new com.jaldavan.base.loadsir.EmptyCommentCallback())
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

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();
}
