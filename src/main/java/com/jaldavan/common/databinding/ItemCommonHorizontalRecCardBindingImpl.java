/*
 * Binds a VideoCardViewModel to the card. Setting the model marks a dirty bit and asks for a
 * rebind, and executeBindings later reads the model's title and videoTime and writes the title and
 * a formatted time into the two text views. Dirty state lives in mDirtyFlags, which is read and
 * cleared under the instance lock, so a model set during a pass marks a fresh bit for the next
 * one. The cover image and play count views are only located, never written here.
 */
package com.jaldavan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.BR;
import com.jaldavan.common.R;

public class ItemCommonHorizontalRecCardBindingImpl extends ItemCommonHorizontalRecCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 and 4 of the five-slot bindings array, and slots 0 to 2
        // hold the root, time and title views, which the constructor reads by index.
        sViewsWithIds.put(R.id.iv_video_cover, 3);
        sViewsWithIds.put(R.id.tv_relate_playcount, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ItemCommonHorizontalRecCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonHorizontalRecCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags these views carried for lookup once they are held in the fields.
        this.playerItemCardLayout.setTag(null);
        this.tvVideoTime.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because executeBindings tests the mask 0x3, which
                // covers it as well as the model bit 0x1.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.common.contract.VideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.common.contract.VideoCardViewModel ViewModel) {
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
        java.lang.String viewModelTitle = null;
        java.lang.String tvVideoTimeAndroidStringViewModelVideoTime = null;
        int viewModelVideoTime = 0;
        com.jaldavan.common.contract.VideoCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null and videoTime stays 0, so the time view
                // shows DateTimeUtils.format(0) and the title view is given null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.videoTime
                    viewModelVideoTime = viewModel.videoTime;
                }


                // read DateTimeUtils.format(viewModel.videoTime)
                tvVideoTimeAndroidStringViewModelVideoTime = com.jaldavan.common.utils.DateTimeUtils.format(viewModelVideoTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTime, tvVideoTimeAndroidStringViewModelVideoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
