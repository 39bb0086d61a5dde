/*
 * Fills one attention card from an AttentionCardViewModel: the avatar URL goes to a circular image
 * loader, and the title, description, issuer name and four counts go into text views. setViewModel
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, then reads every field once and writes every bound
 * view.
 */
package com.jaldavan.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.BR;
import com.jaldavan.community.R;

public class CommunityItemAttentionCardViewBindingImpl extends CommunityItemAttentionCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value are stored at these slots of the bindings
        // array, past slots 0 to 8 used by the root and the bound views; executeBindings never
        // writes to slots 9 or 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.tv_release_time, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: bit 0 = viewModel, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public CommunityItemAttentionCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count (root at 0, bound views 1 to 8, id-only views 9 and 10), so the
        // count and the indices above must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommunityItemAttentionCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views located by tag have their tag cleared; the id-only views at slots 9 and
        // 10 are left alone.
        this.ivAvatar.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCollectionCount.setTag(null);
        this.tvDescription.setTag(null);
        this.tvIssuerName.setTag(null);
        this.tvRealCount.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass writes every view even if no view
        // model is ever set.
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
     * Returns true only for BR.viewModel; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.community.attention.bean.AttentionCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.community.attention.bean.AttentionCardViewModel ViewModel) {
        // The model's fields are copied only in executeBindings, and no field changes are
        // observed, so edits to the same object show only after another setViewModel or
        // invalidateAll.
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
            // Copying and zeroing inside the lock means a setViewModel that lands during the view
            // writes sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        int viewModelShareCount = 0;
        java.lang.String viewModelIssuerName = null;
        int viewModelCollectionCount = 0;
        java.lang.String viewModelShareCountJavaLangString = null;
        int viewModelRealCollectionCount = 0;
        java.lang.String viewModelAvatarUrl = null;
        java.lang.String viewModelRealCollectionCountJavaLangString = null;
        java.lang.String viewModelCollectionCountJavaLangString = null;
        int viewModelReplyCount = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelReplyCountJavaLangString = null;
        com.jaldavan.community.attention.bean.AttentionCardViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // Either bit passes the 0x3 mask: after the constructor the flags are 0x2, and after
        // setViewModel they are 0x3, so 0x3 & 0x3 is nonzero and all fields are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the strings stay null and the counts stay 0, so the count
                // views show "0".
                if (viewModel != null) {
                    // read viewModel.shareCount
                    viewModelShareCount = viewModel.shareCount;
                    // read viewModel.issuerName
                    viewModelIssuerName = viewModel.issuerName;
                    // read viewModel.collectionCount
                    viewModelCollectionCount = viewModel.collectionCount;
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                    // read viewModel.realCollectionCount
                    viewModelRealCollectionCount = viewModel.realCollectionCount;
                    // read viewModel.replyCount
                    viewModelReplyCount = viewModel.replyCount;
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                // read String.valueOf(viewModel.shareCount)
                viewModelShareCountJavaLangString = java.lang.String.valueOf(viewModelShareCount);
                // read String.valueOf(viewModel.collectionCount)
                viewModelCollectionCountJavaLangString = java.lang.String.valueOf(viewModelCollectionCount);
                // read String.valueOf(viewModel.realCollectionCount)
                viewModelRealCollectionCountJavaLangString = java.lang.String.valueOf(viewModelRealCollectionCount);
                // read String.valueOf(viewModel.replyCount)
                viewModelReplyCountJavaLangString = java.lang.String.valueOf(viewModelReplyCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jaldavan.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivAvatar, viewModelAvatarUrl);
            // ivShare is passed to setText, so it must be TextView-typed; it shows the share
            // count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivShare, viewModelShareCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionCount, viewModelCollectionCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIssuerName, viewModelIssuerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealCount, viewModelRealCollectionCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCount, viewModelReplyCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
