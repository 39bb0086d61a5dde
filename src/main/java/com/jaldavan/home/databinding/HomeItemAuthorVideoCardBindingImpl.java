/*
 * Fills the author video card from a VideoCardViewModel. The constructor caches the six views, and
 * setViewModel or invalidateAll record dirty bits and request a rebind. executeBindings then
 * snapshots and clears the bits under the lock and, when bit 0x1 or 0x2 is set, loads coverUrl
 * into the cover image through CommonBindingAdapters.loadImage and puts title into the title view.
 * The time, play count and publish time views receive nothing here, and later edits to the model's
 * fields are not observed.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.BR;
import com.jaldavan.home.R;

public class HomeItemAuthorVideoCardBindingImpl extends HomeItemAuthorVideoCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 come from binding tags: the root layout, the cover and the title; the three
        // id-only text views take slots 3 to 5, so the array below has 6 entries.
        sViewsWithIds.put(R.id.tv_video_time, 3);
        sViewsWithIds.put(R.id.tv_relate_playcount, 4);
        sViewsWithIds.put(R.id.tv_video_publishtime, 5);
    }

    public HomeItemAuthorVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemAuthorVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class no observable fields are tracked, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.authorPlayerItemCardLayout.setTag(null);
        this.ivVideoCover.setTag(null);
        this.tvVideoTitle.setTag(null);
        // Keeps this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first rebind loads the cover and
        // title even with no model set.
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
        // Returns true only for BR.viewModel; a non-null value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked: after construction flags are 0x2, and this makes them 0x3, which still
            // passes the 0x3 check.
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
            // Zeroing inside the lock means a model set during the write-out marks a fresh bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverUrl = null;
        java.lang.String viewModelTitle = null;
        com.jaldavan.common.contract.VideoCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves coverUrl and title null, and those nulls are still passed to
                // loadImage and setText.
                if (viewModel != null) {
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.ivVideoCover, viewModelCoverUrl);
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
