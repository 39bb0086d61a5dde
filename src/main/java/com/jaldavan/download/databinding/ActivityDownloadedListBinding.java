/*
 * Holds typed references to the views of the activity_downloaded_list layout: a title, an
 * add-episode row, one list, an empty-state block, and bottom bars for cache size and edit
 * actions. Its static inflate and bind methods create an instance. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. Those pass this layout's id to ViewDataBinding. ActivityDownloadedListBindingImpl fills the
 * final fields through the protected constructor.
 */
package com.jaldavan.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.download.R;

public abstract class ActivityDownloadedListBinding extends ViewDataBinding {

  /**
   * The view fields are final and set once in the constructor, so they always refer to the views
   * of one inflated layout.
   */
  @NonNull
  public final RelativeLayout addEpisodeLayout;

  @NonNull
  public final RecyclerView alivcCacheVideoRecyclerView;

  @NonNull
  public final FrameLayout alivcFlCacheBottom;

  @NonNull
  public final LinearLayout alivcFlEditBottom;

  @NonNull
  public final ProgressBar alivcProgressBarHealthy;

  @NonNull
  public final TitleView alivcTitle;

  @NonNull
  public final TextView alivcTvAllSelected;

  @NonNull
  public final TextView alivcTvCacheSize;

  @NonNull
  public final TextView alivcTvDelete;

  @NonNull
  public final TextView emptyMsgTextView;

  @NonNull
  public final RelativeLayout imgAddEpisode;

  @NonNull
  public final LinearLayout noCacheVideoLayout;

  /**
   * The parameters after _localFieldCount are matched by position.
   * ActivityDownloadedListBindingImpl passes its views in this exact order, so addEpisodeLayout
   * and imgAddEpisode, both RelativeLayouts, would silently swap if their order changed.
   */
  protected ActivityDownloadedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addEpisodeLayout, RecyclerView alivcCacheVideoRecyclerView,
      FrameLayout alivcFlCacheBottom, LinearLayout alivcFlEditBottom, ProgressBar alivcProgressBarHealthy,
      TitleView alivcTitle, TextView alivcTvAllSelected, TextView alivcTvCacheSize,
      TextView alivcTvDelete, TextView emptyMsgTextView, RelativeLayout imgAddEpisode,
      LinearLayout noCacheVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEpisodeLayout = addEpisodeLayout;
    this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
    this.alivcFlCacheBottom = alivcFlCacheBottom;
    this.alivcFlEditBottom = alivcFlEditBottom;
    this.alivcProgressBarHealthy = alivcProgressBarHealthy;
    this.alivcTitle = alivcTitle;
    this.alivcTvAllSelected = alivcTvAllSelected;
    this.alivcTvCacheSize = alivcTvCacheSize;
    this.alivcTvDelete = alivcTvDelete;
    this.emptyMsgTextView = emptyMsgTextView;
    this.imgAddEpisode = imgAddEpisode;
    this.noCacheVideoLayout = noCacheVideoLayout;
  }

  /**
   * Inflates the layout under an optional parent. When attachToRoot is true, the result is added
   * to root.
   */
  @NonNull
  public static ActivityDownloadedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic inflateInternal call returns the typed binding directly.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadedListBinding>inflateInternal(inflater, R.layout.activity_downloaded_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityDownloadedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false attachToRoot for that reason.
    return ViewDataBinding.<ActivityDownloadedListBinding>inflateInternal(inflater, R.layout.activity_downloaded_list, null, false, component);
  }

  /**
   * Builds a binding around a view that has already been inflated.
   */
  public static ActivityDownloadedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it, so the view must come from
    // activity_downloaded_list.
    return (ActivityDownloadedListBinding)bind(component, view, R.layout.activity_downloaded_list);
  }
}
