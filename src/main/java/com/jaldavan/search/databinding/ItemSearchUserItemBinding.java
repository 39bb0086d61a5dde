/*
 * Holds typed references to the views of the item_search_user_item layout (eight of them) and a
 * bindable UserCardViewModel slot. Its static inflate and bind factories route to ViewDataBinding
 * with R.layout.item_search_user_item and return a binding of this type. The concrete subclass
 * behind that binding finds the views and implements setViewModel. It uses the same model type as
 * ItemSearchComplexUserItemBinding but has no list, divider or all-video text view.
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

import com.jaldavan.search.R;
import com.jaldavan.search.bean.UserCardViewModel;

public abstract class ItemSearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttention;

  @NonNull
  public final ImageView ivUserAvatar;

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

  @Bindable
  protected UserCardViewModel mViewModel;

  /**
   * Views must arrive in declaration order. Same-typed neighbours, such as the name and remark
   * text views, would be swapped without any error if reordered.
   */
  protected ItemSearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAttention, ImageView ivUserAvatar, TextView tvUserFanscount, TextView tvUserName,
      TextView tvUserRemark, RelativeLayout userAvatarLayout, RelativeLayout userItemCardLayout,
      ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttention = btnAttention;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserFanscount = tvUserFanscount;
    this.tvUserName = tvUserName;
    this.tvUserRemark = tvUserRemark;
    this.userAvatarLayout = userAvatarLayout;
    this.userItemCardLayout = userItemCardLayout;
    this.userVImg = userVImg;
  }

  /**
   * The subclass decides how the model reaches the views. Null is permitted.
   */
  public abstract void setViewModel(@Nullable UserCardViewModel viewModel);

  @Nullable
  public UserCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters, and attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserItemBinding>inflateInternal(inflater, R.layout.item_search_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserItemBinding>inflateInternal(inflater, R.layout.item_search_user_item, null, false, component);
  }

  public static ItemSearchUserItemBinding bind(@NonNull View view) {
    // Valid only on a view inflated from item_search_user_item, because the lookup is keyed by
    // that layout and the result is cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchUserItemBinding)bind(component, view, R.layout.item_search_user_item);
  }
}
