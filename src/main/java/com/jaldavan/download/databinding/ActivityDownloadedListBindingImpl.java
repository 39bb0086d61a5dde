/*
 * Builds the downloaded-list screen's binding by finding twelve views by id and passing them to
 * the parent constructor. The layout has no variables or observed fields. invalidateAll only sets
 * a single dirty bit and requests a rebind, and executeBindings only clears that bit.
 */
package com.jaldavan.download.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public class ActivityDownloadedListBindingImpl extends ActivityDownloadedListBinding {

    /**
     * No included layouts are used, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array. Index 0 is the root view, so ids start
     * at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alivc_title, 1);
        sViewsWithIds.put(R.id.add_episode_layout, 2);
        sViewsWithIds.put(R.id.img_add_episode, 3);
        sViewsWithIds.put(R.id.alivc_cache_video_recyclerView, 4);
        sViewsWithIds.put(R.id.no_cache_video_layout, 5);
        sViewsWithIds.put(R.id.empty_msg_text_view, 6);
        sViewsWithIds.put(R.id.alivc_fl_cache_bottom, 7);
        sViewsWithIds.put(R.id.alivc_progress_bar_healthy, 8);
        sViewsWithIds.put(R.id.alivc_tv_cache_size, 9);
        sViewsWithIds.put(R.id.alivc_fl_edit_bottom, 10);
        sViewsWithIds.put(R.id.alivc_tv_all_selected, 11);
        sViewsWithIds.put(R.id.alivc_tv_delete, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDownloadedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 13 is the 12 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. For example, slot 2
        // (add_episode_layout) goes first and slot 3 (img_add_episode) goes eleventh. The 0 means
        // no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (com.jaldavan.common.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
