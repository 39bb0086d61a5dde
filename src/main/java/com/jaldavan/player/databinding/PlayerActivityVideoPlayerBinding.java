/*
 * Provides typed ways to get a binding for the video player activity layout, either by inflating
 * that layout or by binding a view that was already inflated from it. The non-deprecated overloads
 * fetch the default DataBindingComponent from DataBindingUtil and pass it to the deprecated ones.
 * Those do the work through inflateInternal or ViewDataBinding.bind, keyed by the layout id. The
 * type declares no view fields or variables.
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
 * Binding for player_activity_video_player.
 */
public abstract class PlayerActivityVideoPlayerBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; the Impl subclass passes 0 because it
   * observes nothing.
   */
  protected PlayerActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlayerActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<PlayerActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.player_activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<PlayerActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.player_activity_video_player, null, false, component);
  }

  public static PlayerActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class by this layout id, so the view must come from
    // player_activity_video_player.
    return (PlayerActivityVideoPlayerBinding)bind(component, view, R.layout.player_activity_video_player);
  }
}
