/*
 * Abstract data-binding class for the user_remove_account_phone_vertify layout. It keeps final
 * references to five of the layout's views. Its static factories either inflate that layout or
 * attach to a view tree already inflated from it. The non-deprecated inflate and bind overloads
 * look up DataBindingUtil's default component and hand off to the deprecated overloads, which pass
 * that component to ViewDataBinding as a plain Object. It declares no bindable variables, so
 * callers work with the view fields directly.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.ShapeTextView;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;

public abstract class UserRemoveAccountPhoneVertifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindDesTv;

  @NonNull
  public final ShapeTextView bindTv;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final CountDownTextView countDownTextView;

  @NonNull
  public final TitleView titleView;

  /**
   * Called by the concrete subclass once it has located the views; the field count is passed to
   * ViewDataBinding unchanged.
   */
  protected UserRemoveAccountPhoneVertifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bindDesTv, ShapeTextView bindTv, EditText codeEditText,
      CountDownTextView countDownTextView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDesTv = bindDesTv;
    this.bindTv = bindTv;
    this.codeEditText = codeEditText;
    this.countDownTextView = countDownTextView;
    this.titleView = titleView;
  }

  @NonNull
  public static UserRemoveAccountPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UserRemoveAccountPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The usual LayoutInflater rules apply to root: with attachToRoot false it only supplies
    // layout parameters, and with true the inflated view is added to it.
    return ViewDataBinding.<UserRemoveAccountPhoneVertifyBinding>inflateInternal(inflater, R.layout.user_remove_account_phone_vertify, root, attachToRoot, component);
  }

  @NonNull
  public static UserRemoveAccountPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UserRemoveAccountPhoneVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the inflated root gets no layout parameters
    // from a container.
    return ViewDataBinding.<UserRemoveAccountPhoneVertifyBinding>inflateInternal(inflater, R.layout.user_remove_account_phone_vertify, null, false, component);
  }

  @NonNull
  public static UserRemoveAccountPhoneVertifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static UserRemoveAccountPhoneVertifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this wraps an existing view tree; the cast is needed because
    // ViewDataBinding.bind returns the base type.
    return (UserRemoveAccountPhoneVertifyBinding)bind(component, view, R.layout.user_remove_account_phone_vertify);
  }
}
