/*
 * Exposes the single list of the hot rank page as a final field, set once by the subclass
 * constructor. The static inflate and bind overloads all reach ViewDataBinding's inflateInternal
 * or bind with the searchhot_ranklist_fragment_layout id, and those without a component argument
 * use DataBindingUtil's default one. SearchHotRankListFragment sets the list's layout manager and
 * adapter through the rvHotList field.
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

import com.jaldavan.search.R;

/**
 * Binding for R.layout.searchhot_ranklist_fragment_layout: the list of one hot type.
 */
public abstract class SearchhotRanklistFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHotList;

  /**
   * The subclass passes the view from its mapped slot.
   */
  protected SearchhotRanklistFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHotList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHotList = rvHotList;
  }

  @NonNull
  public static SearchhotRanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchhotRanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type.
    return ViewDataBinding.<SearchhotRanklistFragmentLayoutBinding>inflateInternal(inflater, R.layout.searchhot_ranklist_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchhotRanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached: the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchhotRanklistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchhotRanklistFragmentLayoutBinding>inflateInternal(inflater, R.layout.searchhot_ranklist_fragment_layout, null, false, component);
  }

  public static SearchhotRanklistFragmentLayoutBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchhotRanklistFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and the result is cast to this type.
    return (SearchhotRanklistFragmentLayoutBinding)bind(component, view, R.layout.searchhot_ranklist_fragment_layout);
  }
}
