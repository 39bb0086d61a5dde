/*
 * Shows a VerticalVideoCardViewModel in the community card: the author and cover URLs go through
 * CommonBindingAdapters.loadImage, and the nickname and title become text. Setting the model or
 * invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings clears the bits
 * under the lock and rewrites all four bound views together. The more icon and userVImg are only
 * located by id and never receive values here.
 */
package com.jaldavan.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.BR;
import com.jaldavan.community.R;

public class CommunityItemCommunityViewBindingImpl extends CommunityItemCommunityViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // user_v_img and more go to slots 5 and 6, after the root at 0 and the bound views at 1 to
        // 4.
        sViewsWithIds.put(R.id.user_v_img, 5);
        sViewsWithIds.put(R.id.more, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags: bit 0 = viewModel, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public CommunityItemCommunityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, four bound views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityItemCommunityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: ivAvatar comes from slot 3, ivCoverBg from 1,
        // tvNickname from 4 and tvTitle from 2.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.ivCoverBg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The initial 0x2 flag makes the first pass write the views even before a model is set.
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

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.common.contract.VerticalVideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.common.contract.VerticalVideoCardViewModel ViewModel) {
        // The reference is read only at the next executeBindings, so replacing the model before
        // then shows only the last one.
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
            // Taking and clearing the flags in one locked step keeps a concurrent setViewModel
            // from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorUrl = null;
        java.lang.String viewModelCoverUrl = null;
        com.jaldavan.common.contract.VerticalVideoCardViewModel viewModel = mViewModel;
        java.lang.String viewModelNickName = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all four locals stay null and are still passed on to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel.authorUrl
                    viewModelAuthorUrl = viewModel.authorUrl;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images use the plain loadImage adapter, unlike the circular loader used by the
            // attention card.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.ivAvatar, viewModelAuthorUrl);
            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.ivCoverBg, viewModelCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
