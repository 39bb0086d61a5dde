/*
 * Holds typed references to the views of the home_item_advert_free_view layout and a bindable
 * AdFreeViewModel. Every inflate and bind overload funnels into ViewDataBinding with this same
 * layout id and a binding component, so the object returned is the concrete subclass the data
 * binding runtime picks for that layout. Callers obtain an instance first and then push data in
 * through setViewModel.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;

public abstract class HomeItemAdvertFreeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView adFreeButton;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected AdFreeViewModel mViewModel;

  /**
   * Takes views already located by the subclass, in the order it passes them, and keeps them in
   * final fields for the binding's whole lifetime.
   */
  protected HomeItemAdvertFreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adFreeButton, ImageView poster, RelativeLayout root, TextView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFreeButton = adFreeButton;
    this.poster = poster;
    this.root = root;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable AdFreeViewModel viewModel);

  @Nullable
  public AdFreeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static HomeItemAdvertFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvertFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemAdvertFreeViewBinding>inflateInternal(inflater, R.layout.home_item_advert_free_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAdvertFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvertFreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemAdvertFreeViewBinding>inflateInternal(inflater, R.layout.home_item_advert_free_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_item_advert_free_view instead of inflating a new one.
   */
  public static HomeItemAdvertFreeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAdvertFreeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemAdvertFreeViewBinding)bind(component, view, R.layout.home_item_advert_free_view);
  }
}
