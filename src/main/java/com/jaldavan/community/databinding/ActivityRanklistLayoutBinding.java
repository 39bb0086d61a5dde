/*
 * Abstract binding that exposes the layout's tab layout, title bar and view pager as final fields,
 * with static ways to get an instance: inflate builds the view tree from activity_ranklist_layout,
 * and bind wraps a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those are deprecated and
 * call the parent's inflateInternal or bind with this layout id.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import com.jaldavan.community.R;

/**
 * Binding for R.layout.activity_ranklist_layout: title bar, ranking tabs and their pages.
 */
public abstract class ActivityRanklistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * The subclass maps the views and passes them in here; _localFieldCount is the number of
   * observed local fields.
   */
  protected ActivityRanklistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      TitleBar titleBar,
      ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vpHomeContent = vpHomeContent;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityRanklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRanklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRanklistLayoutBinding>inflateInternal(inflater, R.layout.activity_ranklist_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes take effect only once it is added to
   * a parent.
   */
  @NonNull
  public static ActivityRanklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRanklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRanklistLayoutBinding>inflateInternal(inflater, R.layout.activity_ranklist_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_ranklist_layout; the result is cast
   * to this type.
   */
  public static ActivityRanklistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRanklistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRanklistLayoutBinding)bind(component, view, R.layout.activity_ranklist_layout);
  }
}
