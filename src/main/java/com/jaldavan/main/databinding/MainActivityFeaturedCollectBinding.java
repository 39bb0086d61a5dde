/*
 * Declares the typed data-binding class for the layout main_activity_featured_collect, which
 * exposes a single FrameLayout. Each inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with this layout's id, using the default binding component unless one is
 * passed explicitly. Callers receive this abstract type, while the instance holds the layout's
 * binding logic.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

/**
 * Abstract so that the only state here is the view field, while dirty tracking and executeBindings
 * are supplied by a subclass.
 */
public abstract class MainActivityFeaturedCollectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
   * view is stored once and never reassigned.
   */
  protected MainActivityFeaturedCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static MainActivityFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that do not pass one share whatever
    // component was set application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity_featured_collect under root, honouring attachToRoot, and returns the
    // binding attached to the new views.
    return ViewDataBinding.<MainActivityFeaturedCollectBinding>inflateInternal(inflater, R.layout.main_activity_featured_collect, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attach, so the caller places the root
    // view.
    return ViewDataBinding.<MainActivityFeaturedCollectBinding>inflateInternal(inflater, R.layout.main_activity_featured_collect, null, false, component);
  }

  public static MainActivityFeaturedCollectBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityFeaturedCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view by this layout's id and casts the result to this
    // type.
    return (MainActivityFeaturedCollectBinding)bind(component, view, R.layout.main_activity_featured_collect);
  }
}
