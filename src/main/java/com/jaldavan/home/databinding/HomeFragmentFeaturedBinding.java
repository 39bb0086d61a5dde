/*
 * Wraps the home_fragment_featured layout, whose one exposed view is an AUIVideoFunctionListView,
 * and offers static factories that inflate the layout or bind an existing view. Each factory
 * without a component forwards to a deprecated one with DataBindingUtil.getDefaultComponent().
 * Those call ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.home_fragment_featured and return the layout's concrete binding.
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
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

public abstract class HomeFragmentFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final AUIVideoFunctionListView auiVideoListView;

  /**
   * The list view field is final and set only here.
   */
  protected HomeFragmentFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AUIVideoFunctionListView auiVideoListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auiVideoListView = auiVideoListView;
  }

  @NonNull
  public static HomeFragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; a null root gives no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFeaturedBinding>inflateInternal(inflater, R.layout.home_fragment_featured, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<HomeFragmentFeaturedBinding>inflateInternal(inflater, R.layout.home_fragment_featured, null, false, component);
  }

  public static HomeFragmentFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind's result, which assumes a view inflated from
    // home_fragment_featured.
    return (HomeFragmentFeaturedBinding)bind(component, view, R.layout.home_fragment_featured);
  }
}
