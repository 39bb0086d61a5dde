/*
 * Gives typed access to the views of the player_item_collect_horizontal_video_card layout and
 * holds one bindable VideoCollectViewModel. The class extends the AndroidX ViewDataBinding base
 * and leaves setViewModel to a concrete subclass, which is the one that actually fills the view
 * fields. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The view model travels from setViewModel into
 * mViewModel and comes back out through getViewModel.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

public abstract class PlayerItemCollectHorizontalVideoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvPlayingBtn;

  @NonNull
  public final CommonCustomTextView tvVideoOrder;

  @NonNull
  public final CommonCustomTextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout videoCoverLayout;

  @NonNull
  public final RelativeLayout videoItemCardLayout;

  /**
   * Written by the subclass's setViewModel and read by its binding pass; it stays null until a
   * model is supplied, and getViewModel returns it as is.
   */
  @Bindable
  protected VideoCollectViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated tree, and the subclass casts them from a
   * slot array; _localFieldCount is forwarded unchanged to the base class.
   */
  protected PlayerItemCollectHorizontalVideoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoCover, TextView tvPlayingBtn,
      CommonCustomTextView tvVideoOrder, CommonCustomTextView tvVideoTime, TextView tvVideoTitle,
      RelativeLayout videoCoverLayout, RelativeLayout videoItemCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvPlayingBtn = tvPlayingBtn;
    this.tvVideoOrder = tvVideoOrder;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoCoverLayout = videoCoverLayout;
    this.videoItemCardLayout = videoItemCardLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass and not during this call.
   */
  public abstract void setViewModel(@Nullable VideoCollectViewModel viewModel);

  @Nullable
  public VideoCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayerItemCollectHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemCollectHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated card, and the card is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PlayerItemCollectHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.player_item_collect_horizontal_video_card, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerItemCollectHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemCollectHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the card gets no parent layout parameters and is not
    // attached; the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<PlayerItemCollectHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.player_item_collect_horizontal_video_card, null, false, component);
  }

  public static PlayerItemCollectHorizontalVideoCardBinding bind(@NonNull View view) {
    // For a view that was already inflated, for example by a list adapter, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerItemCollectHorizontalVideoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding type for the layout id it is
    // given.
    return (PlayerItemCollectHorizontalVideoCardBinding)bind(component, view, R.layout.player_item_collect_horizontal_video_card);
  }
}
