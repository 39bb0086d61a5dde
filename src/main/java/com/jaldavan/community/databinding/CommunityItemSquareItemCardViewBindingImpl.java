/*
 * Fills a square item card from a SquareContentCard by reading its data object and copying
 * bgPicture, title and subTitle into an image loader and two text views. setViewModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings clears those bits
 * under the lock, walks viewModel then data with a null check at each level, and writes all three
 * views at once.
 */
package com.jaldavan.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.BR;

public class CommunityItemSquareItemCardViewBindingImpl extends CommunityItemSquareItemCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every non-root view carries a bound value and is found by tag, none by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: bit 0 = viewModel, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public CommunityItemSquareItemCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three bound views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityItemSquareItemCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvSubtitle comes from slot 3 and tvTitle from slot 2, so the arguments do not follow
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[3]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[2]
            );
        this.ivCoverBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass runs even if setViewModel is never called.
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
     * Returns false for any variable id other than BR.viewModel; a wrong value type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.community.recommend.bean.SquareContentCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.community.recommend.bean.SquareContentCard ViewModel) {
        // Only the reference is stored here; getData and its getters run in executeBindings, so
        // later changes inside the card show only after another rebind.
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
            // Zeroing under the lock means a model set while views are being written raises a new
            // bit and is bound on a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanBgPicture = null;
        java.lang.String dataBeanTitle = null;
        java.lang.String dataBeanSubTitle = null;
        java.lang.String viewModelDataBgPicture = null;
        com.jaldavan.community.recommend.bean.SquareContentCard.DataBean viewModelData = null;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataSubTitle = null;
        com.jaldavan.community.recommend.bean.SquareContentCard viewModel = mViewModel;

        // With flags 0x1 or 0x2 the mask is nonzero and the whole chain is read again; with 0 the
        // views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves viewModelData null, which the next check also handles.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // If getData() returns null, all three strings stay null; for example, a card with
                // no data gives a null image URL and null title and subtitle.
                if (viewModelData != null) {
                    // read viewModel.data.bgPicture
                    viewModelDataBgPicture = viewModelData.getBgPicture();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.subTitle
                    viewModelDataSubTitle = viewModelData.getSubTitle();
                }
        }
        // Copies the data values into the dataBean locals before writing, so the same three values
        // reach the views in one step.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.bgPicture
                dataBeanBgPicture = viewModelDataBgPicture;
                // read data.title
                dataBeanTitle = viewModelDataTitle;
                // read data.subTitle
                dataBeanSubTitle = viewModelDataSubTitle;

            // The background picture goes through the shared loadImage adapter; null reaches it
            // unchanged.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.ivCoverBg, dataBeanBgPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, dataBeanSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataBeanTitle);
        }
    }
}
