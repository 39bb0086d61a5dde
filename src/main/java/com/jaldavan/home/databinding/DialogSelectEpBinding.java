/*
 * Gives typed access to the RecyclerView rvEp of dialog_select_ep, and offers static ways to get
 * one: inflating the layout with or without a parent, or binding a view already inflated from it.
 * The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;

/**
 * Binding of dialog_select_ep.
 */
public abstract class DialogSelectEpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEp;

  /**
   * _localFieldCount is the number of observed local fields; DialogSelectEpBindingImpl passes 0.
   */
  protected DialogSelectEpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEp = rvEp;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * view itself.
   */
  @NonNull
  public static DialogSelectEpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectEpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectEpBinding>inflateInternal(inflater, R.layout.dialog_select_ep, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectEpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root gets no layout parameters from one and is not attached.
   */
  @NonNull
  @Deprecated
  public static DialogSelectEpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectEpBinding>inflateInternal(inflater, R.layout.dialog_select_ep, null, false, component);
  }

  public static DialogSelectEpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a dialog_select_ep layout.
   */
  @Deprecated
  public static DialogSelectEpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectEpBinding)bind(component, view, R.layout.dialog_select_ep);
  }
}
