/*
 * Binds a VideoHeaderBean to a video header: author avatar, nickname and description, video title,
 * category, description, and two counts. The constructor maps twelve slots, passes eleven typed
 * views to the parent, keeps the root ConstraintLayout and queues a full bind. setViewModel sets a
 * dirty bit and requests a rebind. executeBindings clears the bits under the lock, reads the bean
 * through its getters and writes eight views. The share view, the LinearLayout and tvRealCount are
 * found by id only and never written here.
 */
package com.jaldavan.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.BR;
import com.jaldavan.player.R;

public class PlayerItemVideoHeaderViewBindingImpl extends PlayerItemVideoHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take the slots after the eight bound views and the root, 9 to 11, which is
        // why mapBindings is given 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_real_count, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerItemVideoHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerItemVideoHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order doesn't follow the parameter order: ivAuthor is slot 6, tvCategory 2,
        // tvDescription 3, tvCollectionCount 4, tvReplyCount 5, tvNikeName 7, tvAuthorDescription
        // 8 and tvVideoTitle 1. Each cast must keep its slot or views get swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[1]
            );
        // Tags are cleared on the root and the eight views with expressions. The three id-only
        // views keep theirs.
        this.ivAuthor.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuthorDescription.setTag(null);
        this.tvCategory.setTag(null);
        this.tvCollectionCount.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNikeName.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the invalidate-all bit 0x2, which passes the 0x3 mask in
            // executeBindings so all eight views are rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's flags are checked; the layout has no included child
                // bindings.
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids. A value that is not a VideoHeaderBean fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.common.contract.VideoHeaderBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.common.contract.VideoHeaderBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate-all bit stays set, then notifies listeners
            // and queues a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes made inside the bean after setViewModel
        // show only after a new setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step keeps a bit set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserDescription = null;
        java.lang.String viewModelCollectionCountJavaLangString = null;
        com.jaldavan.common.contract.VideoHeaderBean viewModel = mViewModel;
        java.lang.String viewModelShareCountJavaLangString = null;
        int viewModelCollectionCount = 0;
        int viewModelShareCount = 0;
        java.lang.String viewModelVideoDescription = null;
        java.lang.String viewModelCategory = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelNickName = null;
        java.lang.String viewModelVideoTitle = null;

        // Either bit triggers a full read. Unlike the other item bindings, values come through
        // getters rather than public fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and both counts stay 0, so the two
                // count views read "0".
                if (viewModel != null) {
                    // read viewModel.user_description
                    viewModelUserDescription = viewModel.getUser_description();
                    // read viewModel.videoTitle
                    viewModelVideoTitle = viewModel.getVideoTitle();
                    // read viewModel.shareCount
                    viewModelShareCount = viewModel.getShareCount();
                    // read viewModel.collectionCount
                    viewModelCollectionCount = viewModel.getCollectionCount();
                    // read viewModel.video_description
                    viewModelVideoDescription = viewModel.getVideo_description();
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }


                // read String.valueOf(viewModel.shareCount)
                viewModelShareCountJavaLangString = java.lang.String.valueOf(viewModelShareCount);
                // read String.valueOf(viewModel.collectionCount)
                viewModelCollectionCountJavaLangString = java.lang.String.valueOf(viewModelCollectionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string goes to the shared circle-image adapter; every other value goes
            // through plain setText.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivAuthor, viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorDescription, viewModelUserDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, viewModelCategory);
            // The counts are ints turned into text with String.valueOf. A collectionCount of 7
            // shows "7", and a shareCount of 35 shows "35" in tvReplyCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionCount, viewModelCollectionCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelVideoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNikeName, viewModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCount, viewModelShareCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, viewModelVideoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
