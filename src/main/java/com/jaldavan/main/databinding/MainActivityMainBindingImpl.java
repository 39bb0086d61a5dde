package com.jaldavan.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * main_activity_main declares no variables or expressions; its nine views are found by id.
 */
public class MainActivityMainBindingImpl extends MainActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldavan.main.R.id.splash_main, 1);
        sViewsWithIds.put(com.jaldavan.main.R.id.splash_holder, 2);
        sViewsWithIds.put(com.jaldavan.main.R.id.app_logo, 3);
        sViewsWithIds.put(com.jaldavan.main.R.id.splash_container, 4);
        sViewsWithIds.put(com.jaldavan.main.R.id.cv_content_view, 5);
        sViewsWithIds.put(com.jaldavan.main.R.id.bottom_view, 6);
        sViewsWithIds.put(com.jaldavan.main.R.id.bottom_blackview, 7);
        sViewsWithIds.put(com.jaldavan.main.R.id.layout_content, 8);
    }

    /**
     * All bits start set, so the first check reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public MainActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.jaldavan.main.views.CustomNoTouchViewPager) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag on the root view before setRootTag records this binding on it.
        this.clMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 1, means a full rebind is pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, since rebinds can be requested off the main
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id. With no declared variables, nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so this only marks the bindings as current.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never schedules a rebind.
        return false;
    }
}
