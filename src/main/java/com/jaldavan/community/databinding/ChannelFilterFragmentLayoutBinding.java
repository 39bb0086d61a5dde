/*
 * Gives typed access to the two views of channel_filter_fragment_layout. It creates the binding
 * either by inflating that layout or by wrapping a view already inflated from it. Each inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin passes the layout id to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass supplies both views through the protected
 * constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jaldavan.community.R;

/**
 * Binding for R.layout.channel_filter_fragment_layout: the filter rows and results list.
 */
public abstract class ChannelFilterFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelView;

  /**
   * Called by the subclass with views it has pulled out of the inflated layout; _localFieldCount
   * is how many observable fields that subclass tracks.
   */
  protected ChannelFilterFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvChannelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvChannelView = rvChannelView;
  }

  @NonNull
  public static ChannelFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelFilterFragmentLayoutBinding>inflateInternal(inflater, R.layout.channel_filter_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without parent
    // layout params, so a caller that adds it to a parent later must supply them there.
    return ViewDataBinding.<ChannelFilterFragmentLayoutBinding>inflateInternal(inflater, R.layout.channel_filter_fragment_layout, null, false, component);
  }

  public static ChannelFilterFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelFilterFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from channel_filter_fragment_layout.
    return (ChannelFilterFragmentLayoutBinding)bind(component, view, R.layout.channel_filter_fragment_layout);
  }
}
