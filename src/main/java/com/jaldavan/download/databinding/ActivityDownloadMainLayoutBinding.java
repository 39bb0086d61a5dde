/*
 * Holds typed references to the views of the activity_download_main_layout layout: two lists,
 * their title rows, an empty-state block, and bottom bars for cache size and edit actions. Its
 * static inflate and bind methods create an instance. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component. Those
 * call ViewDataBinding.inflateInternal or bind with this layout's id.
 * ActivityDownloadMainLayoutBindingImpl finds the views by id and fills the final fields through
 * the protected constructor.
 */
package com.jaldavan.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.download.R;

public abstract class ActivityDownloadMainLayoutBinding extends ViewDataBinding {

  /**
   * Every view field is final and assigned once in the constructor. An instance therefore always
   * points at the views of the single layout it was created from.
   */
  @NonNull
  public final RecyclerView alivcCacheVideoRecyclerView;

  @NonNull
  public final RecyclerView alivcDownloadedVideoRecyclerView;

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
  public final TextView lvDownlodedTitle;

  @NonNull
  public final LinearLayout lvDownlodingTitle;

  @NonNull
  public final LinearLayout noCacheVideoLayout;

  @NonNull
  public final TextView tvDownloadingNum;

  /**
   * The order of the view parameters is fixed. ActivityDownloadMainLayoutBindingImpl passes its
   * looked-up views positionally, so reordering parameters here without matching the caller would
   * put the wrong view into a field. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityDownloadMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView alivcCacheVideoRecyclerView,
      RecyclerView alivcDownloadedVideoRecyclerView, FrameLayout alivcFlCacheBottom,
      LinearLayout alivcFlEditBottom, ProgressBar alivcProgressBarHealthy, TitleView alivcTitle,
      TextView alivcTvAllSelected, TextView alivcTvCacheSize, TextView alivcTvDelete,
      TextView emptyMsgTextView, TextView lvDownlodedTitle, LinearLayout lvDownlodingTitle,
      LinearLayout noCacheVideoLayout, TextView tvDownloadingNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
    this.alivcDownloadedVideoRecyclerView = alivcDownloadedVideoRecyclerView;
    this.alivcFlCacheBottom = alivcFlCacheBottom;
    this.alivcFlEditBottom = alivcFlEditBottom;
    this.alivcProgressBarHealthy = alivcProgressBarHealthy;
    this.alivcTitle = alivcTitle;
    this.alivcTvAllSelected = alivcTvAllSelected;
    this.alivcTvCacheSize = alivcTvCacheSize;
    this.alivcTvDelete = alivcTvDelete;
    this.emptyMsgTextView = emptyMsgTextView;
    this.lvDownlodedTitle = lvDownlodedTitle;
    this.lvDownlodingTitle = lvDownlodingTitle;
    this.noCacheVideoLayout = noCacheVideoLayout;
    this.tvDownloadingNum = tvDownloadingNum;
  }

  /**
   * Inflates the layout under an optional parent. When attachToRoot is true, the new views are
   * added to root.
   */
  @NonNull
  public static ActivityDownloadMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts through the generic inflateInternal, so the result is typed without an explicit cast at
   * the call site.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadMainLayoutBinding>inflateInternal(inflater, R.layout.activity_download_main_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. The layout's root view does not get its layout
   * parameters from any container.
   */
  @NonNull
  public static ActivityDownloadMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot mean the caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityDownloadMainLayoutBinding>inflateInternal(inflater, R.layout.activity_download_main_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ActivityDownloadMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id and casts it. The view must come from
    // activity_download_main_layout for the cast to succeed.
    return (ActivityDownloadMainLayoutBinding)bind(component, view, R.layout.activity_download_main_layout);
  }
}
