/*
 * Finds the history card's views, keeps a bit set of pending changes, and copies the view model's
 * title and user_nickname into two text views. setViewModel and invalidateAll mark bits in
 * mDirtyFlags and call requestRebind, and executeBindings later takes and clears those bits and,
 * if bit 0x1 or 0x2 is set, rewrites both texts. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this). A change made while a rebind runs therefore lands
 * in a fresh bit set and is not lost.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserItemHistoryCardViewListBindingImpl extends UserItemHistoryCardViewListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views that carry no binding expression to slots 3 to 5 of the
        // bindings array, so mapBindings knows where to put them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_select_img, 3);
        sViewsWithIds.put(R.id.iv_history_cover, 4);
        sViewsWithIds.put(R.id.rateTextView, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public UserItemHistoryCardViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root LinearLayout, 1 and 2 are the text views for title and
        // nickname, and 3 to 5 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemHistoryCardViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root view back to this binding.
        this.itemHistoryLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 so the first rebind fills both text views even before any view model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, so any pending 0x1 bit is replaced;
                // executeBindings masks with 0x3 and treats either bit the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setViewModel or invalidateAll call until the next executeBindings has
            // cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known, and any other id returns false without changing
        // state; a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.user.viewmodel.HistoryManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaldavan.user.viewmodel.HistoryManagerCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the bindable viewModel property changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means bits that setViewModel sets while
            // this method runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.user.viewmodel.HistoryManagerCardViewModel viewModel = mViewModel;
        java.lang.String viewModelUser_nickname = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both strings stay null, so both text views are given null
                // text instead of keeping their old values.
                if (viewModel != null) {
                    // read viewModel.user_nickname
                    viewModelUser_nickname = viewModel.user_nickname;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both texts
        // are written; a later setViewModel leaves 0x1, 0x1 & 0x3 = 1, and both are written again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUser_nickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
