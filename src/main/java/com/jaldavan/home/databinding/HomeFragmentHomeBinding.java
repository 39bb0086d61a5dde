/*
 * Exposes the eleven views of the home_fragment_home layout as public final fields, including
 * ConstraintLayouts, TextViews, an ImageView, LinearLayouts, a SlidingTabLayout and a ViewPager.
 * The protected constructor receives those views from the concrete subclass, which finds them in
 * the inflated tree, and stores each one once. The static inflate and bind overloads mirror each
 * other. Those without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated versions, which name R.layout.home_fragment_home.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaldavan.home.R;

/**
 * Binding of home_fragment_home.
 */
public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a TextView, so callers get TextView methods on it and no ImageView methods.
   */
  @NonNull
  public final TextView ivHomeSeek;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout layoutBoys;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed only as View, so only generic View operations, such as changing visibility, are
   * available without a cast.
   */
  @NonNull
  public final View messageRedTip;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Parameters arrive in field-name order, while the subclass takes them from array slots that
   * follow a different order; each is stored unchanged and, being final, is never replaced.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentView,
      ConstraintLayout constraintLayout,
      TextView ivHomeSeek,
      ImageView ivMessage,
      LinearLayout layoutBoys,
      LinearLayout layoutTitle,
      View messageRedTip,
      SlidingTabLayout slidingTabLayout,
      TextView tvExit,
      TextView tvHomeTitle,
      ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.ivHomeSeek = ivHomeSeek;
    this.ivMessage = ivMessage;
    this.layoutBoys = layoutBoys;
    this.layoutTitle = layoutTitle;
    this.messageRedTip = messageRedTip;
    this.slidingTabLayout = slidingTabLayout;
    this.tvExit = tvExit;
    this.tvHomeTitle = tvHomeTitle;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view tree is built from R.layout.home_fragment_home; with attachToRoot true, it is also
    // added to root.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the ViewDataBinding result is narrowed to this class.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
