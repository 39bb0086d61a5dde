/*
 * Holds typed references to the two views of the addmore_view_download_expand_layout layout: a
 * SmartRefreshLayout and the RecyclerView that DownloadExpandAlbumGridEpisodeFragment fills with
 * its linear or grid episode list. Its static inflate and bind methods create an instance. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(), and all of them resolve through
 * ViewDataBinding using this layout's id.
 */
package com.jaldavan.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.download.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AddmoreViewDownloadExpandLayoutBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollectVideoView;

  /**
   * refreshLayout and rvCollectVideoView are set once here and never change for the life of the
   * binding.
   */
  protected AddmoreViewDownloadExpandLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvCollectVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollectVideoView = rvCollectVideoView;
  }

  /**
   * Inflates under an optional parent, attaching the result to root when attachToRoot is true.
   */
  @NonNull
  public static AddmoreViewDownloadExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddmoreViewDownloadExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddmoreViewDownloadExpandLayoutBinding>inflateInternal(inflater, R.layout.addmore_view_download_expand_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds binding.getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AddmoreViewDownloadExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddmoreViewDownloadExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddmoreViewDownloadExpandLayoutBinding>inflateInternal(inflater, R.layout.addmore_view_download_expand_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating new views.
   */
  public static AddmoreViewDownloadExpandLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddmoreViewDownloadExpandLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from addmore_view_download_expand_layout.
    return (AddmoreViewDownloadExpandLayoutBinding)bind(component, view, R.layout.addmore_view_download_expand_layout);
  }
}
