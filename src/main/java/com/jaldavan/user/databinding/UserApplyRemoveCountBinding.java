/*
 * Gives typed access to the views of user_apply_remove_count: a removal button, an image view
 * named btnWithdrawCheckbox and the agreement text. Each inflate overload builds the tree from
 * R.layout.user_apply_remove_count and returns its binding, and bind wraps an existing tree. The
 * non-deprecated variants pass the library's default component to the deprecated ones, which call
 * into ViewDataBinding. The concrete subclass locates the views and passes them to the protected
 * constructor.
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
 * Binding for user_apply_remove_count: the account removal request with its agreement box.
 */
public abstract class UserApplyRemoveCountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveAcount;

  @NonNull
  public final ImageView btnWithdrawCheckbox;

  @NonNull
  public final TextView withdrawProtocolContent;

  /**
   * Keeps the three views the subclass found. The fields are final, so a binding always refers to
   * the same tree.
   */
  protected UserApplyRemoveCountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRemoveAcount, ImageView btnWithdrawCheckbox, TextView withdrawProtocolContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAcount = btnRemoveAcount;
    this.btnWithdrawCheckbox = btnWithdrawCheckbox;
    this.withdrawProtocolContent = withdrawProtocolContent;
  }

  @NonNull
  public static UserApplyRemoveCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserApplyRemoveCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to the library along with this layout's
    // id.
    return ViewDataBinding.<UserApplyRemoveCountBinding>inflateInternal(inflater, R.layout.user_apply_remove_count, root, attachToRoot, component);
  }

  @NonNull
  public static UserApplyRemoveCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserApplyRemoveCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with no parent, so the root comes back unattached.
    return ViewDataBinding.<UserApplyRemoveCountBinding>inflateInternal(inflater, R.layout.user_apply_remove_count, null, false, component);
  }

  public static UserApplyRemoveCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserApplyRemoveCountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The cast narrows the library's general binding type.
    return (UserApplyRemoveCountBinding)bind(component, view, R.layout.user_apply_remove_count);
  }
}
