/*
 * Base type for the profile edit screen binding. It holds three bindable values (the edit bean,
 * the sex text and the activity that handles clicks) and two public image views. Getters return
 * whatever the last setter stored; the setters are abstract, and the subclass implements them so
 * that they also schedule a view refresh. The static inflate and bind factories all resolve
 * R.layout.user_info_edit_layout through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.bean.UserInfoEditBean;
import com.jaldavan.user.ui.UserInfoEditActivity;

public abstract class UserInfoEditLayoutBinding extends ViewDataBinding {
  @Bindable
  protected UserInfoEditBean mUserInfoBean;
  @Bindable
  protected String mSex;
  @Bindable
  protected UserInfoEditActivity mActivity;
  @NonNull
  public final ImageView avatarImageView;
  @NonNull
  public final ImageView backImg;

  protected UserInfoEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, ImageView backImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.backImg = backImg;
  }

  /**
   * The subclass implementation also registers the bean and marks it dirty, so assigning
   * mUserInfoBean directly would skip the refresh.
   */
  public abstract void setUserInfoBean(@Nullable UserInfoEditBean userInfoBean);

  @Nullable
  public UserInfoEditBean getUserInfoBean() {
    return mUserInfoBean;
  }

  public abstract void setSex(@Nullable String sex);

  @Nullable
  public String getSex() {
    return mSex;
  }

  public abstract void setActivity(@Nullable UserInfoEditActivity activity);

  /**
   * May be null; the subclass then ignores every click.
   */
  @Nullable
  public UserInfoEditActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static UserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoEditLayoutBinding>inflateInternal(inflater, R.layout.user_info_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserInfoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserInfoEditLayoutBinding>inflateInternal(inflater, R.layout.user_info_edit_layout, null, false, component);
  }

  public static UserInfoEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserInfoEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_info_edit_layout for the cast to this type to succeed.
    return (UserInfoEditLayoutBinding)bind(component, view, R.layout.user_info_edit_layout);
  }
}
