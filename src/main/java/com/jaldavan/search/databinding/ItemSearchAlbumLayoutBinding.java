/*
 * Typed binding for a search album row. It holds a card layout, a play button, a cover, and text
 * views for title, director, actor and year, plus an AlbumDetailCardViewModel variable. Callers
 * inflate or bind through the static entry points, then call setViewModel. The concrete
 * ItemSearchAlbumLayoutBindingImpl stores the model in mViewModel and schedules a rebind that
 * writes its text into the views. Overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.search.R;

public abstract class ItemSearchAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout albumItemCardLayout;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvYear;

  @Bindable
  protected AlbumDetailCardViewModel mViewModel;

  protected ItemSearchAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout albumItemCardLayout, TextView btnPlay,
      ImageView ivCover, TextView tvActor, TextView tvAlbumTitle, TextView tvDirector,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumItemCardLayout = albumItemCardLayout;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.tvActor = tvActor;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvDirector = tvDirector;
    this.tvYear = tvYear;
  }

  /**
   * Stores the model and schedules a rebind. Null is allowed and leaves the title empty.
   */
  public abstract void setViewModel(@Nullable AlbumDetailCardViewModel viewModel);

  @Nullable
  public AlbumDetailCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component, attaching to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemSearchAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAlbumLayoutBinding>inflateInternal(inflater, R.layout.item_search_album_layout, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemSearchAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAlbumLayoutBinding>inflateInternal(inflater, R.layout.item_search_album_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_search_album_layout.
   */
  public static ItemSearchAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAlbumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchAlbumLayoutBinding)bind(component, view, R.layout.item_search_album_layout);
  }
}
