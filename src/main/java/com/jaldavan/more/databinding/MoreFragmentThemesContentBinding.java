/*
 * Abstract binding type for the more_fragment_themes_content layout, declaring no view fields or
 * variables. A caller gets an instance either by inflating R.layout.more_fragment_themes_content
 * or by binding a view that already exists. Each overload lacking a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding, so the layout id appears in only those three places.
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
 * Binding of more_fragment_themes_content.
 */
public abstract class MoreFragmentThemesContentBinding extends ViewDataBinding {
  protected MoreFragmentThemesContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreFragmentThemesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so both inflate overloads produce the same result when no
    // component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentThemesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters, and a
    // null root ignores the flag.
    return ViewDataBinding.<MoreFragmentThemesContentBinding>inflateInternal(inflater, R.layout.more_fragment_themes_content, root, attachToRoot, component);
  }

  @NonNull
  public static MoreFragmentThemesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentThemesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached view without parent layout parameters.
    return ViewDataBinding.<MoreFragmentThemesContentBinding>inflateInternal(inflater, R.layout.more_fragment_themes_content, null, false, component);
  }

  public static MoreFragmentThemesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentThemesContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this view is this type, which holds for views inflated
    // from this layout.
    return (MoreFragmentThemesContentBinding)bind(component, view, R.layout.more_fragment_themes_content);
  }
}
