/*
 * Gives typed access to the nine views of the home_fragment_featured_collect layout: an
 * AUIVideoFunctionListView plus LinearLayout, ImageView and TextView fields, several of which have
 * landscape counterparts. The binding is made by inflating the layout or by binding to a view
 * inflated from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one, which use ViewDataBinding.inflateInternal or the inherited bind
 * with R.layout.home_fragment_featured_collect.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

public abstract class HomeFragmentFeaturedCollectBinding extends ViewDataBinding {
  @NonNull
  public final AUIVideoFunctionListView auiVideoListView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final LinearLayout barLayoutLandscape;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLandscape;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvTitleLandscape;

  /**
   * Fields are assigned in parameter order. With four LinearLayouts, two ImageViews and two
   * TextViews among the parameters, a subclass that passes views of the same type out of order
   * would compile yet wire those fields to the wrong views.
   */
  protected HomeFragmentFeaturedCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AUIVideoFunctionListView auiVideoListView, LinearLayout barLayout,
      LinearLayout barLayoutLandscape, ImageView ivBack, ImageView ivBackLandscape,
      LinearLayout layoutCollect, LinearLayout layoutSearch, TextView tvCollectName,
      TextView tvTitleLandscape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auiVideoListView = auiVideoListView;
    this.barLayout = barLayout;
    this.barLayoutLandscape = barLayoutLandscape;
    this.ivBack = ivBack;
    this.ivBackLandscape = ivBackLandscape;
    this.layoutCollect = layoutCollect;
    this.layoutSearch = layoutSearch;
    this.tvCollectName = tvCollectName;
    this.tvTitleLandscape = tvTitleLandscape;
  }

  @NonNull
  public static HomeFragmentFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; if given, it supplies layout params, and attachToRoot says whether the
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFeaturedCollectBinding>inflateInternal(inflater, R.layout.home_fragment_featured_collect, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFeaturedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the view detached.
    return ViewDataBinding.<HomeFragmentFeaturedCollectBinding>inflateInternal(inflater, R.layout.home_fragment_featured_collect, null, false, component);
  }

  public static HomeFragmentFeaturedCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFeaturedCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the inherited bind's result; the view must come from home_fragment_featured_collect.
    return (HomeFragmentFeaturedCollectBinding)bind(component, view, R.layout.home_fragment_featured_collect);
  }
}
