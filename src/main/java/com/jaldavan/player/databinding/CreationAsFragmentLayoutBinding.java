/*
 * Gives typed access to the views of creation_as_fragment_layout, which are two RelativeLayouts, a
 * LineChart and a SmartRefreshLayout. It also holds a bindable CreationAsDataBean view model. The
 * static inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.creation_as_fragment_layout, using DataBindingUtil.getDefaultComponent() when no
 * component is given. Subclasses pass in the found views and implement setViewModel.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.bean.CreationAsDataBean;
import com.jaldavan.player.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CreationAsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout countLv;

  @NonNull
  public final RelativeLayout durationLv;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Starts as null and holds whatever bean was last given to setViewModel.
   */
  @Bindable
  protected CreationAsDataBean mViewModel;

  /**
   * The views are already located when they arrive. A subclass must pass them in this order.
   */
  protected CreationAsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout countLv, RelativeLayout durationLv, LineChart lineChart,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countLv = countLv;
    this.durationLv = durationLv;
    this.lineChart = lineChart;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations receive the bean, which may be null, and must store it in mViewModel for
   * getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable CreationAsDataBean viewModel);

  @Nullable
  public CreationAsDataBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreationAsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreationAsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreationAsFragmentLayoutBinding>inflateInternal(inflater, R.layout.creation_as_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreationAsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreationAsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout parameters are not resolved, and the caller
    // adds the view.
    return ViewDataBinding.<CreationAsFragmentLayoutBinding>inflateInternal(inflater, R.layout.creation_as_fragment_layout, null, false, component);
  }

  public static CreationAsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreationAsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated creation_as_fragment_layout. The result is cast to this
    // type.
    return (CreationAsFragmentLayoutBinding)bind(component, view, R.layout.creation_as_fragment_layout);
  }
}
