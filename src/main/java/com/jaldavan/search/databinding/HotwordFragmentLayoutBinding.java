/*
 * Typed binding for the hot-word fragment layout, exposing its SmartRefreshLayout, its
 * RecyclerView and the TextView tvRankMore as final fields. The static inflate and bind entry
 * points resolve through ViewDataBinding with layout hotword_fragment_layout, which creates
 * HotwordFragmentLayoutBindingImpl. Overloads that take no component pass DataBindingUtil's
 * default component. The layout declares no variables, so callers use the view fields directly and
 * fill the list themselves.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HotwordFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollectVideoView;

  @NonNull
  public final TextView tvRankMore;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount is zero because no
   * observable fields are tracked.
   */
  protected HotwordFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvCollectVideoView,
      TextView tvRankMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollectVideoView = rvCollectVideoView;
    this.tvRankMore = tvRankMore;
  }

  /**
   * Inflates the layout into parent, attaching it only when attachToParent is true, as
   * LayoutInflater does.
   */
  @NonNull
  public static HotwordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotwordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HotwordFragmentLayoutBinding>inflateInternal(inflater, R.layout.hotword_fragment_layout, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static HotwordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotwordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotwordFragmentLayoutBinding>inflateInternal(inflater, R.layout.hotword_fragment_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from hotword_fragment_layout, using the default
   * component.
   */
  public static HotwordFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotwordFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HotwordFragmentLayoutBinding)bind(component, view, R.layout.hotword_fragment_layout);
  }
}
