package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommunityFragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDailyView;

  /**
   * Takes views already located by a concrete subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected CommunityFragmentRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvDailyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvDailyView = rvDailyView;
  }

  @NonNull
  public static CommunityFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: a null root leaves the layout detached
    // whatever attachToRoot says.
    return ViewDataBinding.<CommunityFragmentRecommendBinding>inflateInternal(inflater, R.layout.community_fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; adding the root to a container is left to the caller.
    return ViewDataBinding.<CommunityFragmentRecommendBinding>inflateInternal(inflater, R.layout.community_fragment_recommend, null, false, component);
  }

  public static CommunityFragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFragmentRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the layout-id lookup returns for community_fragment_recommend.
    return (CommunityFragmentRecommendBinding)bind(component, view, R.layout.community_fragment_recommend);
  }
}
