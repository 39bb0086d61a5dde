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

public abstract class CommunityFragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAttentionView;

  /**
   * Stores views that a concrete subclass has already found; _localFieldCount is handed to
   * ViewDataBinding as is.
   */
  protected CommunityFragmentAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvAttentionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvAttentionView = rvAttentionView;
  }

  @NonNull
  public static CommunityFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityFragmentAttentionBinding>inflateInternal(inflater, R.layout.community_fragment_attention, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached until the caller adds it.
    return ViewDataBinding.<CommunityFragmentAttentionBinding>inflateInternal(inflater, R.layout.community_fragment_attention, null, false, component);
  }

  public static CommunityFragmentAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFragmentAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast narrows the general result to this type.
    return (CommunityFragmentAttentionBinding)bind(component, view, R.layout.community_fragment_attention);
  }
}
