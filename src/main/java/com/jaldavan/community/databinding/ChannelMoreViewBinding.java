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

public abstract class ChannelMoreViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBlockView;

  protected ChannelMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBlockView = rvBlockView;
  }

  @NonNull
  public static ChannelMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with root null it stays
    // detached.
    return ViewDataBinding.<ChannelMoreViewBinding>inflateInternal(inflater, R.layout.channel_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelMoreViewBinding>inflateInternal(inflater, R.layout.channel_more_view, null, false, component);
  }

  public static ChannelMoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup choose the class registered for channel_more_view; the
    // cast narrows its ViewDataBinding result.
    return (ChannelMoreViewBinding)bind(component, view, R.layout.channel_more_view);
  }
}
