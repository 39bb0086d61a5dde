/*
 * Abstract binding type for intro_fragment_layout, exposing its refresh layout and recycler view
 * as final fields set once by the constructor. The static factories pair up: each overload without
 * a component fetches DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one, which inflates or binds that layout through ViewDataBinding.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jaldavan.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for intro_fragment_layout.
 */
public abstract class IntroFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIntroView;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks; both views must be
   * non-null.
   */
  protected IntroFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvIntroView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvIntroView = rvIntroView;
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntroFragmentLayoutBinding>inflateInternal(inflater, R.layout.intro_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<IntroFragmentLayoutBinding>inflateInternal(inflater, R.layout.intro_fragment_layout, null, false, component);
  }

  public static IntroFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (IntroFragmentLayoutBinding)bind(component, view, R.layout.intro_fragment_layout);
  }
}
