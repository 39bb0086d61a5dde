/*
 * Gives typed access to the favourite card's selection image and title view and holds the
 * FavoritesCardViewModel the card shows. Callers build an instance through inflate or bind, then
 * pass a view model to setViewModel. The subclass implements setViewModel by storing the model and
 * scheduling a rebind, and getViewModel reads it back.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

/**
 * Binding for user_item_favorites_card_view: one favourite.
 */
public abstract class UserItemFavoritesCardViewBinding extends ViewDataBinding {
  /**
   * Filled from the goods_select_img id only; the binding never sets its image or listener, so its
   * state is left to code holding this binding.
   */
  @NonNull
  public final ImageView goodsSelectImg;

  /**
   * Receives the view model's title each time bindings run with a dirty bit set.
   */
  @NonNull
  public final TextView tvFavItemTitle;

  /**
   * Stays null until setViewModel runs; a null value makes the bound views receive null.
   */
  @Bindable
  protected FavoritesCardViewModel mViewModel;

  protected UserItemFavoritesCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView goodsSelectImg, TextView tvFavItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsSelectImg = goodsSelectImg;
    this.tvFavItemTitle = tvFavItemTitle;
  }

  public abstract void setViewModel(@Nullable FavoritesCardViewModel viewModel);

  @Nullable
  public FavoritesCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemFavoritesCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed through to the binding adapters; the shorter overloads pass
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static UserItemFavoritesCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemFavoritesCardViewBinding>inflateInternal(inflater, R.layout.user_item_favorites_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemFavoritesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemFavoritesCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserItemFavoritesCardViewBinding>inflateInternal(inflater, R.layout.user_item_favorites_card_view, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout; the cast assumes the view came from
   * user_item_favorites_card_view.
   */
  public static UserItemFavoritesCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemFavoritesCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemFavoritesCardViewBinding)bind(component, view, R.layout.user_item_favorites_card_view);
  }
}
