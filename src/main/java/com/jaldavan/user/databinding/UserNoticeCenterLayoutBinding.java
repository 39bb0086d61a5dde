/*
 * Gives typed access to the notice centre's refresh layout, its list and three red tip images. It
 * also holds the NoticeCenterActivity whose methods the layout's clicks call. Callers obtain an
 * instance through inflate or bind and then call setActivity. The subclass stores the activity and
 * attaches click listeners that forward taps to it.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for user_notice_center_layout: the notice centre; activity handles the back button and the three notice groups.
 */
public abstract class UserNoticeCenterLayoutBinding extends ViewDataBinding {
  /**
   * No binding expression sets the visibility or image of the three tip images, so any change to
   * them comes from code holding this binding.
   */
  @NonNull
  public final ImageView commentRedTip;

  @NonNull
  public final ImageView followRedTip;

  /**
   * The list and its refresh container get no adapter or listener from the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView zanFavRedTip;

  /**
   * Clicks read this field when they happen, so while it is null every click is ignored.
   */
  @Bindable
  protected NoticeCenterActivity mActivity;

  protected UserNoticeCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView commentRedTip, ImageView followRedTip, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView zanFavRedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRedTip = commentRedTip;
    this.followRedTip = followRedTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.zanFavRedTip = zanFavRedTip;
  }

  /**
   * The subclass records the activity and notifies BR.activity observers; the listeners need no
   * rebinding to see the new value.
   */
  public abstract void setActivity(@Nullable NoticeCenterActivity activity);

  @Nullable
  public NoticeCenterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static UserNoticeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed to the binding adapters; the overloads without it use
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static UserNoticeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserNoticeCenterLayoutBinding>inflateInternal(inflater, R.layout.user_notice_center_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserNoticeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserNoticeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserNoticeCenterLayoutBinding>inflateInternal(inflater, R.layout.user_notice_center_layout, null, false, component);
  }

  /**
   * For a view already inflated from user_notice_center_layout; the cast depends on that layout.
   */
  public static UserNoticeCenterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserNoticeCenterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserNoticeCenterLayoutBinding)bind(component, view, R.layout.user_notice_center_layout);
  }
}
