/*
 * Gives typed access to the two views of the user_draft_manager layout: a RecyclerView and the
 * SmartRefreshLayout that holds it. New trees come from the inflate overloads, and existing ones
 * are wrapped by bind. ViewDataBinding does the inflating or lookup and then calls the protected
 * constructor to store the views. The component-free overloads forward DataBindingUtil's default
 * component, so callers rarely need the deprecated forms.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserDraftManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both parameters are views; swapping their order would not compile, because their types differ.
   */
  protected UserDraftManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static UserDraftManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.user_draft_manager under root and attaches it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDraftManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDraftManagerBinding>inflateInternal(inflater, R.layout.user_draft_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserDraftManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDraftManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the result must be attached by the caller before it shows on screen.
    return ViewDataBinding.<UserDraftManagerBinding>inflateInternal(inflater, R.layout.user_draft_manager, null, false, component);
  }

  public static UserDraftManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDraftManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the binding lookup check the view against user_draft_manager.
    return (UserDraftManagerBinding)bind(component, view, R.layout.user_draft_manager);
  }
}
