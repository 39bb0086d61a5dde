/*
 * Binds the player_view_collect_expand_layout layout and exposes its pull-to-refresh container and
 * its RecyclerView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is passed,
 * DataBindingUtil's default component is used. ExpandAlbumGridEpisodeFragment and
 * ExpandEpisodeFragment use it to host their episode lists.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PlayerViewCollectExpandLayoutBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvCollectVideoView;

  /**
   * A concrete subclass supplies the views it found in the inflated root, and the base class keeps
   * the component, the root and the count of observed fields.
   */
  protected PlayerViewCollectExpandLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvCollectVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollectVideoView = rvCollectVideoView;
  }

  public static PlayerViewCollectExpandLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewCollectExpandLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated layout is added to root; the overload below passes a
    // null root and false, so nothing is attached.
    return ViewDataBinding.<PlayerViewCollectExpandLayoutBinding>inflateInternal(inflater, R.layout.player_view_collect_expand_layout, root, attachToRoot, component);
  }

  public static PlayerViewCollectExpandLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewCollectExpandLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PlayerViewCollectExpandLayoutBinding>inflateInternal(inflater, R.layout.player_view_collect_expand_layout, null, false, component);
  }

  public static PlayerViewCollectExpandLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewCollectExpandLayoutBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from player_view_collect_expand_layout, because the
    // base bind looks up the binding by that layout id.
    return (PlayerViewCollectExpandLayoutBinding)bind(component, view, R.layout.player_view_collect_expand_layout);
  }
}
