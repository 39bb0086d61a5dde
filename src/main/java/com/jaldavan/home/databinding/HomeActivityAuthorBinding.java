/*
 * Gives typed access to home_activity_author: a SlidingTabLayout tabLayout, a TitleView titleView
 * and a ViewPager vpAuthorContent. AuthorActivity sets titleView from the author's nickname, gives
 * vpAuthorContent the page adapter, and then attaches tabLayout to it. The static methods inflate
 * the layout or bind an existing view, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.home.R;

/**
 * Binding of home_activity_author.
 */
public abstract class HomeActivityAuthorBinding extends ViewDataBinding {
  /**
   * AuthorActivity attaches this tab strip to vpAuthorContent after setting the pager's adapter.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Holds the author's pages; it has no adapter until the author request succeeds.
   */
  @NonNull
  public final ViewPager vpAuthorContent;

  /**
   * Views arrive in field order: tabLayout, titleView, vpAuthorContent.
   */
  protected HomeActivityAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout,
      TitleView titleView,
      ViewPager vpAuthorContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.vpAuthorContent = vpAuthorContent;
  }

  @NonNull
  public static HomeActivityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with this layout id; attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  @Deprecated
  public static HomeActivityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityAuthorBinding>inflateInternal(inflater, R.layout.home_activity_author, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityAuthorBinding>inflateInternal(inflater, R.layout.home_activity_author, null, false, component);
  }

  public static HomeActivityAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from home_activity_author for the cast to hold.
   */
  @Deprecated
  public static HomeActivityAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityAuthorBinding)bind(component, view, R.layout.home_activity_author);
  }
}
