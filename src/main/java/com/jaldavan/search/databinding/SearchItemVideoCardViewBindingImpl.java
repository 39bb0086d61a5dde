/*
 * Maps the video card layout's 14 id-bearing views into slots 1 to 14, and the root LinearLayout
 * into slot 0, through a 15-slot bindings array. The constructor hands these views to the
 * superclass fields. setVariable routes the viewModel id to setViewModel, which stores the model
 * in the superclass field. The dirty flags are set by invalidateAll and reset by executeBindings,
 * which writes no view.
 */
package com.jaldavan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.search.BR;
import com.jaldavan.search.R;

public class SearchItemVideoCardViewBindingImpl extends SearchItemVideoCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot index, e.g. tv_upper_attention maps to 4, so bindings[4] becomes
        // tvUpperAttention.
        sViewsWithIds.put(R.id.upper_avatar, 1);
        sViewsWithIds.put(R.id.user_v_img, 2);
        sViewsWithIds.put(R.id.upper_name, 3);
        sViewsWithIds.put(R.id.tv_upper_attention, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.item_title, 6);
        sViewsWithIds.put(R.id.surface_container, 7);
        sViewsWithIds.put(R.id.relate_album_layout, 8);
        sViewsWithIds.put(R.id.bg_relate_album_tip, 9);
        sViewsWithIds.put(R.id.tv_collect_title, 10);
        sViewsWithIds.put(R.id.tv_video_fav, 11);
        sViewsWithIds.put(R.id.up_count_txt, 12);
        sViewsWithIds.put(R.id.comment_count_layout, 13);
        sViewsWithIds.put(R.id.comment_count_txt, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchItemVideoCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots means the 14 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchItemVideoCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. For example, the first argument,
        // bindings[9], is bg_relate_album_tip.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The root LinearLayout from slot 0 is kept privately, and its binding tag is cleared once
        // it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so hasPendingBindings is true until a pass runs.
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
        // Reports true whenever either flag bit remains set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and other ids return false; a value of another type
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.common.contract.VideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference returned by getViewModel; mDirtyFlags and the views are left as
     * they are.
     */
    public void setViewModel(@Nullable VideoCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here takes a value from the model, so a pass only zeroes the flags, e.g. 0x2
        // from invalidateAll becomes 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
