/*
 * Gives typed access to the views of the home_fragment_attention layout and creates that binding,
 * either by inflating the layout or by binding to a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those overloads call ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.home_fragment_attention and return the concrete binding the data binding library pairs
 * with that layout. The twelve view fields are final and set only in the constructor, so every
 * subclass must supply all of them when it calls super.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOnkeyAttention;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rvFolowsLayout;

  @NonNull
  public final RecyclerView rvFolowsView;

  @NonNull
  public final RecyclerView rvNominateView;

  @NonNull
  public final LinearLayout rvRecfolowsLayout;

  @NonNull
  public final RecyclerView rvRecfolowsView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvAttentionMore;

  @NonNull
  public final TextView tvAttentionTitle;

  /**
   * Views are assigned in parameter order. Three parameters are RecyclerView, three are TextView
   * and two are LinearLayout, so a subclass that swaps two views of the same type still compiles
   * but wires those fields to the wrong views.
   */
  protected HomeFragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOnkeyAttention, SmartRefreshLayout refreshLayout, LinearLayout rootLayout,
      RelativeLayout rvFolowsLayout, RecyclerView rvFolowsView, RecyclerView rvNominateView,
      LinearLayout rvRecfolowsLayout, RecyclerView rvRecfolowsView, RelativeLayout titleBar,
      Space topSpace, TextView tvAttentionMore, TextView tvAttentionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnkeyAttention = btnOnkeyAttention;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvFolowsLayout = rvFolowsLayout;
    this.rvFolowsView = rvFolowsView;
    this.rvNominateView = rvNominateView;
    this.rvRecfolowsLayout = rvRecfolowsLayout;
    this.rvRecfolowsView = rvRecfolowsView;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.tvAttentionMore = tvAttentionMore;
    this.tvAttentionTitle = tvAttentionTitle;
  }

  @NonNull
  public static HomeFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when given, it supplies layout params for the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentAttentionBinding>inflateInternal(inflater, R.layout.home_fragment_attention, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // has no parent-derived layout params.
    return ViewDataBinding.<HomeFragmentAttentionBinding>inflateInternal(inflater, R.layout.home_fragment_attention, null, false, component);
  }

  public static HomeFragmentAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_fragment_attention.
    return (HomeFragmentAttentionBinding)bind(component, view, R.layout.home_fragment_attention);
  }
}
