/*
 * Exposes the refreshLayout and rvNominateView views of the home_fragment_authorvideos layout and
 * builds the binding by inflating that layout or by attaching to a view inflated from it. It has
 * the same fields as HomeFragmentAuthorBinding but is a separate class tied to a different layout
 * id, so a binding of one cannot be cast to the other. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones with it, which hand
 * R.layout.home_fragment_authorvideos to ViewDataBinding.inflateInternal or the inherited bind.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentAuthorvideosBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNominateView;

  /**
   * Stores the two views supplied by a subclass; both fields are final and can be set only here.
   */
  protected HomeFragmentAuthorvideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvNominateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvNominateView = rvNominateView;
  }

  @NonNull
  public static HomeFragmentAuthorvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If root is non-null it provides layout params, and
    // attachToRoot decides whether the result is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAuthorvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentAuthorvideosBinding>inflateInternal(inflater, R.layout.home_fragment_authorvideos, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentAuthorvideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAuthorvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<HomeFragmentAuthorvideosBinding>inflateInternal(inflater, R.layout.home_fragment_authorvideos, null, false, component);
  }

  public static HomeFragmentAuthorvideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentAuthorvideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from home_fragment_authorvideos.
    return (HomeFragmentAuthorvideosBinding)bind(component, view, R.layout.home_fragment_authorvideos);
  }
}
