/*
 * Gives typed access to the eight named views of the user_item_notice_fav_comment layout and holds
 * the NoticeManagerCardViewModel for one notice row. The static inflate overloads all reach
 * inflateInternal with that layout resource, either attaching to a parent or standalone. The bind
 * overloads wrap an existing view from the same layout. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel to
 * store into mViewModel, which getViewModel returns as is.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public abstract class UserItemNoticeFavCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView thumbImg;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userHeadImg;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView userVImg;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it directly, null
   * included.
   */
  @Bindable
  protected NoticeManagerCardViewModel mViewModel;

  /**
   * Each view reference is assigned once here and stays fixed; the constructor only stores what it
   * receives and passes _bindingComponent, _root and _localFieldCount to ViewDataBinding.
   */
  protected UserItemNoticeFavCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTv, FrameLayout headLayout, ImageView thumbImg,
      FrameLayout thumbLayout, TextView timeTv, ImageView userHeadImg, TextView userNameTv,
      ImageView userVImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.headLayout = headLayout;
    this.thumbImg = thumbImg;
    this.thumbLayout = thumbLayout;
    this.timeTv = timeTv;
    this.userHeadImg = userHeadImg;
    this.userNameTv = userNameTv;
    this.userVImg = userVImg;
  }

  public abstract void setViewModel(@Nullable NoticeManagerCardViewModel viewModel);

  @Nullable
  public NoticeManagerCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemNoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated row to root; when false, root
    // only supplies layout parameters.
    return ViewDataBinding.<UserItemNoticeFavCommentBinding>inflateInternal(inflater, R.layout.user_item_notice_fav_comment, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemNoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNoticeFavCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent inflates the row detached, with no layout parameters taken from a
    // container.
    return ViewDataBinding.<UserItemNoticeFavCommentBinding>inflateInternal(inflater, R.layout.user_item_notice_fav_comment, null, false, component);
  }

  public static UserItemNoticeFavCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemNoticeFavCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which layout the view must come from, and the cast narrows
    // the result to this type.
    return (UserItemNoticeFavCommentBinding)bind(component, view, R.layout.user_item_notice_fav_comment);
  }
}
