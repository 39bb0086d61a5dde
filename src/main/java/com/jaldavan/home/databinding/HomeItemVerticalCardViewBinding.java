/*
 * Holds typed references to the cover image and title of the home_item_vertical_card_view layout
 * plus a bindable VerticalVideoCardViewModel. Every inflate and bind overload passes this layout
 * id and a binding component to ViewDataBinding, which returns the concrete subclass for the
 * layout. Callers obtain an instance and then provide data with setViewModel.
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

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeItemVerticalCardViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCoverBg;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VerticalVideoCardViewModel mViewModel;

  /**
   * Keeps the two views passed by the subclass in final fields for the binding's lifetime.
   */
  protected HomeItemVerticalCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivCoverBg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoverBg = ivCoverBg;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VerticalVideoCardViewModel viewModel);

  @Nullable
  public VerticalVideoCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot false means root only supplies layout
   * parameters.
   */
  @NonNull
  public static HomeItemVerticalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemVerticalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemVerticalCardViewBinding>inflateInternal(inflater, R.layout.home_item_vertical_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemVerticalCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  @Deprecated
  public static HomeItemVerticalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemVerticalCardViewBinding>inflateInternal(inflater, R.layout.home_item_vertical_card_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_item_vertical_card_view instead of inflating one.
   */
  public static HomeItemVerticalCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemVerticalCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemVerticalCardViewBinding)bind(component, view, R.layout.home_item_vertical_card_view);
  }
}
