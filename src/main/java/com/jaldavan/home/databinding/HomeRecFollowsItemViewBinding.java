/*
 * Gives typed access to the five views with ids in the follows item layout and holds its one data
 * variable, a RecFollowsViewModel. The concrete subclass implements setViewModel so that setting
 * the model both stores it in mViewModel and schedules a rebind, which writes the model's title
 * into tvTitle. The inflate overloads all end in inflateInternal with
 * R.layout.home_rec_follows_item_view, and bind wraps a view that is already inflated. The
 * overloads without a component use the default component.
 */
package com.jaldavan.home.databinding;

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

import com.jaldavan.home.R;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of home_rec_follows_item_view.
 */
public abstract class HomeRecFollowsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView attentionAvatar;

  @NonNull
  public final ImageView btnAttention;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideosCount;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set, and null is a
   * legal value.
   */
  @Bindable
  protected RecFollowsViewModel mViewModel;

  protected HomeRecFollowsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView attentionAvatar,
      ImageView btnAttention,
      TextView tvFansCount,
      TextView tvTitle,
      TextView tvVideosCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionAvatar = attentionAvatar;
    this.btnAttention = btnAttention;
    this.tvFansCount = tvFansCount;
    this.tvTitle = tvTitle;
    this.tvVideosCount = tvVideosCount;
  }

  /**
   * An implementation must store the model and request a rebind; storing it alone would leave the
   * views stale.
   */
  public abstract void setViewModel(@Nullable RecFollowsViewModel viewModel);

  @Nullable
  public RecFollowsViewModel getViewModel() {
    // Returns the last model set, which is not necessarily the one already drawn if a rebind is
    // still pending.
    return mViewModel;
  }

  @NonNull
  public static HomeRecFollowsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecFollowsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the item to root at once, which RecyclerView adapters must
    // not do.
    return ViewDataBinding.<HomeRecFollowsItemViewBinding>inflateInternal(inflater, R.layout.home_rec_follows_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRecFollowsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecFollowsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent-derived layout params are applied.
    return ViewDataBinding.<HomeRecFollowsItemViewBinding>inflateInternal(inflater, R.layout.home_rec_follows_item_view, null, false, component);
  }

  public static HomeRecFollowsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecFollowsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the runtime's binding is cast to this type.
    return (HomeRecFollowsItemViewBinding)bind(component, view, R.layout.home_rec_follows_item_view);
  }
}
