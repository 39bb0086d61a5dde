/*
 * Declares the binding type for home_item_banner_view, which exposes no views or variables, only
 * static entry points. The inflate overloads load that layout, optionally into a parent, and bind
 * attaches to a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default.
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
 * Binding of home_item_banner_view.
 */
public abstract class HomeItemBannerViewBinding extends ViewDataBinding {
  protected HomeItemBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root, while false uses root only for
    // layout parameters.
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, null, false, component);
  }

  public static HomeItemBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (HomeItemBannerViewBinding)bind(component, view, R.layout.home_item_banner_view);
  }
}
