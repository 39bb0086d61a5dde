/*
 * Gives typed access to the views of the user_favlist_fragment_layout layout: a SmartRefreshLayout
 * and the RecyclerView named rvFavlistView. Callers either inflate the layout through one of the
 * inflate overloads or wrap an inflated tree with bind. In both cases ViewDataBinding produces the
 * concrete binding, which stores the two views in final fields via the protected constructor.
 * Every overload without a component parameter falls back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserFavlistFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFavlistView;

  /**
   * The order is refreshLayout first, then the list; the differing types keep a mix-up from
   * compiling.
   */
  protected UserFavlistFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvFavlistView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvFavlistView = rvFavlistView;
  }

  @NonNull
  public static UserFavlistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root is up to the caller; passing false with a non-null root still lets root
    // shape the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFavlistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFavlistFragmentLayoutBinding>inflateInternal(inflater, R.layout.user_favlist_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserFavlistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFavlistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces an unattached tree, which suits callers such as a fragment returning its own
    // content view.
    return ViewDataBinding.<UserFavlistFragmentLayoutBinding>inflateInternal(inflater, R.layout.user_favlist_fragment_layout, null, false, component);
  }

  public static UserFavlistFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFavlistFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top of an inflated user_favlist_fragment_layout tree for this cast to hold.
    return (UserFavlistFragmentLayoutBinding)bind(component, view, R.layout.user_favlist_fragment_layout);
  }
}
