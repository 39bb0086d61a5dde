/*
 * Builds the download main screen's binding by finding fourteen views by id and passing them to
 * the parent constructor. The layout binds no variables and observes no fields. Its rebind cycle
 * therefore only sets and clears one dirty bit: invalidateAll marks it, and executeBindings clears
 * it without touching any view.
 */
package com.jaldavan.download.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public class ActivityDownloadMainLayoutBindingImpl extends ActivityDownloadMainLayoutBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root view,
     * which is why the numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alivc_title, 1);
        sViewsWithIds.put(R.id.lv_downloding_title, 2);
        sViewsWithIds.put(R.id.tv_downloading_num, 3);
        sViewsWithIds.put(R.id.alivc_cache_video_recyclerView, 4);
        sViewsWithIds.put(R.id.lv_downloded_title, 5);
        sViewsWithIds.put(R.id.alivc_downloaded_video_recyclerView, 6);
        sViewsWithIds.put(R.id.no_cache_video_layout, 7);
        sViewsWithIds.put(R.id.empty_msg_text_view, 8);
        sViewsWithIds.put(R.id.alivc_fl_cache_bottom, 9);
        sViewsWithIds.put(R.id.alivc_progress_bar_healthy, 10);
        sViewsWithIds.put(R.id.alivc_tv_cache_size, 11);
        sViewsWithIds.put(R.id.alivc_fl_edit_bottom, 12);
        sViewsWithIds.put(R.id.alivc_tv_all_selected, 13);
        sViewsWithIds.put(R.id.alivc_tv_delete, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDownloadMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is the 14 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's parameter order rather than the map order. For
        // example, slot 4 (alivc_cache_video_recyclerView) is the first view argument, and slot 1
        // (alivc_title) is the sixth. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[10]
            , (com.jaldavan.common.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses.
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
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here; the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
