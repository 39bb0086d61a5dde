/*
 * Abstract generated data binding for the attention avatar item, exposing a rounded avatar, a
 * title TextView and a further ImageView, plus a bindable AvatarViewModel variable. The concrete
 * subclass implements setViewModel and turns the model into view updates. The static inflate and
 * bind methods all build that binding through ViewDataBinding with attention_item_avatar_view.
 */
package com.jaldavan.home.databinding;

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

import com.jaldavan.home.R;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AttentionItemAvatarViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView attentionAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userVImg;

  /**
   * Holds the model last given to setViewModel; it is null until then, or when null is set.
   */
  @Bindable
  protected AvatarViewModel mViewModel;

  protected AttentionItemAvatarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView attentionAvatar, TextView tvTitle, ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionAvatar = attentionAvatar;
    this.tvTitle = tvTitle;
    this.userVImg = userVImg;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AvatarViewModel viewModel);

  @Nullable
  public AvatarViewModel getViewModel() {
    // Returns the stored model without triggering a rebind.
    return mViewModel;
  }

  @NonNull
  public static AttentionItemAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the view attaches to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttentionItemAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttentionItemAvatarViewBinding>inflateInternal(inflater, R.layout.attention_item_avatar_view, root, attachToRoot, component);
  }

  @NonNull
  public static AttentionItemAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttentionItemAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<AttentionItemAvatarViewBinding>inflateInternal(inflater, R.layout.attention_item_avatar_view, null, false, component);
  }

  public static AttentionItemAvatarViewBinding bind(@NonNull View view) {
    // Wraps an already inflated avatar item view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttentionItemAvatarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttentionItemAvatarViewBinding)bind(component, view, R.layout.attention_item_avatar_view);
  }
}
