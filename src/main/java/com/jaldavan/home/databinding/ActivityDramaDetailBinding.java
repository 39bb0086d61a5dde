/*
 * Abstract generated data binding for the drama detail activity layout, which exposes its
 * FrameLayout content container. The static inflate and bind methods all reach ViewDataBinding
 * helpers with the activity_drama_detail layout id. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class ActivityDramaDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated layout.
   */
  @NonNull
  public final FrameLayout layoutContent;

  protected ActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDramaDetailBinding>inflateInternal(inflater, R.layout.activity_drama_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached.
    return ViewDataBinding.<ActivityDramaDetailBinding>inflateInternal(inflater, R.layout.activity_drama_detail, null, false, component);
  }

  public static ActivityDramaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from activity_drama_detail; the layout id selects
    // which generated binding is built.
    return (ActivityDramaDetailBinding)bind(component, view, R.layout.activity_drama_detail);
  }
}
