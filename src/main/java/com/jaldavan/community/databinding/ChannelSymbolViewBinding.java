package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;

public abstract class ChannelSymbolViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChartFilm;

  @NonNull
  public final TextView tvChartHanju;

  @NonNull
  public final TextView tvChartMeiju;

  @NonNull
  public final TextView tvChartTv;

  /**
   * The four TextView arguments are in alphabetical field order; since they share one type, a
   * subclass passing them in another order compiles but assigns the wrong views.
   */
  protected ChannelSymbolViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChartFilm, TextView tvChartHanju, TextView tvChartMeiju, TextView tvChartTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChartFilm = tvChartFilm;
    this.tvChartHanju = tvChartHanju;
    this.tvChartMeiju = tvChartMeiju;
    this.tvChartTv = tvChartTv;
  }

  @NonNull
  public static ChannelSymbolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSymbolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so attaching follows LayoutInflater's rules for
    // the given parent.
    return ViewDataBinding.<ChannelSymbolViewBinding>inflateInternal(inflater, R.layout.channel_symbol_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelSymbolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSymbolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelSymbolViewBinding>inflateInternal(inflater, R.layout.channel_symbol_view, null, false, component);
  }

  public static ChannelSymbolViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelSymbolViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the lookup returns for channel_symbol_view.
    return (ChannelSymbolViewBinding)bind(component, view, R.layout.channel_symbol_view);
  }
}
