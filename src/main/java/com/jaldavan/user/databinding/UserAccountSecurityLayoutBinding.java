/*
 * Data-binding class for the account security layout. It holds final references to three rows:
 * certification, phone binding and account removal. Each row has its container, its icon and its
 * arrow, and the first two also carry a status text view that callers fill in directly, since the
 * class declares no bindable variables. The inflate overloads add the default component where it
 * is missing and resolve through user_account_security_layout, and bind() casts the binding
 * attached to an existing view.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserAccountSecurityLayoutBinding extends ViewDataBinding {
  /**
   * Containers for the certification, phone and remove-account rows; callers hang click handling
   * on these, since the layout binds no listeners.
   */
  @NonNull
  public final RelativeLayout cerLayout;

  @NonNull
  public final ImageView certificationArrowImageView;

  @NonNull
  public final ImageView certificationImageView;

  /**
   * Status text for the certification row; nothing is bound to it, so its content comes from
   * whoever holds the binding.
   */
  @NonNull
  public final TextView certificationStatusTv;

  @NonNull
  public final ImageView phoneArrowImageView;

  /**
   * Status text for the phone row, set by the caller in the same way as the certification status.
   */
  @NonNull
  public final TextView phoneBindStatusTv;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * The remove-account row has an arrow and an icon but no status text.
   */
  @NonNull
  public final ImageView removeAccountArrow;

  @NonNull
  public final ImageView removeAccountImageview;

  @NonNull
  public final RelativeLayout removeAccountLayout;

  /**
   * Every row view is passed in already resolved from the layout and assigned once; the argument
   * order has to match the parameter list, because several parameters share the same view type.
   */
  protected UserAccountSecurityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cerLayout, ImageView certificationArrowImageView,
      ImageView certificationImageView, TextView certificationStatusTv,
      ImageView phoneArrowImageView, TextView phoneBindStatusTv, ImageView phoneImageView,
      RelativeLayout phoneLayout, ImageView removeAccountArrow, ImageView removeAccountImageview,
      RelativeLayout removeAccountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cerLayout = cerLayout;
    this.certificationArrowImageView = certificationArrowImageView;
    this.certificationImageView = certificationImageView;
    this.certificationStatusTv = certificationStatusTv;
    this.phoneArrowImageView = phoneArrowImageView;
    this.phoneBindStatusTv = phoneBindStatusTv;
    this.phoneImageView = phoneImageView;
    this.phoneLayout = phoneLayout;
    this.removeAccountArrow = removeAccountArrow;
    this.removeAccountImageview = removeAccountImageview;
    this.removeAccountLayout = removeAccountLayout;
  }

  @NonNull
  public static UserAccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; all inflate paths end in inflateInternal with
    // user_account_security_layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_account_security_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserAccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountSecurityLayoutBinding>inflateInternal(inflater, R.layout.user_account_security_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_account_security_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserAccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountSecurityLayoutBinding>inflateInternal(inflater, R.layout.user_account_security_layout, null, false, component);
  }

  public static UserAccountSecurityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserAccountSecurityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from user_account_security_layout for the cast to succeed.
    return (UserAccountSecurityLayoutBinding)bind(component, view, R.layout.user_account_security_layout);
  }
}
