/*
 * Gives typed access to the views of the user_adolescent_mode_password layout: a title bar, a tips
 * text, a password field and a confirm button. The static inflate overloads create the view tree
 * and the binding together, while bind attaches to a tree that is already inflated. Every path
 * ends in ViewDataBinding with R.layout.user_adolescent_mode_password. The overloads without a
 * component argument pass the library's default component on to the deprecated ones. The concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;

/**
 * Binding for user_adolescent_mode_password: the adolescent mode password page.
 */
public abstract class UserAdolescentModePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the four views found in the inflated tree. _localFieldCount is the number of observed
   * fields the subclass tracks, and it is passed on unchanged to ViewDataBinding.
   */
  protected UserAdolescentModePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, EditText etPassword, TitleView titleView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.titleView = titleView;
    this.tvTips = tvTips;
  }

  @NonNull
  public static UserAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then lets the deprecated four-argument overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAdolescentModePasswordBinding>inflateInternal(inflater, R.layout.user_adolescent_mode_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAdolescentModePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, so its layout_
    // attributes take effect only once a caller adds it to a parent.
    return ViewDataBinding.<UserAdolescentModePasswordBinding>inflateInternal(inflater, R.layout.user_adolescent_mode_password, null, false, component);
  }

  public static UserAdolescentModePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAdolescentModePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The cast narrows the general ViewDataBinding the
    // library returns.
    return (UserAdolescentModePasswordBinding)bind(component, view, R.layout.user_adolescent_mode_password);
  }
}
