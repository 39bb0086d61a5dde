/*
 * Fills the vertical video card from a VerticalVideoCardViewModel. The constructor caches the
 * root, cover and title views, and setViewModel or invalidateAll set dirty bits and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then loads coverUrl into
 * the cover through CommonBindingAdapters.loadImage and sets title on the text view. Edits to the
 * model's fields after binding are not observed, so they appear only after another setViewModel or
 * invalidateAll.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.home.BR;

public class HomeItemVerticalCardViewBindingImpl extends HomeItemVerticalCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: all three slots come from binding tags, so the array below
        // holds 3 entries.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeItemVerticalCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemVerticalCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means nothing is observed, in line with onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCoverBg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 so the first pass writes both views even
        // without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only BR.viewModel; other ids return false, and a non-null value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VerticalVideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerticalVideoCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // On a new binding the flags go from 0x2 to 0x3, and any nonzero result passes the 0x3
            // test below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setViewModel made during the write-out set a new bit
            // and get its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverUrl = null;
        java.lang.String viewModelTitle = null;
        com.jaldavan.common.contract.VerticalVideoCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null and are still passed on to loadImage and
                // setText.
                if (viewModel != null) {
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.ivCoverBg, viewModelCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
