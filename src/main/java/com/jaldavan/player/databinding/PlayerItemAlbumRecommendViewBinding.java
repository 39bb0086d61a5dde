/*
 * Declares the album recommendation section binding. Its single public view is the RecyclerView
 * that lists recommendations. The subclass passes that view in, and it is kept as a final field.
 * The static helpers inflate player_item_album_recommend_view or bind an existing view of it. The
 * non-deprecated overloads add the default DataBindingComponent and delegate to the deprecated
 * ones.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jaldavan.player.R;

/**
 * Binding for player_item_album_recommend_view.
 */
public abstract class PlayerItemAlbumRecommendViewBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can set an adapter or layout manager on it straight from the
   * binding.
   */
  @NonNull
  public final RecyclerView albumRecommandRecyclerView;

  /**
   * The Impl subclass passes 0 for the local field count and gives the RecyclerView from slot 1.
   */
  protected PlayerItemAlbumRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView albumRecommandRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecommandRecyclerView = albumRecommandRecyclerView;
  }

  @NonNull
  public static PlayerItemAlbumRecommendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemAlbumRecommendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, the inflated view is added to
    // it.
    return ViewDataBinding.<PlayerItemAlbumRecommendViewBinding>inflateInternal(inflater, R.layout.player_item_album_recommend_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerItemAlbumRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemAlbumRecommendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the view goes.
    return ViewDataBinding.<PlayerItemAlbumRecommendViewBinding>inflateInternal(inflater, R.layout.player_item_album_recommend_view, null, false, component);
  }

  public static PlayerItemAlbumRecommendViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerItemAlbumRecommendViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by the layout id, so the view must be the root of this
    // layout.
    return (PlayerItemAlbumRecommendViewBinding)bind(component, view, R.layout.player_item_album_recommend_view);
  }
}
