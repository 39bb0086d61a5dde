/*
 * Holds typed references to the six views of the home_item_author_video_card layout, including a
 * RoundedImageView cover and a CommonCustomTextView, plus a bindable VideoCardViewModel. All
 * inflate and bind overloads pass the same layout id and a binding component to ViewDataBinding,
 * which returns the concrete subclass for that layout. Callers get an instance from one of these
 * factories and then supply data with setViewModel; views the model does not feed stay reachable
 * here for direct use.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeItemAuthorVideoCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout authorPlayerItemCardLayout;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final TextView tvRelatePlaycount;

  @NonNull
  public final TextView tvVideoPublishtime;

  @NonNull
  public final CommonCustomTextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @Bindable
  protected VideoCardViewModel mViewModel;

  /**
   * Stores the views handed over by the subclass in final fields, so the references never change
   * once the binding exists.
   */
  protected HomeItemAuthorVideoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout authorPlayerItemCardLayout, RoundedImageView ivVideoCover,
      TextView tvRelatePlaycount, TextView tvVideoPublishtime, CommonCustomTextView tvVideoTime,
      TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorPlayerItemCardLayout = authorPlayerItemCardLayout;
    this.ivVideoCover = ivVideoCover;
    this.tvRelatePlaycount = tvRelatePlaycount;
    this.tvVideoPublishtime = tvVideoPublishtime;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setViewModel(@Nullable VideoCardViewModel viewModel);

  @Nullable
  public VideoCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Defaults to the shared binding component; when attachToRoot is false the parent only lends
   * layout parameters and the caller must add the view.
   */
  @NonNull
  public static HomeItemAuthorVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAuthorVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemAuthorVideoCardBinding>inflateInternal(inflater, R.layout.home_item_author_video_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAuthorVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller decides where the card goes.
   */
  @NonNull
  @Deprecated
  public static HomeItemAuthorVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemAuthorVideoCardBinding>inflateInternal(inflater, R.layout.home_item_author_video_card, null, false, component);
  }

  /**
   * Expects a view already inflated from home_item_author_video_card rather than creating one.
   */
  public static HomeItemAuthorVideoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAuthorVideoCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemAuthorVideoCardBinding)bind(component, view, R.layout.home_item_author_video_card);
  }
}
