/*
 * Holds the single title text view of the home_item_single_title_view layout, plus a nullable
 * SingleTitleViewModel. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads reach the library bind with the same id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass supplies setViewModel, which
 * stores the model and schedules the title to refresh.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;

/**
 * Binding of home_item_single_title_view.
 */
public abstract class HomeItemSingleTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getViewModel. It is null until a model is set, and it can be set to null again.
   */
  @Bindable
  protected SingleTitleViewModel mViewModel;

  protected HomeItemSingleTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Null is allowed. It results in a null title being pushed to tvTitle on the next rebind.
   */
  public abstract void setViewModel(@Nullable SingleTitleViewModel viewModel);

  @Nullable
  public SingleTitleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new view is added to root. When it is false, root is used
   * only to build layout parameters.
   */
  @NonNull
  public static HomeItemSingleTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSingleTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemSingleTitleViewBinding>inflateInternal(inflater, R.layout.home_item_single_title_view, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent and leaves it unattached.
   */
  @NonNull
  public static HomeItemSingleTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSingleTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemSingleTitleViewBinding>inflateInternal(inflater, R.layout.home_item_single_title_view, null, false, component);
  }

  /**
   * Attaches a binding to an existing view that was inflated from home_item_single_title_view.
   */
  public static HomeItemSingleTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSingleTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemSingleTitleViewBinding)bind(component, view, R.layout.home_item_single_title_view);
  }
}
