/*
 * Gives typed access to the rank list fragment layout: a SmartRefreshLayout and the RecyclerView
 * inside it. The inflate and bind overloads create instances from ranklist_fragment_layout through
 * ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RanklistFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelView;

  /**
   * The subclass passes the two views in this order after resolving them from the layout.
   */
  protected RanklistFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvChannelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvChannelView = rvChannelView;
  }

  @NonNull
  public static RanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout; an onCreateView caller normally passes its container with
    // attachToRoot false.
    return ViewDataBinding.<RanklistFragmentLayoutBinding>inflateInternal(inflater, R.layout.ranklist_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params are not taken from a container.
    return ViewDataBinding.<RanklistFragmentLayoutBinding>inflateInternal(inflater, R.layout.ranklist_fragment_layout, null, false, component);
  }

  @NonNull
  public static RanklistFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RanklistFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from ranklist_fragment_layout, such as a fragment's root view.
    return (RanklistFragmentLayoutBinding)bind(component, view, R.layout.ranklist_fragment_layout);
  }
}
