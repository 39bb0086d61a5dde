/*
 * Abstract binding type for the more_fragment_themes layout, with no view fields or variables. It
 * offers two ways in: inflate builds a new view tree from R.layout.more_fragment_themes, and bind
 * wraps an existing one. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so all
 * creation ends in ViewDataBinding.
 */
package com.jaldavan.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.more.R;

/**
 * Binding of more_fragment_themes.
 */
public abstract class MoreFragmentThemesBinding extends ViewDataBinding {
  protected MoreFragmentThemesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreFragmentThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers that configure none get the same behaviour as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; if false, root only lends its layout
    // parameters.
    return ViewDataBinding.<MoreFragmentThemesBinding>inflateInternal(inflater, R.layout.more_fragment_themes, root, attachToRoot, component);
  }

  @NonNull
  public static MoreFragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout parameters applied.
    return ViewDataBinding.<MoreFragmentThemesBinding>inflateInternal(inflater, R.layout.more_fragment_themes, null, false, component);
  }

  public static MoreFragmentThemesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentThemesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding created for this view is a
    // MoreFragmentThemesBinding.
    return (MoreFragmentThemesBinding)bind(component, view, R.layout.more_fragment_themes);
  }
}
