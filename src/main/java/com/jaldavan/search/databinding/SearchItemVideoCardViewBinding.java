/*
 * Declares the typed handles for a video card item in search results: uploader avatar and name,
 * attention and more controls, title, the player surface container, the related-album area, and
 * the favourite, like and comment counters. It also holds a VideoCardViewModel in the @Bindable
 * mViewModel field, which a subclass sets through the abstract setViewModel and callers read
 * through getViewModel. The static inflate and bind methods all resolve to
 * R.layout.search_item_video_card_view, and the overloads without a component argument use the
 * default component.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.search.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SearchItemVideoCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgRelateAlbumTip;

  @NonNull
  public final LinearLayout commentCountLayout;

  @NonNull
  public final TextView commentCountTxt;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout relateAlbumLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvUpperAttention;

  @NonNull
  public final TextView tvVideoFav;

  @NonNull
  public final TextView upCountTxt;

  @NonNull
  public final RoundedImageView upperAvatar;

  @NonNull
  public final TextView upperName;

  @NonNull
  public final ImageView userVImg;

  @Bindable
  protected VideoCardViewModel mViewModel;

  /**
   * A subclass must pass the views in this exact order; the nine TextViews share a type, so a
   * misplaced one would compile but attach the wrong field.
   */
  protected SearchItemVideoCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bgRelateAlbumTip, LinearLayout commentCountLayout,
      TextView commentCountTxt, TextView itemTitle, ImageView more, RelativeLayout relateAlbumLayout,
      FrameLayout surfaceContainer, TextView tvCollectTitle, TextView tvUpperAttention,
      TextView tvVideoFav, TextView upCountTxt, RoundedImageView upperAvatar, TextView upperName,
      ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRelateAlbumTip = bgRelateAlbumTip;
    this.commentCountLayout = commentCountLayout;
    this.commentCountTxt = commentCountTxt;
    this.itemTitle = itemTitle;
    this.more = more;
    this.relateAlbumLayout = relateAlbumLayout;
    this.surfaceContainer = surfaceContainer;
    this.tvCollectTitle = tvCollectTitle;
    this.tvUpperAttention = tvUpperAttention;
    this.tvVideoFav = tvVideoFav;
    this.upCountTxt = upCountTxt;
    this.upperAvatar = upperAvatar;
    this.upperName = upperName;
    this.userVImg = userVImg;
  }

  /**
   * Declared here and implemented by the concrete binding, which decides whether setting the model
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VideoCardViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, or null before any model is set.
   */
  @Nullable
  public VideoCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated card is added to root. root may be null.
   */
  @NonNull
  @Deprecated
  public static SearchItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemVideoCardViewBinding>inflateInternal(inflater, R.layout.search_item_video_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card is not attached to any view group.
   */
  @NonNull
  public static SearchItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemVideoCardViewBinding>inflateInternal(inflater, R.layout.search_item_video_card_view, null, false, component);
  }

  /**
   * Wraps an existing view; the view is expected to be the root of search_item_video_card_view.
   */
  public static SearchItemVideoCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemVideoCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for this layout id.
    return (SearchItemVideoCardViewBinding)bind(component, view, R.layout.search_item_video_card_view);
  }
}
