/*
 * Binds one user card row of the search results: it finds the row's child views in the inflated
 * root, holds a UserCardViewModel, and copies the model's avatar, nickname and remark into the
 * avatar image and two text views. setViewModel and invalidateAll set bits in mDirtyFlags and call
 * requestRebind. When executeBindings later runs, it takes and clears those bits under the
 * object's lock. It writes the three views only if bit 0x1 or 0x2 was set.
 */
package com.jaldavan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.BR;
import com.jaldavan.search.R;

public class ItemSearchUserItemBindingImpl extends ItemSearchUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 4 to 7 of the bindings
     * array; slots 0 to 3 hold the views that do, which the constructor later untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar_layout, 4);
        sViewsWithIds.put(R.id.user_v_img, 5);
        sViewsWithIds.put(R.id.tv_user_fanscount, 6);
        sViewsWithIds.put(R.id.btn_attention, 7);
    }

    public ItemSearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array, one slot per view index used here
        // or in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the superclass
        // parameter order, e.g. slot 7 becomes the attention Button and slot 0 the card root
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the binding tags left on views with expressions once they have been mapped into
        // the array.
        this.ivUserAvatar.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserRemark.setTag(null);
        this.userItemCardLayout.setTag(null);
        // Links this binding to the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first pass so the views are written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the unnamed flag in the mapping below; executeBindings tests 0x3, so this
                // bit alone is enough to refill the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false; a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.search.bean.UserCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.search.bean.UserCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, then observers of BR.viewModel are notified and
            // a rebind pass is scheduled.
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
        // Copying and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.search.bean.UserCardViewModel viewModel = mViewModel;
        java.lang.String viewModelRemark = null;
        java.lang.String viewModelUserNickname = null;
        java.lang.String viewModelAvatar = null;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // fields are read. With a null model the three strings stay null and the views receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                    // read viewModel.user_nickname
                    viewModelUserNickname = viewModel.user_nickname;
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string may be null here and is passed to loadCircleImage unchanged.
            com.jaldavan.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivUserAvatar, viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserRemark, viewModelRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
