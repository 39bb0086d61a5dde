/*
 * Holds six views of the home_rec_attention_item_view layout: an avatar RoundedImageView, an
 * attention button image, fan count, title and video count texts, and a user badge image. No model
 * variable is declared, so callers fill these views directly through the public fields. Each
 * inflate overload passes this layout's resource id to ViewDataBinding.inflateInternal, and each
 * bind overload passes it to the library bind. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of home_rec_attention_item_view.
 */
public abstract class HomeRecAttentionItemViewBinding extends ViewDataBinding {
  /**
   * Avatar view. It is a RoundedImageView, not a plain ImageView, so code setting its shape or
   * image works against that library type.
   */
  @NonNull
  public final RoundedImageView attentionAvatar;

  /**
   * Declared as an ImageView, so any click handling or state image is attached by the caller.
   */
  @NonNull
  public final ImageView btnAttention;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideosCount;

  /**
   * Kept non-null by the constructor, which stores whatever view the concrete subclass passes in.
   */
  @NonNull
  public final ImageView userVImg;

  /**
   * The six views arrive in the same order as the fields, and are assigned once, since every field
   * is final.
   */
  protected HomeRecAttentionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView attentionAvatar,
      ImageView btnAttention,
      TextView tvFansCount,
      TextView tvTitle,
      TextView tvVideosCount,
      ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionAvatar = attentionAvatar;
    this.btnAttention = btnAttention;
    this.tvFansCount = tvFansCount;
    this.tvTitle = tvTitle;
    this.tvVideosCount = tvVideosCount;
    this.userVImg = userVImg;
  }

  /**
   * attachToRoot true adds the view to root. Otherwise root only provides layout parameters for
   * the returned, detached view.
   */
  @NonNull
  public static HomeRecAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRecAttentionItemViewBinding>inflateInternal(inflater, R.layout.home_rec_attention_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, and the result is not attached anywhere.
   */
  @NonNull
  public static HomeRecAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecAttentionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeRecAttentionItemViewBinding>inflateInternal(inflater, R.layout.home_rec_attention_item_view, null, false, component);
  }

  /**
   * Binds an already inflated home_rec_attention_item_view, giving typed access to its six views.
   */
  public static HomeRecAttentionItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecAttentionItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRecAttentionItemViewBinding)bind(component, view, R.layout.home_rec_attention_item_view);
  }
}
