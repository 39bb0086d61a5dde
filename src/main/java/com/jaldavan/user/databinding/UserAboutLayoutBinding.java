/*
 * Data-binding class for the about screen layout. It exposes the icon view and two bindable
 * variables: the version name shown as text and the AboutActivity that receives click callbacks.
 * The setters are abstract; the implementing class stores each value, marks it dirty and schedules
 * a rebind, while the getters here return the last stored value. The inflate and bind overloads
 * fill in the default binding component and resolve everything through the user_about_layout
 * resource.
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

import com.jaldavan.user.AboutActivity;
import com.jaldavan.user.R;

public abstract class UserAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @Bindable
  protected String mVersionName;

  @Bindable
  protected AboutActivity mActivity;

  protected UserAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
  }

  /**
   * Implementations must store the value and request a rebind, otherwise the displayed text would
   * not follow.
   */
  public abstract void setVersionName(@Nullable String versionName);

  @Nullable
  public String getVersionName() {
    return mVersionName;
  }

  public abstract void setActivity(@Nullable AboutActivity activity);

  @Nullable
  public AboutActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static UserAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_about_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here with the user_about_layout id, so the returned instance is the
    // concrete binding for that layout.
    return ViewDataBinding.<UserAboutLayoutBinding>inflateInternal(inflater, R.layout.user_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_about_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAboutLayoutBinding>inflateInternal(inflater, R.layout.user_about_layout, null, false, component);
  }

  public static UserAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_about_layout for this cast to hold.
    return (UserAboutLayoutBinding)bind(component, view, R.layout.user_about_layout);
  }
}
