/*
 * Binds the follows item layout, writing the view model's title into tvTitle whenever the model is
 * set or the whole binding is invalidated. Two dirty bits drive this: 0x1 is set by setViewModel
 * and 0x2 by invalidateAll. executeBindings takes both bits under the lock and clears them, then
 * writes the title if either bit was set. Because the constructor calls invalidateAll, the first
 * rebind always runs, even if no model has been set yet.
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
import com.jaldavan.home.R;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;

public class HomeRecFollowsItemViewBindingImpl extends HomeRecFollowsItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title is left out on purpose: it has a binding expression, so the layout tags it and
        // mapBindings places it in slot 1 by that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attention_avatar, 2);
        sViewsWithIds.put(R.id.tv_fans_count, 3);
        sViewsWithIds.put(R.id.tv_videos_count, 4);
        sViewsWithIds.put(R.id.btn_attention, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits start set; invalidateAll in the constructor narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeRecFollowsItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, tvTitle at 1 from its tag, and the four views with ids at 2 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeRecFollowsItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; tvTitle is slot 1, not an id-mapped
        // slot.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find tvTitle, as is done for the root.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; setViewModel adds 0x1.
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
        // Only the viewModel id is handled; returning false for any other id tells the caller it
        // was not consumed.
        if (BR.viewModel == variableId) {
            // A value that is not a RecFollowsViewModel throws ClassCastException here.
            setViewModel((RecFollowsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecFollowsViewModel viewModel) {
        // The model is stored before the flag is raised, so a rebind that sees 0x1 also reads this
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's viewModel property, then schedules the view
        // update.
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
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setViewModel racing this
            // rebind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecFollowsViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        // 0x3 covers both bits: a fresh binding with a model set has flags 0x2|0x1 = 0x3, and 0x3
        // & 0x3 != 0, so the title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // With no model the title is null, which clears whatever the recycled view showed
            // before.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
