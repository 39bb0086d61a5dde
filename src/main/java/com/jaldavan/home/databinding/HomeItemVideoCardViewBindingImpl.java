/*
 * Maps the fourteen identified child views of the video card layout, plus its root LinearLayout,
 * and hands them to the HomeItemVideoCardViewBinding superclass. Child views are located by
 * resource id through sViewsWithIds, not by binding tag, and each is cast to its expected widget
 * type. setViewModel stores a VideoCardViewModel, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings resets the flags without writing any view, so the stored
 * model is held for callers but not copied onto the card here.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.BR;
import com.jaldavan.home.R;
import com.jaldavan.common.contract.VideoCardViewModel;

public class HomeItemVideoCardViewBindingImpl extends HomeItemVideoCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array built by mapBindings. Slots run from
        // 1 to 14, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_relate_album_tip, 1);
        sViewsWithIds.put(R.id.comment_count_layout, 2);
        sViewsWithIds.put(R.id.comment_count_txt, 3);
        sViewsWithIds.put(R.id.item_title, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.relate_album_layout, 6);
        sViewsWithIds.put(R.id.surface_container, 7);
        sViewsWithIds.put(R.id.tv_collect_title, 8);
        sViewsWithIds.put(R.id.tv_upper_attention, 9);
        sViewsWithIds.put(R.id.tv_video_fav, 10);
        sViewsWithIds.put(R.id.up_count_txt, 11);
        sViewsWithIds.put(R.id.upper_avatar, 12);
        sViewsWithIds.put(R.id.upper_name, 13);
        sViewsWithIds.put(R.id.user_v_img, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeItemVideoCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root in slot 0 plus the fourteen id-mapped slots. A smaller size would
        // leave the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeItemVideoCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each cast must match the
        // view type in the layout. Otherwise a ClassCastException is thrown here at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other views were found by id, not through binding
        // tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The initial -1 is replaced with the full-refresh bit 0x2, which schedules the first
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.viewModel. A value that is not a
        // VideoCardViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VideoCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VideoCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model, even though executeBindings writes
        // nothing from it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Pending bits are dropped, so hasPendingBindings turns false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
