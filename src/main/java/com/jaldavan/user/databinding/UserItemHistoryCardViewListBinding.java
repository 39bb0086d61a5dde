/*
 * Gives typed access to the views of the user_item_history_card_view_list layout and holds the
 * HistoryManagerCardViewModel those views show. Every static inflate overload ends in
 * inflateInternal with that one layout resource, and the bind overloads wrap a view that was
 * already inflated from it. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do. A concrete subclass supplies
 * setViewModel, which stores into mViewModel, and getViewModel only reads that field back.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public abstract class UserItemHistoryCardViewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsSelectImg;

  @NonNull
  public final LinearLayout itemHistoryLayout;

  @NonNull
  public final ImageView ivHistoryCover;

  @NonNull
  public final TextView rateTextView;

  /**
   * Written only through the subclass's setViewModel; it stays null until a model is set, so
   * getViewModel can return null.
   */
  @Bindable
  protected HistoryManagerCardViewModel mViewModel;

  /**
   * The four view references are fixed here once and never reassigned, so callers may hold them
   * for the life of the binding; _localFieldCount goes straight to ViewDataBinding.
   */
  protected UserItemHistoryCardViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsSelectImg, LinearLayout itemHistoryLayout,
      ImageView ivHistoryCover, TextView rateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsSelectImg = goodsSelectImg;
    this.itemHistoryLayout = itemHistoryLayout;
    this.ivHistoryCover = ivHistoryCover;
    this.rateTextView = rateTextView;
  }

  public abstract void setViewModel(@Nullable HistoryManagerCardViewModel viewModel);

  @Nullable
  public HistoryManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemHistoryCardViewListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHistoryCardViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and leaves the
    // inflated card unattached; with true, it adds the card to root.
    return ViewDataBinding.<UserItemHistoryCardViewListBinding>inflateInternal(inflater, R.layout.user_item_history_card_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemHistoryCardViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHistoryCardViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<UserItemHistoryCardViewListBinding>inflateInternal(inflater, R.layout.user_item_history_card_view_list, null, false, component);
  }

  public static UserItemHistoryCardViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemHistoryCardViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the lookup matches this layout, and the result is cast to this
    // type, so the view must come from user_item_history_card_view_list.
    return (UserItemHistoryCardViewListBinding)bind(component, view, R.layout.user_item_history_card_view_list);
  }
}
