/*
 * Abstract binding type for play_item_album_periods_horizontal_video_card, exposing the cover
 * image, the order, title and playing-button texts and the root RelativeLayout as final fields.
 * The factories pair up: overloads without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which inflate or bind that layout through
 * ViewDataBinding and return this abstract type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaldavan.player.R;

/**
 * Binding for play_item_album_periods_horizontal_video_card.
 */
public abstract class PlayItemAlbumPeriodsHorizontalVideoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvPlayingBtn;

  @NonNull
  public final TextView tvVideoOrder;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout videoItemCardLayout;

  /**
   * Parameters come in name order, not layout slot order. A subclass must pass each view to its
   * matching parameter; the three TextViews share one type, so a swap would still compile.
   */
  protected PlayItemAlbumPeriodsHorizontalVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoCover, TextView tvPlayingBtn, TextView tvVideoOrder, TextView tvVideoTitle, RelativeLayout videoItemCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvPlayingBtn = tvPlayingBtn;
    this.tvVideoOrder = tvVideoOrder;
    this.tvVideoTitle = tvVideoTitle;
    this.videoItemCardLayout = videoItemCardLayout;
  }

  @NonNull
  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the card gets layout parameters from that parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayItemAlbumPeriodsHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.play_item_album_periods_horizontal_video_card, root, attachToRoot, component);
  }

  @NonNull
  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<PlayItemAlbumPeriodsHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.play_item_album_periods_horizontal_video_card, null, false, component);
  }

  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayItemAlbumPeriodsHorizontalVideoCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated card view instead of inflating one.
    return (PlayItemAlbumPeriodsHorizontalVideoCardBinding)bind(component, view, R.layout.play_item_album_periods_horizontal_video_card);
  }
}
