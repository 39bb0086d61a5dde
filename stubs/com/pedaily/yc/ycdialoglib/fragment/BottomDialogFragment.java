// Stand-in for YCDialogLib (com.pedaily.yc.ycdialoglib, not served by any registry): the bottom
// dialog configured through its setters and a ViewListener that binds the inflated layout.
package com.pedaily.yc.ycdialoglib.fragment;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

public class BottomDialogFragment extends BaseDialogFragment {
    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = super.isCancel();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    @LayoutRes
    private int mLayoutRes;
    private ViewListener mViewListener;

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) mViewListener.bindView(v);
    }

    @Override
    protected boolean isCancel() {
        return mIsCancelOutside;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public BottomDialogFragment setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public BottomDialogFragment setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialogFragment setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public BottomDialogFragment setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BottomDialogFragment setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialogFragment setHeight(int heightPx) {
        mHeight = heightPx;
        return this;
    }

    /** Shows with the manager given to setFragmentManager. */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
