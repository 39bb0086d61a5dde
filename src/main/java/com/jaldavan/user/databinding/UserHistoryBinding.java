/*
 * Base type for the user_history screen binding: it holds final references to seven views of that
 * layout and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_history. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * is handed; the subclass finds them.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCheckTv;
  @NonNull
  public final View bottomLine;
  @NonNull
  public final LinearLayout bottomMenu;
  @NonNull
  public final TextView deleteTv;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TitleView titleView;

  /**
   * Called once by the subclass with views already found in the inflated layout. The fields are
   * final, so the references cannot change afterwards.
   */
  protected UserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allCheckTv, View bottomLine, LinearLayout bottomMenu, TextView deleteTv,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckTv = allCheckTv;
    this.bottomLine = bottomLine;
    this.bottomMenu = bottomMenu;
    this.deleteTv = deleteTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static UserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHistoryBinding>inflateInternal(inflater, R.layout.user_history, root, attachToRoot, component);
  }

  @NonNull
  public static UserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root is attached nowhere and gets no layout
    // parameters from a parent; the caller adds it to a container itself.
    return ViewDataBinding.<UserHistoryBinding>inflateInternal(inflater, R.layout.user_history, null, false, component);
  }

  /**
   * Used for a view already inflated from user_history, and applies the default component.
   */
  public static UserHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserHistoryBinding)bind(component, view, R.layout.user_history);
  }
}
