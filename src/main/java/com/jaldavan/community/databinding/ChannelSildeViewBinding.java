package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;
import com.stx.xhb.androidx.XBanner;

public abstract class ChannelSildeViewBinding extends ViewDataBinding {
  @NonNull
  public final XBanner xbanner;

  protected ChannelSildeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner xbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the field is final, so later code always sees the banner found at
    // construction.
    this.xbanner = xbanner;
  }

  @NonNull
  public static ChannelSildeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSildeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelSildeViewBinding>inflateInternal(inflater, R.layout.channel_silde_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelSildeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSildeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached view that the caller attaches.
    return ViewDataBinding.<ChannelSildeViewBinding>inflateInternal(inflater, R.layout.channel_silde_view, null, false, component);
  }

  public static ChannelSildeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelSildeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (ChannelSildeViewBinding)bind(component, view, R.layout.channel_silde_view);
  }
}
