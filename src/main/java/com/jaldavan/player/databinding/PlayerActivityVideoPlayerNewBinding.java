/*
 * Provides typed entry points that inflate the new video player activity layout or bind a view
 * already inflated from it. Each non-deprecated overload adds the default DataBindingComponent and
 * forwards to its deprecated twin. The twin calls inflateInternal or ViewDataBinding.bind with
 * R.layout.player_activity_video_player_new. The class holds no view fields and no variables.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaldavan.player.R;

/**
 * Binding for player_activity_video_player_new.
 */
public abstract class PlayerActivityVideoPlayerNewBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes a local field count of 0, because it watches no observables.
   */
  protected PlayerActivityVideoPlayerNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayerActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent; either way, root provides the layout
    // params.
    return ViewDataBinding.<PlayerActivityVideoPlayerNewBinding>inflateInternal(inflater, R.layout.player_activity_video_player_new, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<PlayerActivityVideoPlayerNewBinding>inflateInternal(inflater, R.layout.player_activity_video_player_new, null, false, component);
  }

  public static PlayerActivityVideoPlayerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityVideoPlayerNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view has to be the root of
    // player_activity_video_player_new.
    return (PlayerActivityVideoPlayerNewBinding)bind(component, view, R.layout.player_activity_video_player_new);
  }
}
