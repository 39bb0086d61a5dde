/*
 * Holds typed references to the views of the item_search_horizontal_video_card layout (five of
 * them, one a CommonCustomTextView) and a bindable UserCardSubVideoViewModel slot. The static
 * factories inflate or bind that layout through ViewDataBinding and return the subclass, which
 * finds the views and implements setViewModel.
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

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.search.R;
import com.jaldavan.search.bean.UserCardSubVideoViewModel;

public abstract class ItemSearchHorizontalVideoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final CommonCustomTextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout videoCoverLayout;

  @NonNull
  public final RelativeLayout videoItemCardLayout;

  /**
   * Set by the subclass's setViewModel. Its title is the only value the subclass binds.
   */
  @Bindable
  protected UserCardSubVideoViewModel mViewModel;

  /**
   * Takes the views in the order the subclass casts them from its bindings array: cover image,
   * time text, title, cover layout, card root.
   */
  protected ItemSearchHorizontalVideoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoCover, CommonCustomTextView tvVideoTime,
      TextView tvVideoTitle, RelativeLayout videoCoverLayout, RelativeLayout videoItemCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoCoverLayout = videoCoverLayout;
    this.videoItemCardLayout = videoItemCardLayout;
  }

  /**
   * Marks the model dirty and schedules a rebind, so the title view updates on the next pass.
   */
  public abstract void setViewModel(@Nullable UserCardSubVideoViewModel viewModel);

  @Nullable
  public UserCardSubVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant. When attachToRoot is true, the card becomes a child of root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.item_search_horizontal_video_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHorizontalVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHorizontalVideoCardBinding>inflateInternal(inflater, R.layout.item_search_horizontal_video_card, null, false, component);
  }

  public static ItemSearchHorizontalVideoCardBinding bind(@NonNull View view) {
    // The view must be this layout's root, since the lookup uses
    // R.layout.item_search_horizontal_video_card and the result is cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHorizontalVideoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchHorizontalVideoCardBinding)bind(component, view, R.layout.item_search_horizontal_video_card);
  }
}
