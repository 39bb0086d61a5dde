/*
 * Gives typed access to the five views of the comment_fragment_layout layout: the root, a text
 * view, a RecyclerView, a SmartRefreshLayout and an inner RelativeLayout. The static inflate and
 * bind overloads all lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.comment_fragment_layout. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the found views through the protected
 * constructor.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final RecyclerView dialogBottomsheetRvLists;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * The views arrive already located. A subclass must pass them in this parameter order.
   */
  protected CommentFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout commentLayout, TextView commentTv,
      RecyclerView dialogBottomsheetRvLists, SmartRefreshLayout refreshLayout,
      RelativeLayout rlComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentTv = commentTv;
    this.dialogBottomsheetRvLists = dialogBottomsheetRvLists;
    this.refreshLayout = refreshLayout;
    this.rlComment = rlComment;
  }

  @NonNull
  public static CommentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is attached to root. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentFragmentLayoutBinding>inflateInternal(inflater, R.layout.comment_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root's layout parameters are not resolved, and the caller
    // must add the view itself.
    return ViewDataBinding.<CommentFragmentLayoutBinding>inflateInternal(inflater, R.layout.comment_fragment_layout, null, false, component);
  }

  public static CommentFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated comment_fragment_layout. The result is cast to this
    // type.
    return (CommentFragmentLayoutBinding)bind(component, view, R.layout.comment_fragment_layout);
  }
}
