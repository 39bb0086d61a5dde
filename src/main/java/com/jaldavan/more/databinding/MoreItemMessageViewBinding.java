/*
 * Abstract binding type for the more_item_message_view layout, with no view fields or variables.
 * Callers inflate R.layout.more_item_message_view through inflate or wrap a view that already
 * exists through bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching overload, so that layout id reaches
 * ViewDataBinding from only three methods. Those methods are the two component-taking inflate
 * overloads and the component-taking bind.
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
 * Binding of more_item_message_view.
 */
public abstract class MoreItemMessageViewBinding extends ViewDataBinding {
  protected MoreItemMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreItemMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates, keeping both inflate paths consistent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreItemMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only to build layout parameters.
    return ViewDataBinding.<MoreItemMessageViewBinding>inflateInternal(inflater, R.layout.more_item_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static MoreItemMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreItemMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false create the view unattached, without parent layout parameters.
    return ViewDataBinding.<MoreItemMessageViewBinding>inflateInternal(inflater, R.layout.more_item_message_view, null, false, component);
  }

  public static MoreItemMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreItemMessageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for this view is a MoreItemMessageViewBinding.
    return (MoreItemMessageViewBinding)bind(component, view, R.layout.more_item_message_view);
  }
}
