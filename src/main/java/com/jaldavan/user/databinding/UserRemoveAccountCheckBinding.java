/*
 * Exposes the inflated account-removal reminder layout as a typed object holding its one button.
 * Callers either inflate the layout through the inflate overloads or wrap an already inflated view
 * with bind. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which hand the layout id to ViewDataBinding. The button itself
 * is supplied by the concrete subclass, which finds it in the view tree.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

/**
 * Binding for user_remove_account_check: the account removal reminder.
 */
public abstract class UserRemoveAccountCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveAcount;

  /**
   * The local field count goes straight to ViewDataBinding, and the button arrives already looked
   * up, so this class never searches the view tree itself.
   */
  protected UserRemoveAccountCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRemoveAcount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAcount = btnRemoveAcount;
  }

  @NonNull
  public static UserRemoveAccountCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRemoveAccountCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root may be null, and true adds the
    // inflated view to it.
    return ViewDataBinding.<UserRemoveAccountCheckBinding>inflateInternal(inflater, R.layout.user_remove_account_check, root, attachToRoot, component);
  }

  @NonNull
  public static UserRemoveAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRemoveAccountCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<UserRemoveAccountCheckBinding>inflateInternal(inflater, R.layout.user_remove_account_check, null, false, component);
  }

  public static UserRemoveAccountCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRemoveAccountCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, so the view must come from user_remove_account_check
    // for the cast to hold.
    return (UserRemoveAccountCheckBinding)bind(component, view, R.layout.user_remove_account_check);
  }
}
