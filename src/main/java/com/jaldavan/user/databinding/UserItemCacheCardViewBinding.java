/*
 * Binding for one cache card item, whose views are driven by a CacheCardViewModel instead of being
 * exposed as fields. The model is held in the @Bindable field mViewModel and read back through
 * getViewModel. It is set through the abstract setViewModel, which the concrete class implements
 * to mark the binding dirty. The inflate and bind overloads create or wrap a tree of
 * R.layout.user_item_cache_card_view, and the non-deprecated ones supply the default component.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.login.CacheCardViewModel;

/**
 * Binding for user_item_cache_card_view: one cached video.
 */
public abstract class UserItemCacheCardViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. It may be null, in which case executeBindings passes
   * null to every view.
   */
  @Bindable
  protected CacheCardViewModel mViewModel;

  protected UserItemCacheCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CacheCardViewModel viewModel);

  /**
   * Returns the last model set, or null before any has been set.
   */
  @Nullable
  public CacheCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemCacheCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCacheCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemCacheCardViewBinding>inflateInternal(inflater, R.layout.user_item_cache_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemCacheCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCacheCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the card comes back detached.
    return ViewDataBinding.<UserItemCacheCardViewBinding>inflateInternal(inflater, R.layout.user_item_cache_card_view, null, false, component);
  }

  public static UserItemCacheCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemCacheCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of this layout. The result is narrowed from the library's general type.
    return (UserItemCacheCardViewBinding)bind(component, view, R.layout.user_item_cache_card_view);
  }
}
