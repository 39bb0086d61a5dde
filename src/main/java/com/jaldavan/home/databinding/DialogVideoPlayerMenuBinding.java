/*
 * Gives typed access to dialog_video_player_menu: the same four speed RadioButtons and RadioGroup
 * rgSpeed as the speed dialog, plus a LinearLayout layoutUnlike. Static factories inflate the
 * layout, with or without a parent, or bind a view already inflated from it. They use
 * DataBindingUtil's default component unless one is given.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

/**
 * Binding of dialog_video_player_menu.
 */
public abstract class DialogVideoPlayerMenuBinding extends ViewDataBinding {
  /**
   * layoutUnlike comes first among the fields and constructor arguments, ahead of the speed
   * controls.
   */
  @NonNull
  public final LinearLayout layoutUnlike;

  @NonNull
  public final RadioButton rbSpeed05;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed15;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioGroup rgSpeed;

  /**
   * The view arguments must come in this order: layoutUnlike, the four buttons, then rgSpeed.
   */
  protected DialogVideoPlayerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutUnlike,
      RadioButton rbSpeed05,
      RadioButton rbSpeed1,
      RadioButton rbSpeed15,
      RadioButton rbSpeed2,
      RadioGroup rgSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUnlike = layoutUnlike;
    this.rbSpeed05 = rbSpeed05;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed15 = rbSpeed15;
    this.rbSpeed2 = rbSpeed2;
    this.rgSpeed = rgSpeed;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static DialogVideoPlayerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoPlayerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoPlayerMenuBinding>inflateInternal(inflater, R.layout.dialog_video_player_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoPlayerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the view is created detached.
    return ViewDataBinding.<DialogVideoPlayerMenuBinding>inflateInternal(inflater, R.layout.dialog_video_player_menu, null, false, component);
  }

  public static DialogVideoPlayerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of dialog_video_player_menu.
   */
  @Deprecated
  public static DialogVideoPlayerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoPlayerMenuBinding)bind(component, view, R.layout.dialog_video_player_menu);
  }
}
