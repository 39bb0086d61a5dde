/*
 * Fills the horizontal video-card binding. The constructor finds five views in one pass and tracks
 * pending work in a two-bit dirty mask. setViewModel and invalidateAll raise bits and ask for a
 * rebind. executeBindings, under a lock, takes and clears the mask, then writes the model's title
 * into tvVideoTitle when either bit is set.
 */
package com.jaldavan.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.BR;
import com.jaldavan.search.R;

public class ItemSearchHorizontalVideoCardBindingImpl extends ItemSearchHorizontalVideoCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The id-only views take slots 2 to 4. Slot 0 is the card root and slot 1 is the tagged title
    // view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_cover_layout, 2);
    sViewsWithIds.put(R.id.iv_video_cover, 3);
    sViewsWithIds.put(R.id.tv_video_time, 4);
  }

  public ItemSearchHorizontalVideoCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, matching the indices 0 to 4 used by the constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSearchHorizontalVideoCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.jaldavan.common.views.CommonCustomTextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Tags are cleared after lookup, and invalidateAll makes sure the first pass writes the title,
    // which stays null until a model arrives.
    this.tvVideoTitle.setTag(null);
    this.videoItemCardLayout.setTag(null);
    setRootTag(root);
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
    // Unknown ids return false. An object of the wrong type for viewModel fails at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.jaldavan.search.bean.UserCardSubVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jaldavan.search.bean.UserCardSubVideoViewModel ViewModel) {
    // Stored before the dirty bit is set, so the scheduled rebind reads this model.
    this.mViewModel = ViewModel;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jaldavan.search.bean.UserCardSubVideoViewModel viewModel = mViewModel;
    String viewModelTitle = null;

    // For example, invalidateAll leaves the mask at 0x2, and 0x2 & 0x3 = 0x2, so the title is
    // rewritten. Once the mask is cleared to 0, a repeated pass writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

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
