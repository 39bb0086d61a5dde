/*
 * Concrete binding for home_fragment_featured_collect that gives barLayout a top padding equal to
 * ViewUtils.getStatusBarHeight() on each binding pass where bit 0x1 of mDirtyFlags is set.
 * mapBindings fills a ten-slot array. Slot 0 is the root FrameLayout, kept in mboundView0 because
 * the parent has no field for it; slot 1 is barLayout, and slots 2–9 come from the id map.
 * invalidateAll sets the flag under the object lock and requests a rebind, and executeBindings
 * reads and clears it under the same lock.
 */
package com.jaldavan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.utils.ViewUtils;
import com.jaldavan.home.R;

public class HomeFragmentFeaturedCollectBindingImpl extends HomeFragmentFeaturedCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor; for example,
        // aui_video_list_view at slot 2 becomes auiVideoListView, and tvCollectName at slot 9
        // becomes tvCollectName.
        sViewsWithIds.put(R.id.aui_video_list_view, 2);
        sViewsWithIds.put(R.id.barLayoutLandscape, 3);
        sViewsWithIds.put(R.id.ivBackLandscape, 4);
        sViewsWithIds.put(R.id.tvTitleLandscape, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.layoutSearch, 7);
        sViewsWithIds.put(R.id.layoutCollect, 8);
        sViewsWithIds.put(R.id.tvCollectName, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeFragmentFeaturedCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 (the root), slot 1 (barLayout) and the eight mapped ids in
        // slots 2–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeFragmentFeaturedCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // barLayout and the root are the two slots missing from sViewsWithIds, and both have their
        // tags cleared here.
        this.barLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the padding is applied once the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps an invalidateAll made during this pass from
        // being lost: it sets the bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll sets this bit, so the first pass applies the padding.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.barLayout, ViewUtils.getStatusBarHeight());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
