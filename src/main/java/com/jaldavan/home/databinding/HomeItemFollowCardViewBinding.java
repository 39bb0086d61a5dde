/*
 * Holds the cover image view and title text view of the home_item_follow_card_view layout, plus a
 * nullable FollowCardViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and every bind overload ends in
 * the library bind with the same id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel, which
 * writes mViewModel and schedules the views to refresh.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;

/**
 * Binding of home_item_follow_card_view.
 */
public abstract class HomeItemFollowCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getViewModel. It stays null until setViewModel is called, and it may be set back
   * to null.
   */
  @Bindable
  protected FollowCardViewModel mViewModel;

  protected HomeItemFollowCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoCover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted, and null values are
   * then pushed to both the cover image and the title.
   */
  public abstract void setViewModel(@Nullable FollowCardViewModel viewModel);

  @Nullable
  public FollowCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static HomeItemFollowCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemFollowCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFollowCardViewBinding>inflateInternal(inflater, R.layout.home_item_follow_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static HomeItemFollowCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemFollowCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFollowCardViewBinding>inflateInternal(inflater, R.layout.home_item_follow_card_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from home_item_follow_card_view, instead of inflating a
   * new one.
   */
  public static HomeItemFollowCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemFollowCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemFollowCardViewBinding)bind(component, view, R.layout.home_item_follow_card_view);
  }
}
