/*
 * Data-binding class for the notice_fav_comment layout, exposing its list, its pull-to-refresh
 * container and its title bar as final fields. Each inflate overload without a component fills in
 * DataBindingUtil's default component and ends in inflateInternal with this layout id. bind()
 * casts the binding that is found or created for an existing view of the same layout.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * It is abstract, so callers get instances only through the static inflate and bind methods; this
 * class declares no bindable variables.
 */
public abstract class NoticeFavCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleTv;

  /**
   * The three view references arrive already resolved from the layout and are assigned once, so
   * they never change for the life of the binding.
   */
  protected NoticeFavCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static NoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so inflating, parenting and
    // attaching follow the given root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notice_fav_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeFavCommentBinding>inflateInternal(inflater, R.layout.notice_fav_comment, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and attachToRoot false, so the caller has to add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notice_fav_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeFavCommentBinding>inflateInternal(inflater, R.layout.notice_fav_comment, null, false, component);
  }

  public static NoticeFavCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NoticeFavCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that must already be inflated from
    // notice_fav_comment; the cast assumes that layout.
    return (NoticeFavCommentBinding)bind(component, view, R.layout.notice_fav_comment);
  }
}
