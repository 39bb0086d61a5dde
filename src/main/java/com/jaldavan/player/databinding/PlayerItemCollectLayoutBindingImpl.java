/*
 * Fills the collect-layout binding from the inflated views; it binds no data to them. The layout
 * has no variables, so the only dirty bit is 0x1, a full refresh. invalidateAll sets that bit and
 * requests a rebind, and executeBindings just clears it. The binding's view contents are therefore
 * set only by code that uses the public fields.
 */
package com.jaldavan.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.R;

public class PlayerItemCollectLayoutBindingImpl extends PlayerItemCollectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings-array slots 1 to 7; slot 0 is the root, which mapBindings
        // fills from the root view itself.
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.tv_collect_total, 2);
        sViewsWithIds.put(R.id.tv_collect_name, 3);
        sViewsWithIds.put(R.id.collect_episode_recycler_view, 4);
        sViewsWithIds.put(R.id.rl_colllect_fav, 5);
        sViewsWithIds.put(R.id.favimg, 6);
        sViewsWithIds.put(R.id.tv_fav_title, 7);
    }

    public PlayerItemCollectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerItemCollectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot registered above, for example slot 4 is the
        // RecyclerView under R.id.collect_episode_recycler_view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's binding tag after lookup, then tags the root with this binding so the
        // binding can be found from the view later.
        this.collectEpisodeLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass; it only clears the dirty bit, but it keeps hasPendingBindings
        // accurate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-refresh bit that this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings runs and clears the flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here, since no view reads any data; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
