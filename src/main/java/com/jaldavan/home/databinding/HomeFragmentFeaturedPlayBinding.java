/*
 * Exposes the single TextureView of the home_fragment_featured_play layout and creates the binding
 * by inflating that layout or by binding to an existing view. Overloads that omit the component
 * supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.home_fragment_featured_play.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeFragmentFeaturedPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextureView playTextureView;

  /**
   * playTextureView is final and must be supplied by the subclass when it calls super.
   */
  protected HomeFragmentFeaturedPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextureView playTextureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playTextureView = playTextureView;
  }

  @NonNull
  public static HomeFragmentFeaturedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; otherwise it lends layout params, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFeaturedPlayBinding>inflateInternal(inflater, R.layout.home_fragment_featured_play, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFeaturedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<HomeFragmentFeaturedPlayBinding>inflateInternal(inflater, R.layout.home_fragment_featured_play, null, false, component);
  }

  public static HomeFragmentFeaturedPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFeaturedPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the inherited bind's result, assuming the view came from home_fragment_featured_play.
    return (HomeFragmentFeaturedPlayBinding)bind(component, view, R.layout.home_fragment_featured_play);
  }
}
