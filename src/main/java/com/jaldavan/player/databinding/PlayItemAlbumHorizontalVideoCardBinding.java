/*
 * Abstract binding type for play_item_album_horizontal_video_card, exposing the card's root
 * RelativeLayout and its title TextView as final fields. The factories pair up: overloads without
 * a component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which inflate or bind the card layout through ViewDataBinding and return this abstract type.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaldavan.player.R;

/**
 * Binding for play_item_album_horizontal_video_card.
 */
public abstract class PlayItemAlbumHorizontalVideoCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout albumVideoItemCardLayout;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Both views are set once here; _localFieldCount is passed on unchanged.
   */
  protected PlayItemAlbumHorizontalVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout albumVideoItemCardLayout, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumVideoItemCardLayout = albumVideoItemCardLayout;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static PlayItemAlbumHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the card gets layout parameters from that parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.play_item_album_horizontal_video_card fixes which layout every factory here
    // produces.
    return ViewDataBinding.<PlayItemAlbumHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.play_item_album_horizontal_video_card, root, attachToRoot, component);
  }

  @NonNull
  public static PlayItemAlbumHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the card's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<PlayItemAlbumHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.play_item_album_horizontal_video_card, null, false, component);
  }

  public static PlayItemAlbumHorizontalVideoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayItemAlbumHorizontalVideoCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated card view instead of inflating one.
    return (PlayItemAlbumHorizontalVideoCardBinding)bind(component, view, R.layout.play_item_album_horizontal_video_card);
  }
}
