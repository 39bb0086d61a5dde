/*
 * Holds typed references to the fourteen views of the home_item_video_card_view layout, among them
 * a FrameLayout surface container, a RoundedImageView avatar and several count and title text
 * views, plus a bindable VideoCardViewModel. All inflate and bind overloads send this layout id
 * and a binding component to ViewDataBinding, which returns the concrete subclass for the layout.
 * Callers obtain an instance through one of these factories and set data with setViewModel, while
 * the view fields let them reach individual views directly.
 */
package com.jaldavan.home.databinding;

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
import com.jaldavan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeItemVideoCardViewBinding extends ViewDataBinding {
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
   * Receives the views already located by the subclass and stores each in a final field, so every
   * reference is fixed once the binding exists; the parameter order must match the order the
   * subclass passes them.
   */
  protected HomeItemVideoCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bgRelateAlbumTip, LinearLayout commentCountLayout,
      TextView commentCountTxt, TextView itemTitle, ImageView more,
      RelativeLayout relateAlbumLayout, FrameLayout surfaceContainer, TextView tvCollectTitle,
      TextView tvUpperAttention, TextView tvVideoFav, TextView upCountTxt,
      RoundedImageView upperAvatar, TextView upperName, ImageView userVImg) {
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
   * Left to the subclass, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable VideoCardViewModel viewModel);

  @Nullable
  public VideoCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Falls back to the process-wide default component; with attachToRoot false the parent only
   * provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static HomeItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemVideoCardViewBinding>inflateInternal(inflater, R.layout.home_item_video_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller chooses where the card goes.
   */
  @NonNull
  @Deprecated
  public static HomeItemVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemVideoCardViewBinding>inflateInternal(inflater, R.layout.home_item_video_card_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_item_video_card_view rather than inflating a new one.
   */
  public static HomeItemVideoCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemVideoCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemVideoCardViewBinding)bind(component, view, R.layout.home_item_video_card_view);
  }
}
