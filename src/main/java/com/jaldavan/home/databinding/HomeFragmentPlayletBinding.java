/*
 * Abstract binding for home_fragment_playlet that exposes seven views as public final fields: an
 * ImageView, a LinearLayout, a SmartRefreshLayout, two RecyclerViews, a Space and a TextView. The
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one once. The inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which pass
 * R.layout.home_fragment_playlet to ViewDataBinding.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of home_fragment_playlet.
 */
public abstract class HomeFragmentPlayletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenTag;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvList and tagList share the RecyclerView type, so swapping them still compiles; only the
   * field name tells them apart.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Held as a Space, a view that draws nothing and only takes up room.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvTagNumber;

  /**
   * Parameters come in field-name order; a caller passing views by position must keep that order,
   * since the compiler cannot tell the two RecyclerView arguments apart.
   */
  protected HomeFragmentPlayletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpenTag,
      LinearLayout layoutTags,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList,
      RecyclerView tagList,
      Space topSpace,
      TextView tvTagNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenTag = ivOpenTag;
    this.layoutTags = layoutTags;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tagList = tagList;
    this.topSpace = topSpace;
    this.tvTagNumber = tvTagNumber;
  }

  @NonNull
  public static HomeFragmentPlayletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentPlayletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentPlayletBinding>inflateInternal(inflater, R.layout.home_fragment_playlet, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentPlayletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, returning an unattached tree.
    return ViewDataBinding.<HomeFragmentPlayletBinding>inflateInternal(inflater, R.layout.home_fragment_playlet, null, false, component);
  }

  public static HomeFragmentPlayletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentPlayletBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this binding type.
    return (HomeFragmentPlayletBinding)bind(component, view, R.layout.home_fragment_playlet);
  }
}
