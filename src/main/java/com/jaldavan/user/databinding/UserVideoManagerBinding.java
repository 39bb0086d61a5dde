/*
 * Abstract data-binding class for the video manager screen layout. It holds final references to
 * six views, including a RecyclerView and a SmartRefreshLayout, and five bindable variables: the
 * VideoManagerActivity, status and order strings, and two ints named for arrows. Each variable has
 * an abstract setter, left to a concrete subclass that can schedule rebinding, and a getter that
 * returns the stored field. Static inflate and bind factories either inflate user_video_manager or
 * wrap a view tree already built from it, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.jaldavan.user.ui.VideoManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserVideoManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView editTextView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @Bindable
  protected VideoManagerActivity mActivity;

  @Bindable
  protected String mStatus;

  @Bindable
  protected String mOrder;

  /**
   * Primitive ints read as 0 until set, unlike the object variables above, which read as null.
   */
  @Bindable
  protected int mStatusArrow;

  @Bindable
  protected int mOrderArrow;

  /**
   * Stores the six views in the order the subclass supplies them; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected UserVideoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editTextView, LinearLayout orderLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout statusLayout, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextView = editTextView;
    this.orderLayout = orderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
  }

  /**
   * Abstract so the concrete subclass can mark the binding dirty along with storing the value; the
   * same holds for every setter below.
   */
  public abstract void setActivity(@Nullable VideoManagerActivity activity);

  @Nullable
  public VideoManagerActivity getActivity() {
    return mActivity;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setOrder(@Nullable String order);

  @Nullable
  public String getOrder() {
    return mOrder;
  }

  public abstract void setStatusArrow(int status_arrow);

  public int getStatusArrow() {
    return mStatusArrow;
  }

  public abstract void setOrderArrow(int order_arrow);

  public int getOrderArrow() {
    return mOrderArrow;
  }

  @NonNull
  public static UserVideoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UserVideoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_video_manager under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<UserVideoManagerBinding>inflateInternal(inflater, R.layout.user_video_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserVideoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UserVideoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root gets no layout parameters from one.
    return ViewDataBinding.<UserVideoManagerBinding>inflateInternal(inflater, R.layout.user_video_manager, null, false, component);
  }

  @NonNull
  public static UserVideoManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object instead of felling dependency.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static UserVideoManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from user_video_manager; the cast narrows ViewDataBinding's
    // return type.
    return (UserVideoManagerBinding)bind(component, view, R.layout.user_video_manager);
  }
}
