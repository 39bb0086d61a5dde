/*
 * Entry points for the home_fragment_find_more binding: inflate builds a new view tree and returns
 * its binding, and bind wraps a view already inflated from that layout. The non-deprecated
 * overloads differ from the deprecated ones only by supplying
 * DataBindingUtil.getDefaultComponent() as the component before delegating, so the behaviour lives
 * in the deprecated forms.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

/**
 * Binding of home_fragment_find_more.
 */
public abstract class HomeFragmentFindMoreBinding extends ViewDataBinding {
  protected HomeFragmentFindMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentFindMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when false, root, if not null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFindMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFindMoreBinding>inflateInternal(inflater, R.layout.home_fragment_find_more, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFindMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFindMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFindMoreBinding>inflateInternal(inflater, R.layout.home_fragment_find_more, null, false, component);
  }

  public static HomeFragmentFindMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFindMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding, which is narrowed here to this type.
    return (HomeFragmentFindMoreBinding)bind(component, view, R.layout.home_fragment_find_more);
  }
}
