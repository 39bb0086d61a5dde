/*
 * Loads a page's data once, on the first of three triggers: onResume, a visible-hint change while
 * resumed, or being unhidden while resumed. Every trigger goes through lazyLoad, and its isLoaded
 * flag turns later triggers into no-ops.
 */
package com.jaldavan.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Plain (unbound) page that inflates getLayoutId() into rootView and calls loadData once, the
 * first time it is visible (resumed with a true user-visible hint).
 */
public abstract class LazyFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    private boolean isLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Resetting the flag for each new view means a page whose view is recreated loads again
        // into that view.
        isLoaded = false;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // The rootView check covers hint changes that arrive before onCreateView, and the hint and
        // hidden checks keep an offscreen pager page or a hidden page from loading early. isLoaded
        // is set before loadData, so a trigger fired from inside loadData does not load a second
        // time.
        if (!isLoaded && rootView != null && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            loadData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void loadData();
}
