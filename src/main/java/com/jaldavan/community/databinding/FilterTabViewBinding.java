/*
 * Holds a typed handle to the filter_tab_view layout and its single RecyclerView. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.R;

public abstract class FilterTabViewBinding extends ViewDataBinding {
  /**
   * The tab list view taken from the inflated layout; a caller sets its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvTabView;

  /**
   * _localFieldCount is the number of observable fields the binding watches, passed on to
   * ViewDataBinding.
   */
  protected FilterTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTabView = rvTabView;
  }

  @NonNull
  public static FilterTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so most callers need only this overload or the one-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterTabViewBinding>inflateInternal(inflater, R.layout.filter_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FilterTabViewBinding>inflateInternal(inflater, R.layout.filter_tab_view, null, false, component);
  }

  @NonNull
  public static FilterTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated from filter_tab_view, and does not inflate a new
    // one.
    return (FilterTabViewBinding)bind(component, view, R.layout.filter_tab_view);
  }
}
