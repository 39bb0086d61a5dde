/*
 * Fills the collect-item binding. The constructor finds all nine views in one pass, and after that
 * the class tracks pending work in a two-bit dirty mask. setViewModel and invalidateAll raise bits
 * and request a rebind. executeBindings later takes and clears the mask under a lock and, when
 * either bit is set, copies the model's title into tvCollectTitle. Only the title is bound; the
 * other views are found by id and left for callers to fill.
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

public class ItemSearchCollectLayoutBindingImpl extends ItemSearchCollectLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the ids of views that have no binding expression to their slots in the bindings array.
    // Slot 0 is the root and slot 1 is the one tagged view, tvCollectTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collect_user_item_layout, 2);
    sViewsWithIds.put(R.id.iv_user_avatar, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.tv_attention, 5);
    sViewsWithIds.put(R.id.collect_title_item_layout, 6);
    sViewsWithIds.put(R.id.bg_collect, 7);
    sViewsWithIds.put(R.id.iv_cover, 8);
  }

  public ItemSearchCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root, the tagged title view and the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemSearchCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the tags mapBindings used to find the bound views. invalidateAll then makes the first
    // rebind write the title even before a model is set.
    this.tvCollectTitle.setTag(null);
    this.userItemCardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with bit 1 rather than OR-ing it in, so the next executeBindings sees
      // 0x2 & 0x3 != 0 and rewrites the title.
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
    // Any other variable id returns false with nothing changed, so callers can tell the layout has
    // no such variable. An object of the wrong type throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.jaldavan.search.bean.SearchCollectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jaldavan.search.bean.SearchCollectViewModel ViewModel) {
    // The model is stored before bit 0 is raised, so a rebind prompted by the flag reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so there are no field
    // changes to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jaldavan.search.bean.SearchCollectViewModel viewModel = mViewModel;
    String viewModelTitle = null;

    // Mask 0x3 covers both bits. After setViewModel alone the mask is 0x1 and the title is
    // rebound, while a later pass with the mask already cleared to 0 skips it. A null model writes
    // null text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectTitle, viewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
