/*
 * Declares the binding type for home_item_category_item_card_view, exposing only static inflate
 * and bind entry points. The inflate overloads differ in whether a parent and attach choice are
 * given. The deprecated ones take an explicit component, and the rest pass DataBindingUtil's
 * default and forward to them. bind looks up the binding for a view inflated from this layout.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

/**
 * Binding of home_item_category_item_card_view.
 */
public abstract class HomeItemCategoryItemCardViewBinding extends ViewDataBinding {
  /**
   * Passes the observable-field count to ViewDataBinding unchanged.
   */
  protected HomeItemCategoryItemCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemCategoryItemCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCategoryItemCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels here or through the two-argument overload, both naming the same layout
    // id.
    return ViewDataBinding.<HomeItemCategoryItemCardViewBinding>inflateInternal(inflater, R.layout.home_item_category_item_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemCategoryItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCategoryItemCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<HomeItemCategoryItemCardViewBinding>inflateInternal(inflater, R.layout.home_item_category_item_card_view, null, false, component);
  }

  public static HomeItemCategoryItemCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCategoryItemCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this class.
    return (HomeItemCategoryItemCardViewBinding)bind(component, view, R.layout.home_item_category_item_card_view);
  }
}
