/*
 * Fills a managed video's card, taking the cover image, title and publish time from a
 * VideoManagerCardViewModel. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2 of
 * mDirtyFlags, and each requests a rebind. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it reads fm, title and publish_time and pushes them to the views.
 * The status text and more image found by id are passed to the superclass and never written here.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

/**
 * Concrete binding for user_item_video_manager_card_view.
 */
public class UserItemVideoManagerCardViewBindingImpl extends UserItemVideoManagerCardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_status_tv, 4);
        // The numbers are slots in the mapBindings array; slots 4 and 5 go to the superclass
        // constructor as the status text and the more image.
        sViewsWithIds.put(R.id.moreImageView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public UserItemVideoManagerCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemVideoManagerCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the cover and the title, as the later imgCover and videoTitleTv tag
        // clears show; slot 3 is the publish-time view kept locally.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The cover and title are bound views held by the superclass, so their tags are cleared
        // through the inherited fields.
        this.imgCover.setTag(null);
        this.videoTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the first pass writes all three views even
                // with no model set.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.user.viewmodel.VideoManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.user.viewmodel.VideoManagerCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.user.viewmodel.VideoManagerCardViewModel viewModel = mViewModel;
        java.lang.String viewModelFm = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPublishTime = null;

        // Example: setViewModel after invalidateAll yields 0x3, which is handled in one pass that
        // clears both bits at once. With a null model, fm, title and publish_time stay null and
        // reach the adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fm
                    viewModelFm = viewModel.fm;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.publish_time
                    viewModelPublishTime = viewModel.publish_time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImageCrop receives fm exactly as read, including null.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadImageCrop(this.imgCover, viewModelFm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleTv, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPublishTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
