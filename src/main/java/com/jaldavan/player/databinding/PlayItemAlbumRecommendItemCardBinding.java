/*
 * Abstract binding type for play_item_album_recommend_item_card, exposing the root LinearLayout,
 * the cover ImageView and the title TextView as final fields. The factories pair up: overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which inflate or bind that layout through ViewDataBinding and return this abstract
 * type.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaldavan.player.R;

/**
 * Binding for play_item_album_recommend_item_card.
 */
public abstract class PlayItemAlbumRecommendItemCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumVideoItemCardLayout;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Each view is set once; a subclass passes them in this parameter order, root first.
   */
  protected PlayItemAlbumRecommendItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout albumVideoItemCardLayout, ImageView ivVideoCover, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumVideoItemCardLayout = albumVideoItemCardLayout;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static PlayItemAlbumRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the card gets layout parameters from that parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayItemAlbumRecommendItemCardBinding>inflateInternal(inflater, R.layout.play_item_album_recommend_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static PlayItemAlbumRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayItemAlbumRecommendItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<PlayItemAlbumRecommendItemCardBinding>inflateInternal(inflater, R.layout.play_item_album_recommend_item_card, null, false, component);
  }

  public static PlayItemAlbumRecommendItemCardBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayItemAlbumRecommendItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated card view instead of inflating one.
    return (PlayItemAlbumRecommendItemCardBinding)bind(component, view, R.layout.play_item_album_recommend_item_card);
  }
}
