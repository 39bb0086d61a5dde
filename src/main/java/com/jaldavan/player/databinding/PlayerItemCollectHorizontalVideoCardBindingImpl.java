/*
 * Fills the horizontal video card binding from the inflated views and keeps the card's title text
 * in step with its VideoCollectViewModel. Pending work is tracked as bits in mDirtyFlags: 0x1
 * means a new view model and 0x2 means a full refresh. setViewModel or invalidateAll set a bit and
 * request a rebind, and executeBindings then clears the flags under a lock. If either bit was set,
 * it copies viewModel.title into tvVideoTitle. No observable fields are watched, so a later change
 * to title inside the same model reaches the view only on a later rebind.
 */
package com.jaldavan.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.BR;
import com.jaldavan.player.R;

public class PlayerItemCollectHorizontalVideoCardBindingImpl extends PlayerItemCollectHorizontalVideoCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array that the private constructor reads;
        // slots 0 and 1, the root card layout and the title, are not listed because mapBindings
        // finds them by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_cover_layout, 2);
        sViewsWithIds.put(R.id.iv_video_cover, 3);
        sViewsWithIds.put(R.id.tv_video_time, 4);
        sViewsWithIds.put(R.id.tv_video_order, 5);
        sViewsWithIds.put(R.id.tv_playing_btn, 6);
    }

    public PlayerItemCollectHorizontalVideoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerItemCollectHorizontalVideoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; each cast index must
        // match the slot registered above, for example slot 3 is the ImageView under
        // R.id.iv_video_cover.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[5]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags once the views have been found, then tags the root with this
        // binding so the binding can be looked up from the view later.
        this.tvVideoTitle.setTag(null);
        this.videoItemCardLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the title is written even if no view model is ever set;
        // in that case it is written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; any 0x1 bit pending at this point is replaced,
                // but the 0x3 mask in executeBindings still rebinds the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; this layout has no included child
        // bindings to check.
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
        // Returns false for any id other than BR.viewModel so the caller can tell that this layout
        // lacks that variable; a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.player.bean.viewmodel.VideoCollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaldavan.player.bean.viewmodel.VideoCollectViewModel ViewModel) {
        // The order is to store the model, mark bit 0x1 under the lock, notify listeners of
        // BR.viewModel, and then schedule the rebind that reads the model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setViewModel call during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.jaldavan.player.bean.viewmodel.VideoCollectViewModel viewModel = mViewModel;

        // The 0x3 mask covers both bits. After the constructor the flags are 0x2, so the title is
        // set to null when no model exists; after setViewModel(m) the flags are 0x1, so the title
        // becomes m.title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, which avoids needless relayout on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
