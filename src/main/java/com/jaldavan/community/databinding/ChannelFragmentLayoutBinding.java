/*
 * Holds typed references to the SmartRefreshLayout and RecyclerView of the channel_fragment_layout
 * resource, found once and kept in final fields for the binding's lifetime. An instance comes
 * either from inflating that layout through an inflate overload or from attaching to an already
 * inflated view through bind. The shorter overloads only supply DataBindingUtil's default
 * component and forward to the deprecated forms that take it explicitly, so all paths end in
 * ViewDataBinding's inflateInternal or bind with R.layout.channel_fragment_layout.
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

public abstract class ChannelFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelView;

  /**
   * Receives views already located by a concrete subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ChannelFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvChannelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvChannelView = rvChannelView;
  }

  @NonNull
  public static ChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelFragmentLayoutBinding>inflateInternal(inflater, R.layout.channel_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ChannelFragmentLayoutBinding>inflateInternal(inflater, R.layout.channel_fragment_layout, null, false, component);
  }

  public static ChannelFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelFragmentLayoutBinding)bind(component, view, R.layout.channel_fragment_layout);
  }
}
