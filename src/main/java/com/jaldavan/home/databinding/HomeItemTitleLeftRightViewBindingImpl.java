/*
 * Writes TitleViewModel.title into the layout's title text view. Change bits in mDirtyFlags are
 * set under the instance lock: 0x1 by setViewModel and 0x2 by invalidateAll. Each then asks the
 * library to rebind. executeBindings swaps the flags to zero and, if either bit was set, reads the
 * title and pushes it to tvTitle. The constructor's invalidateAll guarantees one write even before
 * any model is set.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.home.BR;
import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;

public class HomeItemTitleLeftRightViewBindingImpl extends HomeItemTitleLeftRightViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 0x1 means the model changed and 0x2 means a full refresh. The starting -1 is overwritten
     * with 0x2 during construction.
     */
    private long mDirtyFlags = -1L;

    public HomeItemTitleLeftRightViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root LinearLayout and slot 1 the title TextView, both found by
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeItemTitleLeftRightViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding markers now that the views are held in fields.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Any earlier 0x1 is absorbed, since 0x2 alone triggers
            // the full write.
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
        // A non-matching id returns false. A value of the wrong type for viewModel throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TitleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TitleViewModel viewModel) {
        this.mViewModel = viewModel;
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
        long dirtyFlags;
        // Done atomically, so a setViewModel racing with this pass keeps its bit and pending
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        // Example: flags 0x1 after a later model change gives 0x1 & 0x3 = 1, which is non-zero, so
        // the new title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
