/*
 * Exposes the views of the user_auth layout: a back image, name and number fields, a checkbox, a
 * tips text and a next button. inflate creates the tree from R.layout.user_auth, and bind wraps
 * one that is already inflated. Every path ends in ViewDataBinding, with the non-deprecated
 * overloads supplying the default component. The concrete subclass finds the six views and passes
 * them in through the protected constructor.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

/**
 * Binding for user_auth: the real-name check (name and ID number).
 */
public abstract class UserAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * The argument order follows the field order, not the slot numbers. The subclass maps each slot
   * to its parameter.
   */
  protected UserAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImg, Button buttonNext, CheckBox cbCheck, EditText etName, EditText etNumber, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.buttonNext = buttonNext;
    this.cbCheck = cbCheck;
    this.etName = etName;
    this.etNumber = etNumber;
    this.tvTips = tvTips;
  }

  @NonNull
  public static UserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAuthBinding>inflateInternal(inflater, R.layout.user_auth, root, attachToRoot, component);
  }

  @NonNull
  public static UserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached, and its layout params apply only when
    // a caller adds it somewhere.
    return ViewDataBinding.<UserAuthBinding>inflateInternal(inflater, R.layout.user_auth, null, false, component);
  }

  public static UserAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can match view's tree to user_auth before binding it.
    return (UserAuthBinding)bind(component, view, R.layout.user_auth);
  }
}
