/*
 * Inflates or attaches the binding for the video item layout, which exposes no views. Every
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and those
 * without a component argument supply DataBindingUtil's default one.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.search.R;

/**
 * Binding for R.layout.search_item_video_item; it exposes no views.
 */
public abstract class SearchItemVideoItemBinding extends ViewDataBinding {
  /**
   * Only a subclass can call this; SearchItemVideoItemBindingImpl passes 0 observed fields.
   */
  protected SearchItemVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type.
    return ViewDataBinding.<SearchItemVideoItemBinding>inflateInternal(inflater, R.layout.search_item_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached: the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemVideoItemBinding>inflateInternal(inflater, R.layout.search_item_video_item, null, false, component);
  }

  public static SearchItemVideoItemBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and the result is cast to this type.
    return (SearchItemVideoItemBinding)bind(component, view, R.layout.search_item_video_item);
  }
}
