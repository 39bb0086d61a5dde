/*
 * Gives typed access to the views of the player_item_reply_view layout, namely the avatar, the
 * name, the message, the release time and the like count. It also holds one bindable
 * ReplyViewModel. A concrete subclass resolves the views and implements setViewModel, and
 * getViewModel returns the stored model. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.R;
import com.jaldavan.player.bean.viewmodel.ReplyViewModel;

public abstract class PlayerItemReplyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserReleaseTime;

  /**
   * Written by the subclass's setViewModel and null until a model is supplied.
   */
  @Bindable
  protected ReplyViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount is forwarded
   * unchanged to the base class.
   */
  protected PlayerItemReplyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, TextView tvLikeCount, TextView tvUserMessage, TextView tvUserName,
      TextView tvUserReleaseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.tvLikeCount = tvLikeCount;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
    this.tvUserReleaseTime = tvUserReleaseTime;
  }

  /**
   * Each concrete binding decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ReplyViewModel viewModel);

  @Nullable
  public ReplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayerItemReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the row is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PlayerItemReplyViewBinding>inflateInternal(inflater, R.layout.player_item_reply_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerItemReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<PlayerItemReplyViewBinding>inflateInternal(inflater, R.layout.player_item_reply_view, null, false, component);
  }

  public static PlayerItemReplyViewBinding bind(@NonNull View view) {
    // Wraps a reply row that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerItemReplyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding type for the layout id it is
    // given.
    return (PlayerItemReplyViewBinding)bind(component, view, R.layout.player_item_reply_view);
  }
}
