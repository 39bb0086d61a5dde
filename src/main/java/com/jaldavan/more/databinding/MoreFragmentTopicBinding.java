/*
 * Abstract binding type for the more_fragment_topic layout, exposing no views or variables.
 * Instances come from inflate, which builds a new tree from R.layout.more_fragment_topic, or from
 * bind, which wraps an existing view. Each convenience overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its counterpart that takes a component,
 * and that counterpart calls into ViewDataBinding with the layout id.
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
 * Binding of more_fragment_topic.
 */
public abstract class MoreFragmentTopicBinding extends ViewDataBinding {
  /**
   * The local field count passes straight through; the concrete class in this package passes 0.
   */
  protected MoreFragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root and root is returned as the tree's parent;
    // with false root only provides layout parameters.
    return ViewDataBinding.<MoreFragmentTopicBinding>inflateInternal(inflater, R.layout.more_fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static MoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<MoreFragmentTopicBinding>inflateInternal(inflater, R.layout.more_fragment_topic, null, false, component);
  }

  public static MoreFragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's binding is a MoreFragmentTopicBinding.
    return (MoreFragmentTopicBinding)bind(component, view, R.layout.more_fragment_topic);
  }
}
