/*
 * Exposes the refresh layout and the result list of a search result tab as final fields, set once
 * by the subclass constructor. The static inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind with the search_result_fragment_layout id. The overloads without a
 * component argument use DataBindingUtil's default one. SearchResultFragment sets the list's
 * layout manager and adapter, and the refresh layout's footer and load-more listener, through
 * these fields.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jaldavan.search.R;

/**
 * Binding for R.layout.search_result_fragment_layout: the list of one search result tab.
 */
public abstract class SearchResultFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * The subclass passes the views it took from its mapped slots, in this parameter order.
   */
  protected SearchResultFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvSearchResult = rvSearchResult;
  }

  @NonNull
  public static SearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type.
    return ViewDataBinding.<SearchResultFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_result_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached: the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_result_fragment_layout, null, false, component);
  }

  public static SearchResultFragmentLayoutBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and the result is cast to this type.
    return (SearchResultFragmentLayoutBinding)bind(component, view, R.layout.search_result_fragment_layout);
  }
}
