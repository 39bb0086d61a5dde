/*
 * Gives typed access to the four named views of the user_item_video_manager_card_view layout and
 * holds the VideoManagerCardViewModel for one video card. The static inflate overloads all reach
 * inflateInternal with that layout resource, and the bind overloads wrap a view already inflated
 * from it. Overloads without a component forward DataBindingUtil.getDefaultComponent(). A concrete
 * subclass implements setViewModel to fill mViewModel, which getViewModel returns unchanged.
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
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public abstract class UserItemVideoManagerCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final TextView videoStatusTv;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Written only by a subclass's setViewModel and null until then, so getViewModel can return
   * null.
   */
  @Bindable
  protected VideoManagerCardViewModel mViewModel;

  /**
   * The four views are assigned here once and never change; the first three arguments go to
   * ViewDataBinding as they are.
   */
  protected UserItemVideoManagerCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCover, ImageView moreImageView, TextView videoStatusTv,
      TextView videoTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.moreImageView = moreImageView;
    this.videoStatusTv = videoStatusTv;
    this.videoTitleTv = videoTitleTv;
  }

  public abstract void setViewModel(@Nullable VideoManagerCardViewModel viewModel);

  @Nullable
  public VideoManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemVideoManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemVideoManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes LayoutInflater add the card to root; false keeps it detached, with
    // root supplying only layout parameters.
    return ViewDataBinding.<UserItemVideoManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_video_manager_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemVideoManagerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemVideoManagerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent inflates the card detached, without layout parameters from a container.
    return ViewDataBinding.<UserItemVideoManagerCardViewBinding>inflateInternal(inflater, R.layout.user_item_video_manager_card_view, null, false, component);
  }

  public static UserItemVideoManagerCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemVideoManagerCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the lookup match this layout, and the cast narrows the result to this
    // binding type, so the view must come from user_item_video_manager_card_view.
    return (UserItemVideoManagerCardViewBinding)bind(component, view, R.layout.user_item_video_manager_card_view);
  }
}
