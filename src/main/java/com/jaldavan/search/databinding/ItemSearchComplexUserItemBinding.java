/*
 * Holds typed references to the views of the item_search_complex_user_item layout (eleven of them,
 * including a RecyclerView and a plain divider View) and a bindable UserCardViewModel slot. All
 * static inflate and bind factories route to ViewDataBinding with
 * R.layout.item_search_complex_user_item. They return the subclass that locates the views and
 * implements setViewModel. It shares its model type with ItemSearchUserItemBinding, whose layout
 * has no list, divider or all-video text view.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.search.R;
import com.jaldavan.search.bean.UserCardViewModel;

public abstract class ItemSearchComplexUserItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttention;

  /**
   * Neither this class nor its subclass sets an adapter on this list, so callers must attach one
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvUserAllvideo;

  @NonNull
  public final TextView tvUserFanscount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRemark;

  @NonNull
  public final RelativeLayout userAvatarLayout;

  @NonNull
  public final RelativeLayout userItemCardLayout;

  @NonNull
  public final ImageView userVImg;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. Its avatar,
   * user_nickname and remark values are what the subclass binds.
   */
  @Bindable
  protected UserCardViewModel mViewModel;

  /**
   * The parameter order must match the subclass's casts from its bindings array. Swapping two
   * views of the same type would still compile but would wire the wrong view.
   */
  protected ItemSearchComplexUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttention, RecyclerView itemRecyclerView,
      ImageView ivUserAvatar, View line, TextView tvUserAllvideo, TextView tvUserFanscount,
      TextView tvUserName, TextView tvUserRemark, RelativeLayout userAvatarLayout,
      RelativeLayout userItemCardLayout, ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttention = btnAttention;
    this.itemRecyclerView = itemRecyclerView;
    this.ivUserAvatar = ivUserAvatar;
    this.line = line;
    this.tvUserAllvideo = tvUserAllvideo;
    this.tvUserFanscount = tvUserFanscount;
    this.tvUserName = tvUserName;
    this.tvUserRemark = tvUserRemark;
    this.userAvatarLayout = userAvatarLayout;
    this.userItemCardLayout = userItemCardLayout;
    this.userVImg = userVImg;
  }

  /**
   * The subclass stores the model, raises its dirty bit and requests a rebind, so the views update
   * on the next pass, not during this call.
   */
  public abstract void setViewModel(@Nullable UserCardViewModel viewModel);

  @Nullable
  public UserCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchComplexUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchComplexUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchComplexUserItemBinding>inflateInternal(inflater, R.layout.item_search_complex_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchComplexUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for building the view before it is placed anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchComplexUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchComplexUserItemBinding>inflateInternal(inflater, R.layout.item_search_complex_user_item, null, false, component);
  }

  public static ItemSearchComplexUserItemBinding bind(@NonNull View view) {
    // Expects the root of an already inflated item_search_complex_user_item view. The result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchComplexUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchComplexUserItemBinding)bind(component, view, R.layout.item_search_complex_user_item);
  }
}
