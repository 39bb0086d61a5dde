/*
 * Copies a FollowCardViewModel's coverUrl and title onto the follow card's image and text views.
 * The setter and invalidateAll record change bits in mDirtyFlags under the instance lock and ask
 * the library for a rebind. executeBindings later takes and clears those bits, and writes the
 * views only when one of the two known bits is set. Construction ends with invalidateAll, so the
 * first pass writes both views even before any model is given.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.BR;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;

public class HomeItemFollowCardViewBindingImpl extends HomeItemFollowCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. The initial -1 sets
     * every bit, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeItemFollowCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, 1 is the cover
        // image and 2 is the title. The views are found through their binding tags, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeItemFollowCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are mapped, their binding markers are cleared. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.ivVideoCover.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops a pending 0x1 bit. This does no harm, because
            // 0x2 alone already passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller learns the variable is not part of this layout.
        // A viewModel value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FollowCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FollowCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step matters when setViewModel arrives
        // during a pass: it sets a fresh bit and requests another rebind, so the update is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowCardViewModel viewModel = mViewModel;
        String viewModelCoverUrl = null;
        String viewModelTitle = null;
        // Example: after construction plus one setViewModel, the flags are 0x2 | 0x1 = 0x3. Since
        // 0x3 & 0x3 is non-zero, both views are written. With flags at 0, neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null model both values stay null, and those nulls are still passed to
            // loadImage and setText.
            if (viewModel != null) {
                viewModelCoverUrl = viewModel.coverUrl;
                viewModelTitle = viewModel.title;
            }
            CommonBindingAdapters.loadImage(this.ivVideoCover, viewModelCoverUrl);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
