/*
 * Connects the album detail card layout to AlbumDetailCardViewModel. The constructor maps eleven
 * views: the LinearLayout root, a tag-bound title TextView, and nine id-mapped views that go to
 * the base class. Two flag bits share one field: 0x1 is set by setViewModel and 0x2 by
 * invalidateAll. executeBindings copies and clears the bits under the lock. If either bit was set,
 * it writes the view model's vod_name into the title view. Observables are never watched, so a
 * change to vod_name shows only after another set or invalidate call.
 */
package com.jaldavan.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.BR;
import com.jaldavan.player.R;

/**
 * Writes AlbumDetailCardViewModel.vod_name into the tagged title view (binding_1); the other
 * views are filled by AlbumDetailProvider.
 */
public class PlayerItemAlbumDetailViewBindingImpl extends PlayerItemAlbumDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 2 to 10; slot 1 is the tagged title and slot 0 the root, and these
        // carry no id entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_album_category, 2);
        sViewsWithIds.put(R.id.tv_intro_detail, 3);
        sViewsWithIds.put(R.id.tv_video_comment, 4);
        sViewsWithIds.put(R.id.tv_video_fav, 5);
        sViewsWithIds.put(R.id.tv_video_download, 6);
        sViewsWithIds.put(R.id.tv_video_share, 7);
        sViewsWithIds.put(R.id.tv_album_total, 8);
        sViewsWithIds.put(R.id.album_episode_recycler_view, 9);
        sViewsWithIds.put(R.id.player_infoflow_ad_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PlayerItemAlbumDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the tagged title and the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayerItemAlbumDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots come in the base constructor's parameter order, so download takes slot 6 and
        // fav takes slot 5, as the id map assigns.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tags on the root and the title, freeing their view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit that means rebind all. Since executeBindings tests the mask 0x3, this
            // alone makes the first pass write the title.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((AlbumDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AlbumDetailCardViewModel ViewModel) {
        // The field is written outside the lock; only the flag update runs under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR leaves a pending 0x2 in place; for example, 0x2 becomes 0x3, and a single
            // pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed; with a local field count of 0, there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVodName = null;
        // Read once, after the flags were taken, so the pass uses whatever view model is current
        // at this point.
        AlbumDetailCardViewModel viewModel = mViewModel;

        // When the view model is null, the title stays null. After construction the flags are 0x2
        // with no model, so setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vod_name
                    viewModelVodName = viewModel.vod_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the title view is written here; the nine id-mapped views get no values from
            // this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
