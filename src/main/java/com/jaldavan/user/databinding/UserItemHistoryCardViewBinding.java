/*
 * Gives typed access to a history card's outer layout and cover image and holds the
 * HistoryManagerCardViewModel behind the card. Instances come from inflate or bind. setViewModel,
 * implemented by the subclass, stores the model and schedules a rebind, while getViewModel returns
 * whatever was stored last.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

/**
 * Binding for user_item_history_card_view: one card of the mine tab's history strip.
 */
public abstract class UserItemHistoryCardViewBinding extends ViewDataBinding {
  /**
   * The binding sets no content or listener on this layout or on ivHistoryCover; only a title text
   * view is filled from the model.
   */
  @NonNull
  public final LinearLayout itemHistoryLayout;

  @NonNull
  public final ImageView ivHistoryCover;

  /**
   * Null until setViewModel is called, and a null model makes the title view receive null.
   */
  @Bindable
  protected HistoryManagerCardViewModel mViewModel;

  protected UserItemHistoryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemHistoryLayout, ImageView ivHistoryCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHistoryLayout = itemHistoryLayout;
    this.ivHistoryCover = ivHistoryCover;
  }

  public abstract void setViewModel(@Nullable HistoryManagerCardViewModel viewModel);

  @Nullable
  public HistoryManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Give the parent with attachToRoot false to have layout params resolved against it without
   * attaching the view.
   */
  @NonNull
  public static UserItemHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemHistoryCardViewBinding>inflateInternal(inflater, R.layout.user_item_history_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using DataBindingUtil's default component.
   */
  @NonNull
  public static UserItemHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserItemHistoryCardViewBinding>inflateInternal(inflater, R.layout.user_item_history_card_view, null, false, component);
  }

  /**
   * Use for a view already inflated from this layout; the cast assumes that layout id.
   */
  public static UserItemHistoryCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemHistoryCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemHistoryCardViewBinding)bind(component, view, R.layout.user_item_history_card_view);
  }
}
