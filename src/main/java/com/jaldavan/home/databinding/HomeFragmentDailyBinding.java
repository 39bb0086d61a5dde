/*
 * Offers static ways to get the binding for the home_fragment_daily layout. The inflate overloads
 * build a fresh view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view already inflated from that layout. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so only the
 * deprecated overloads name the layout id.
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
 * Binding of home_fragment_daily.
 */
public abstract class HomeFragmentDailyBinding extends ViewDataBinding {
  /**
   * No child views are passed in or stored; _localFieldCount sizes ViewDataBinding's table of
   * observed local fields.
   */
  protected HomeFragmentDailyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentDailyBinding>inflateInternal(inflater, R.layout.home_fragment_daily, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is returned unattached, and the
    // root's layout parameters are not derived from any parent.
    return ViewDataBinding.<HomeFragmentDailyBinding>inflateInternal(inflater, R.layout.home_fragment_daily, null, false, component);
  }

  public static HomeFragmentDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentDailyBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentDailyBinding)bind(component, view, R.layout.home_fragment_daily);
  }
}
