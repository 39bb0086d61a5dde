/*
 * Typed binding for the hot-list activity layout, exposing its tab strip, title bar and view pager
 * as final fields. The static inflate and bind entry points all resolve through ViewDataBinding
 * with layout activity_search_hotlist_layout, which creates the concrete
 * ActivitySearchHotlistLayoutBindingImpl. Overloads that take no component pass DataBindingUtil's
 * default component. The layout declares no variables, so this binding only gives direct access to
 * the views.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.search.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivitySearchHotlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Receives views that the subclass has already looked up. _localFieldCount is the number of
   * observable fields this binding tracks, which is zero for this layout.
   */
  protected ActivitySearchHotlistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, TitleBar titleBar, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vpHomeContent = vpHomeContent;
  }

  /**
   * Inflates the layout into parent, attaching it only when attachToParent is true, as
   * LayoutInflater does.
   */
  @NonNull
  public static ActivitySearchHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHotlistLayoutBinding>inflateInternal(inflater, R.layout.activity_search_hotlist_layout, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivitySearchHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHotlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHotlistLayoutBinding>inflateInternal(inflater, R.layout.activity_search_hotlist_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_search_hotlist_layout, using the default
   * component.
   */
  public static ActivitySearchHotlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHotlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchHotlistLayoutBinding)bind(component, view, R.layout.activity_search_hotlist_layout);
  }
}
