/*
 * Fills the complex user-card binding. The constructor finds eleven views in one pass and then
 * tracks pending work in a two-bit dirty mask. setViewModel and invalidateAll raise bits and
 * request a rebind. executeBindings takes and clears the mask under a lock and, when either bit is
 * set, pushes the model's avatar, nickname and remark into three views. The follow button, counts,
 * list and divider are only located by id and are left to callers.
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

public class ItemSearchComplexUserItemBindingImpl extends ItemSearchComplexUserItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 10 hold the id-only views. Slot 0 is the root, and slots 1 to 3 are the tagged
    // avatar, name and remark views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_avatar_layout, 4);
    sViewsWithIds.put(R.id.user_v_img, 5);
    sViewsWithIds.put(R.id.btn_attention, 6);
    sViewsWithIds.put(R.id.tv_user_fanscount, 7);
    sViewsWithIds.put(R.id.item_recycler_view, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.tv_user_allvideo, 10);
  }

  public ItemSearchComplexUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root, three tagged views and seven id-mapped views. The count must cover
    // the highest index used, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemSearchComplexUserItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        );
    // Clears the tags used to locate the three bound views and the root. invalidateAll then makes
    // the first rebind write them, with null values if no model is set yet.
    this.ivUserAvatar.setTag(null);
    this.tvUserName.setTag(null);
    this.tvUserRemark.setTag(null);
    this.userItemCardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with bit 1, so the next executeBindings passes the 0x3 test and rewrites
      // all three views.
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
    // Only BR.viewModel is known. Any other id returns false and leaves state untouched.
    if (BR.viewModel == variableId) {
      setViewModel((com.jaldavan.search.bean.UserCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jaldavan.search.bean.UserCardViewModel ViewModel) {
    // Stores the model before raising bit 0 and before notifying, so observers and the rebind see
    // the new value. Passing null later clears all three views to null values.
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
    com.jaldavan.search.bean.UserCardViewModel viewModel = mViewModel;
    String viewModelRemark = null;
    String viewModelUserNickname = null;
    String viewModelAvatar = null;

    // Both the model bit and the invalidate bit lead here. With a null model the three locals stay
    // null and are still written: for example, mask 0x1 after setViewModel(null) sends null to
    // loadCircleImage and to both text views.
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

      // All three writes share one dirty test, so any rebind re-runs the avatar load as well as
      // both texts. Edits to the model's fields only show after setViewModel or invalidateAll,
      // since onFieldChange watches nothing.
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
