/*
 * Holds typed references to the views of the item_search_collect_layout layout (nine of them) and
 * a bindable SearchCollectViewModel slot, and offers static inflate and bind factories. Every
 * factory ends in a ViewDataBinding call keyed by R.layout.item_search_collect_layout. That call
 * returns the concrete subclass, which fills these references and implements setViewModel. Callers
 * either inflate a new view tree or attach to a view that already holds this layout. They then
 * call setViewModel so that the next rebind pushes model data into the views.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.R;
import com.jaldavan.search.bean.SearchCollectViewModel;

public abstract class ItemSearchCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgCollect;

  @NonNull
  public final LinearLayout collectTitleItemLayout;

  @NonNull
  public final LinearLayout collectUserItemLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userItemCardLayout;

  @Bindable
  protected SearchCollectViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree, in exactly this
   * parameter order. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemSearchCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgCollect, LinearLayout collectTitleItemLayout, LinearLayout collectUserItemLayout,
      ImageView ivCover, ImageView ivUserAvatar, TextView tvAttention, TextView tvCollectTitle,
      TextView tvUserName, RelativeLayout userItemCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCollect = bgCollect;
    this.collectTitleItemLayout = collectTitleItemLayout;
    this.collectUserItemLayout = collectUserItemLayout;
    this.ivCover = ivCover;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAttention = tvAttention;
    this.tvCollectTitle = tvCollectTitle;
    this.tvUserName = tvUserName;
    this.userItemCardLayout = userItemCardLayout;
  }

  /**
   * The subclass stores the model, raises a dirty bit and schedules a rebind, so the views change
   * on the next pass rather than during this call. Null is accepted.
   */
  public abstract void setViewModel(@Nullable SearchCollectViewModel viewModel);

  @Nullable
  public SearchCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. With attachToRoot
    // false, root only provides layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchCollectLayoutBinding>inflateInternal(inflater, R.layout.item_search_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchCollectLayoutBinding>inflateInternal(inflater, R.layout.item_search_collect_layout, null, false, component);
  }

  public static ItemSearchCollectLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an inflated item_search_collect_layout, because the lookup is
    // keyed by that layout and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchCollectLayoutBinding)bind(component, view, R.layout.item_search_collect_layout);
  }
}
