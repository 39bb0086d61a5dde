/*
 * Binds a VideoRecommendViewModel to a video card, writing the title and the formatted duration.
 * The cover image and the play-count text are found by id only and left for other code. The
 * constructor maps five slots, hands them to the parent and queues a full bind. setViewModel sets
 * a dirty bit, and executeBindings clears the bits under the lock before reading the model and
 * writing both texts.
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

public class PlayerItemVideoCardWhiteViewBindingImpl extends PlayerItemVideoCardWhiteViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The cover and play-count views have ids but no expressions, so they get slots 3 and 4.
        // Together with the root in 0, duration in 1 and title in 2, that makes the array size of
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_cover, 3);
        sViewsWithIds.put(R.id.tv_relate_playcount, 4);
    }

    public PlayerItemVideoCardWhiteViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerItemVideoCardWhiteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, is passed in as playerItemCardLayout, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.jaldavan.common.views.CommonCustomTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only views found through tags have them cleared. The id-only cover and play-count views
        // keep theirs.
        this.playerItemCardLayout.setTag(null);
        this.tvVideoTime.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the invalidate-all bit 0x2, which passes the 0x3 mask in
            // executeBindings and forces both texts to be rewritten.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other variable ids. A value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate-all bit is not lost, then notifies listeners
            // and queues a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes to the model's fields are not picked up on
        // their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags under the lock keeps any bit set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVideoTime = 0;
        com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel viewModel = mViewModel;
        java.lang.String viewModelVideoTimeDrzCommonUtilsDateTimeUtilsFormatViewModelVideoTime = null;
        java.lang.String viewModelTitle = null;

        // With a null model, videoTime stays 0 and is still passed to DateTimeUtils.format, so the
        // duration view always receives a formatted string. The title stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.videoTime
                    viewModelVideoTime = viewModel.videoTime;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                // read com.jaldavan.common.utils.DateTimeUtils.format(viewModel.videoTime)
                viewModelVideoTimeDrzCommonUtilsDateTimeUtilsFormatViewModelVideoTime = com.jaldavan.common.utils.DateTimeUtils.format(viewModelVideoTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvVideoTime is a CommonCustomTextView, so it goes through the stock TextView setText
            // adapter like the title does.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTime, viewModelVideoTimeDrzCommonUtilsDateTimeUtilsFormatViewModelVideoTime);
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
