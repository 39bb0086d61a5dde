/*
 * Implements the binding for main_activity_featured_collect, which has no variables or observed
 * fields. Construction maps the layout's root into layoutContent, tags the root with this binding
 * and marks it dirty. ViewDataBinding then calls executeBindings, which only clears the dirty
 * flags. hasPendingBindings reports whether that has happened since the last invalidation.
 */
package com.jaldavan.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityFeaturedCollectBindingImpl extends MainActivityFeaturedCollectBinding  {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no extra views
     * with ids to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set so that hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MainActivityFeaturedCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of length 1, whose slot 0 is the root view
        // that the private constructor casts to FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainActivityFeaturedCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag the layout placed on this view, so that later lookups by tag do not see
        // it.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so that executeBindings runs at least
        // once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, since there are no variables or fields to track
                // separately.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for writes, so
            // it never sees a torn long value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change ever triggers a
        // rebind.
        return false;
    }
}
