/*
 * Abstract data-binding class for the settings screen layout. It holds final references to
 * twenty-one of the layout's views and declares two bindable variables: a version name string and
 * the SettingActivity that handles the screen's actions. Both setters are abstract, so only a
 * concrete subclass decides how setting a value marks bindings for refresh; the getters here just
 * return the stored fields. Static inflate and bind factories either inflate user_setting_layout
 * or wrap an existing tree built from it, with the non-deprecated forms resolving
 * DataBindingUtil's default component first.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.SettingActivity;

public abstract class UserSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutImageView;

  @NonNull
  public final LinearLayout adolescentLayout;

  @NonNull
  public final ImageView autoPlayImageView;

  @NonNull
  public final ImageView autoPlayImg;

  @NonNull
  public final ImageView cacheImageView;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final ImageView loopPlayImg;

  @NonNull
  public final ImageView myshareImageView;

  @NonNull
  public final RelativeLayout myshareLayout;

  @NonNull
  public final ImageView noticeImageView;

  @NonNull
  public final ImageView pushMsgImg;

  @NonNull
  public final ImageView recomemndNoticeImageView;

  @NonNull
  public final ImageView recommendMsgImg;

  @NonNull
  public final ImageView settingImageView;

  @NonNull
  public final ImageView versionImageView;

  @NonNull
  public final ImageView wifiImageView;

  @NonNull
  public final ImageView wifiTipImg;

  /**
   * Written by the subclass's setVersionName, which also schedules a rebind; assigning the field
   * directly would store the value without triggering that refresh.
   */
  @Bindable
  protected String mVersionName;

  @Bindable
  protected SettingActivity mActivity;

  /**
   * Each view argument is stored as given, so the parameter order must match the order in which
   * the subclass passes views from its bindings array.
   */
  protected UserSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutImageView, LinearLayout adolescentLayout, ImageView autoPlayImageView,
      ImageView autoPlayImg, ImageView cacheImageView, TextView cacheSizeTv,
      RelativeLayout clearCacheLayout, ImageView collectionImageView, ImageView feedbackImageView,
      Button logoutBtn, ImageView loopPlayImg, ImageView myshareImageView,
      RelativeLayout myshareLayout, ImageView noticeImageView, ImageView pushMsgImg,
      ImageView recomemndNoticeImageView, ImageView recommendMsgImg, ImageView settingImageView,
      ImageView versionImageView, ImageView wifiImageView, ImageView wifiTipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutImageView = aboutImageView;
    this.adolescentLayout = adolescentLayout;
    this.autoPlayImageView = autoPlayImageView;
    this.autoPlayImg = autoPlayImg;
    this.cacheImageView = cacheImageView;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheLayout = clearCacheLayout;
    this.collectionImageView = collectionImageView;
    this.feedbackImageView = feedbackImageView;
    this.logoutBtn = logoutBtn;
    this.loopPlayImg = loopPlayImg;
    this.myshareImageView = myshareImageView;
    this.myshareLayout = myshareLayout;
    this.noticeImageView = noticeImageView;
    this.pushMsgImg = pushMsgImg;
    this.recomemndNoticeImageView = recomemndNoticeImageView;
    this.recommendMsgImg = recommendMsgImg;
    this.settingImageView = settingImageView;
    this.versionImageView = versionImageView;
    this.wifiImageView = wifiImageView;
    this.wifiTipImg = wifiTipImg;
  }

  /**
   * Abstract so the concrete subclass can record a dirty flag and request a rebind along with
   * storing the value.
   */
  public abstract void setVersionName(@Nullable String versionName);

  @Nullable
  public String getVersionName() {
    return mVersionName;
  }

  /**
   * Abstract for the same reason as setVersionName: storing the activity must also mark the
   * binding dirty.
   */
  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_setting_layout and returns the concrete binding that data binding creates for
    // it, typed as this class.
    return ViewDataBinding.<UserSettingLayoutBinding>inflateInternal(inflater, R.layout.user_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UserSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent container and no attaching.
    return ViewDataBinding.<UserSettingLayoutBinding>inflateInternal(inflater, R.layout.user_setting_layout, null, false, component);
  }

  @NonNull
  public static UserSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static UserSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from user_setting_layout instead of creating a new one.
    return (UserSettingLayoutBinding)bind(component, view, R.layout.user_setting_layout);
  }
}
