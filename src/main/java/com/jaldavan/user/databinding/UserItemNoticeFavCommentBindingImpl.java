/*
 * Finds the notice row's views and copies the view model's content into contentTv and its thumb
 * into thumbImg, with thumb passed to CommonBindingAdapters.loadImage. Changes are recorded as
 * bits in mDirtyFlags: setViewModel adds 0x1, invalidateAll sets 0x2, and both call requestRebind.
 * executeBindings takes and clears the bits, and when either bit under mask 0x3 is set it rewrites
 * both views. The other six views are only located by id and never written here.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserItemNoticeFavCommentBindingImpl extends UserItemNoticeFavCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the six id-only views slots 3 to 8 of the bindings array; slots 0 to 2 are the
        // root, thumbImg and contentTv, which carry binding expressions.
        sViewsWithIds.put(R.id.thumb_layout, 3);
        sViewsWithIds.put(R.id.head_layout, 4);
        sViewsWithIds.put(R.id.user_head_img, 5);
        sViewsWithIds.put(R.id.user_v_img, 6);
        sViewsWithIds.put(R.id.user_name_tv, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UserItemNoticeFavCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: 0 is the root RelativeLayout, 1 thumbImg, 2 contentTv, and 3 to 8 the
        // views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserItemNoticeFavCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that located the bound views during mapBindings, then setRootTag links
        // the root back to this binding.
        this.contentTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbImg.setTag(null);
        setRootTag(root);
        // Puts dirty bit 0x2 in place so the first rebind writes content and thumb even with no
        // view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; both bits fall under the
                // same 0x3 mask, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, that is until executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled and other ids return false; a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.user.viewmodel.NoticeManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaldavan.user.viewmodel.NoticeManagerCardViewModel ViewModel) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings reads whichever model was stored last.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that the bindable viewModel property changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.user.viewmodel.NoticeManagerCardViewModel viewModel = mViewModel;
        java.lang.String viewModelThumb = null;
        java.lang.String viewModelContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both values null, so contentTv gets null text and
                // loadImage gets a null string.
                if (viewModel != null) {
                    // read viewModel.thumb
                    viewModelThumb = viewModel.thumb;
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
        }
        // Example: after construction the flags are 0x2, 0x2 & 0x3 = 2, so both views are written;
        // after setViewModel alone the flags are 0x1, 0x1 & 0x3 = 1, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, viewModelContent);
            com.jaldavan.common.adapter.CommonBindingAdapters.loadImage(this.thumbImg, viewModelThumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
