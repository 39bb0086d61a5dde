/*
 * Gives typed access to the channel block title layout, with one TextView and a
 * BlockTitleViewModel variable. A subclass implements setViewModel, and the inflate and bind
 * overloads create instances from the item_channel_block_title layout. The getter returns whatever
 * was last set, so callers can read back the model an item is showing.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;
import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;

public abstract class ItemChannelBlockTitleBinding extends ViewDataBinding {
  /**
   * The title text view; its text comes from the view model's title each time bindings run.
   */
  @NonNull
  public final TextView tvBlockTitle;

  @Bindable
  protected BlockTitleViewModel mViewModel;

  protected ItemChannelBlockTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlockTitle = tvBlockTitle;
  }

  /**
   * Implementations must store the model, mark the binding dirty and request a rebind; a null
   * model is allowed.
   */
  public abstract void setViewModel(@Nullable BlockTitleViewModel viewModel);

  @Nullable
  public BlockTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChannelBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channel_block_title under root; pass attachToRoot false when a RecyclerView
    // adapter will attach the item itself.
    return ViewDataBinding.<ItemChannelBlockTitleBinding>inflateInternal(inflater, R.layout.item_channel_block_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemChannelBlockTitleBinding>inflateInternal(inflater, R.layout.item_channel_block_title, null, false, component);
  }

  @NonNull
  public static ItemChannelBlockTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBlockTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_channel_block_title.
    return (ItemChannelBlockTitleBinding)bind(component, view, R.layout.item_channel_block_title);
  }
}
