/*
 * Holds the views of the activity_listview_detail layout in final fields and supplies static
 * factories that inflate that layout or bind to a view that is already inflated. Each factory
 * finishes in ViewDataBinding.inflateInternal or bind with R.layout.activity_listview_detail. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent(). A subclass
 * locates every view and hands it to the protected constructor, so the fields never change after
 * construction.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.player.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityListviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager vpPlayContent;

  /**
   * Receives the views that were already found. Subclasses must keep this parameter order when
   * passing them in.
   */
  protected ActivityListviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout flRoot, LinearLayout llContent, RecyclerView rvComment,
      FrameLayout surfaceContainer, TabLayout tabLayout, View topView, ViewPager vpPlayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.llContent = llContent;
    this.rvComment = rvComment;
    this.surfaceContainer = surfaceContainer;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.vpPlayContent = vpPlayContent;
  }

  @NonNull
  public static ActivityListviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. A null root leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListviewDetailBinding>inflateInternal(inflater, R.layout.activity_listview_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root element's layout parameters are ignored and the
    // caller is responsible for adding the view.
    return ViewDataBinding.<ActivityListviewDetailBinding>inflateInternal(inflater, R.layout.activity_listview_detail, null, false, component);
  }

  public static ActivityListviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListviewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated activity_listview_detail layout. The result is cast
    // to this type.
    return (ActivityListviewDetailBinding)bind(component, view, R.layout.activity_listview_detail);
  }
}
