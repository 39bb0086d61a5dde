/*
 * Declares the binding for the horizontal recommendation card layout: it holds the card's five
 * views and the bound VideoCardViewModel, and offers static factories that either inflate
 * item_common_horizontal_rec_card or attach to a view already inflated from it. Each factory
 * without a component argument looks up DataBindingUtil's default component and passes it to its
 * deprecated twin, which does the work. The concrete subclass supplies setViewModel and decides
 * which views follow the model.
 */
package com.jaldavan.common.databinding;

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

import com.jaldavan.common.R;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.views.CommonCustomTextView;

public abstract class ItemCommonHorizontalRecCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RelativeLayout playerItemCardLayout;

  @NonNull
  public final TextView tvRelatePlaycount;

  @NonNull
  public final CommonCustomTextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Written only by the subclass's setViewModel, and getViewModel returns it as is, so it stays
   * null until a model is set.
   */
  @Bindable
  protected VideoCardViewModel mViewModel;

  protected ItemCommonHorizontalRecCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoCover, RelativeLayout playerItemCardLayout,
      TextView tvRelatePlaycount, CommonCustomTextView tvVideoTime, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.playerItemCardLayout = playerItemCardLayout;
    this.tvRelatePlaycount = tvRelatePlaycount;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass, not at the moment of the call.
   */
  public abstract void setViewModel(@Nullable VideoCardViewModel viewModel);

  @Nullable
  public VideoCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommonHorizontalRecCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonHorizontalRecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated view gets no layout params from a
    // parent and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemCommonHorizontalRecCardBinding>inflateInternal(inflater, R.layout.item_common_horizontal_rec_card, null, false, component);
  }

  @NonNull
  public static ItemCommonHorizontalRecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonHorizontalRecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonHorizontalRecCardBinding>inflateInternal(inflater, R.layout.item_common_horizontal_rec_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonHorizontalRecCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonHorizontalRecCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the card layout, since the result of the layout-specific bind is
    // cast straight to this type.
    return (ItemCommonHorizontalRecCardBinding)bind(component, view, R.layout.item_common_horizontal_rec_card);
  }
}
