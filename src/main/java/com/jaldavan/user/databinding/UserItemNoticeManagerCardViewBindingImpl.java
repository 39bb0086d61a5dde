/*
 * Finds the notice card's views and writes the view model's content into one text view and its
 * create_time into timeTextView. setViewModel ORs bit 0x1 into mDirtyFlags and invalidateAll sets
 * 0x2, and both then call requestRebind. executeBindings swaps the bits out under the lock and,
 * when either bit under mask 0x3 is set, rewrites both texts. Because the swap and every later
 * flag change share synchronized(this), a model set during a rebind leaves its bit for the
 * following pass.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;

public class UserItemNoticeManagerCardViewBindingImpl extends UserItemNoticeManagerCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the three id-only views at slots 3 to 5; slots 0 to 2 are the root, timeTextView
        // and the content text view, which carry binding expressions.
        sViewsWithIds.put(R.id.notice_logo, 3);
        sViewsWithIds.put(R.id.notice_tv, 4);
        sViewsWithIds.put(R.id.red_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public UserItemNoticeManagerCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root LinearLayout, 1 timeTextView, 2 the content text view, and 3 to 5 the
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserItemNoticeManagerCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the bound views after mapBindings has used them, then setRootTag ties
        // the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // Dirty bit 0x2 makes the first rebind fill both texts before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 rather than ORing; because the 0x3 mask treats both
                // bits alike, no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a change that sets a bit and the executeBindings call that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id but viewModel; an object of another type fails the
        // cast with ClassCastException.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change event for the bindable viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps bits that arrive during the rebind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.user.viewmodel.NoticeManagerCardViewModel viewModel = mViewModel;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelCreate_time = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model both strings stay null and both text views receive null
                // text.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                    // read viewModel.create_time
                    viewModelCreate_time = viewModel.create_time;
                }
        }
        // Example: right after construction the flags are 0x2 and 0x2 & 0x3 = 2, so content and
        // create_time are written; after setViewModel the flags are 0x1 and 0x1 & 0x3 = 1, so they
        // are written again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, viewModelCreate_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
