/*
 * Gives typed access to the four views of the final account-removal confirmation layout: the
 * give-up and remove buttons, the checkbox image and the protocol text. The inflate overloads and
 * bind all resolve to ViewDataBinding with the layout id
 * user_remove_account_final_veritify_layout. When the caller passes no component,
 * DataBindingUtil's default component is filled in. The field values come from the concrete
 * subclass's constructor, which pulls them out of the mapped view array.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

/**
 * Binding for user_remove_account_final_veritify_layout: the final confirmation of the account removal.
 */
public abstract class UserRemoveAccountFinalVeritifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGiveUp;

  @NonNull
  public final Button btnRemoveAcount;

  /**
   * The checkbox is an ImageView, which has no checked state of its own, so any ticked state must
   * be kept and drawn by the code using this binding.
   */
  @NonNull
  public final ImageView btnWithdrawCheckbox;

  @NonNull
  public final TextView withdrawProtocolContent;

  /**
   * Each view argument is stored as given, so the subclass must pass its array slots in this exact
   * parameter order.
   */
  protected UserRemoveAccountFinalVeritifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGiveUp, Button btnRemoveAcount, ImageView btnWithdrawCheckbox, TextView withdrawProtocolContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiveUp = btnGiveUp;
    this.btnRemoveAcount = btnRemoveAcount;
    this.btnWithdrawCheckbox = btnWithdrawCheckbox;
    this.withdrawProtocolContent = withdrawProtocolContent;
  }

  @NonNull
  public static UserRemoveAccountFinalVeritifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRemoveAccountFinalVeritifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root may be null, and true adds the inflated
    // view to it.
    return ViewDataBinding.<UserRemoveAccountFinalVeritifyLayoutBinding>inflateInternal(inflater, R.layout.user_remove_account_final_veritify_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserRemoveAccountFinalVeritifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRemoveAccountFinalVeritifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, leaving the caller to place the returned root view.
    return ViewDataBinding.<UserRemoveAccountFinalVeritifyLayoutBinding>inflateInternal(inflater, R.layout.user_remove_account_final_veritify_layout, null, false, component);
  }

  public static UserRemoveAccountFinalVeritifyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRemoveAccountFinalVeritifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, otherwise the cast of the base bind's
    // result can fail.
    return (UserRemoveAccountFinalVeritifyLayoutBinding)bind(component, view, R.layout.user_remove_account_final_veritify_layout);
  }
}
