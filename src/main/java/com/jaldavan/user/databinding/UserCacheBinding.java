/*
 * Gives typed access to the views of the user_cache layout: a text view, a RecyclerView and the
 * SmartRefreshLayout around it. The static inflate overloads build a new view tree from
 * R.layout.user_cache, while bind wraps a tree that already exists. Both routes go through
 * ViewDataBinding, which creates the concrete binding, and that binding fills the final view
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView editTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass in views already found in the inflated tree, and each final field is set
   * exactly once here.
   */
  protected UserCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editTextView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextView = editTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static UserCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if not null, only
    // supplies layout parameters for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCacheBinding>inflateInternal(inflater, R.layout.user_cache, root, attachToRoot, component);
  }

  @NonNull
  public static UserCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so the top view's layout
    // parameters from the XML are not applied.
    return ViewDataBinding.<UserCacheBinding>inflateInternal(inflater, R.layout.user_cache, null, false, component);
  }

  public static UserCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the top view of an inflated user_cache layout.
    return (UserCacheBinding)bind(component, view, R.layout.user_cache);
  }
}
