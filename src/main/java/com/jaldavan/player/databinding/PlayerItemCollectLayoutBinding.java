/*
 * Gives typed access to the views of the player_item_collect_layout layout, which has no bindable
 * variables, so the binding serves only as a holder for view references. The views are resolved by
 * a concrete subclass and passed to the protected constructor. The static inflate and bind
 * overloads are the entry points, and each one ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.player.R;

public abstract class PlayerItemCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout collectEpisodeLayout;

  @NonNull
  public final RecyclerView collectEpisodeRecyclerView;

  @NonNull
  public final ImageView favimg;

  @NonNull
  public final RelativeLayout rlColllectFav;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvCollectTotal;

  @NonNull
  public final TextView tvFavTitle;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount is forwarded
   * unchanged to the base class.
   */
  protected PlayerItemCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout collectEpisodeLayout,
      RecyclerView collectEpisodeRecyclerView, ImageView favimg, RelativeLayout rlColllectFav,
      ImageView topLine, TextView tvCollectName, TextView tvCollectTotal, TextView tvFavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectEpisodeLayout = collectEpisodeLayout;
    this.collectEpisodeRecyclerView = collectEpisodeRecyclerView;
    this.favimg = favimg;
    this.rlColllectFav = rlColllectFav;
    this.topLine = topLine;
    this.tvCollectName = tvCollectName;
    this.tvCollectTotal = tvCollectTotal;
    this.tvFavTitle = tvFavTitle;
  }

  @NonNull
  public static PlayerItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PlayerItemCollectLayoutBinding>inflateInternal(inflater, R.layout.player_item_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<PlayerItemCollectLayoutBinding>inflateInternal(inflater, R.layout.player_item_collect_layout, null, false, component);
  }

  public static PlayerItemCollectLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerItemCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding type for the layout id it is
    // given.
    return (PlayerItemCollectLayoutBinding)bind(component, view, R.layout.player_item_collect_layout);
  }
}
