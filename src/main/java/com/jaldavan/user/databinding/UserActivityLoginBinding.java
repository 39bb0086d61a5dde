/*
 * Abstract base of the login-page binding. The constructor sets its six views as final public
 * fields, and the static inflate and bind helpers route to ViewDataBinding.inflateInternal or bind
 * with layout user_activity_login. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;

/**
 * Binding for user_activity_login: the phone number and SMS code login page.
 */
public abstract class UserActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final CountDownTextView tvGetCode;

  /**
   * The views arrive already resolved from the subclass, which passes 0 as the local field count
   * because nothing observable is bound.
   */
  protected UserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cbAgree, EditText etCode, EditText etPhone, TitleView titleView, CountDownTextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies its
    // layout parameters.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, null, false, component);
  }

  public static UserActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from user_activity_login.
    return (UserActivityLoginBinding)bind(component, view, R.layout.user_activity_login);
  }
}
