/*
 * Declares the typed handles for every view of the search screen layout that a screen needs to
 * reach: the top bar with back, search field and cancel, the suggestion list, the history and
 * hot-search tag areas, two tab and pager pairs, and the refreshable result list. The constructor
 * fills the final fields once. The static inflate and bind methods all resolve to
 * R.layout.search_activity_layout, and the overloads without a component argument use
 * DataBindingUtil's default component. The layout declares no variables, so this type is a holder
 * of views only.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.search.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class SearchActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout hotsearchLayout;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final ImageView navigationLeftBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView seachImgView;

  @NonNull
  public final RelativeLayout searchBackView;

  /**
   * The only text input on the screen; the other handles are containers, images, lists, tabs and
   * pagers.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * searchFlowlayout and searchHistoryFlowlayout share a type, so only the name tells which tag
   * area a caller gets.
   */
  @NonNull
  public final TagFlowLayout searchFlowlayout;

  @NonNull
  public final ImageView searchHistoryDelete;

  @NonNull
  public final TagFlowLayout searchHistoryFlowlayout;

  @NonNull
  public final FrameLayout searchHistoryTopLayout;

  @NonNull
  public final TextView searchHistoryTopTextView;

  /**
   * searchRecyclerView and searchSuggestRecyclerView are both RecyclerViews. Each needs its own
   * adapter set by the caller.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RelativeLayout searchRightView;

  @NonNull
  public final RecyclerView searchSuggestRecyclerView;

  @NonNull
  public final TextView searchTopTextView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final SlidingTabLayout tabSearchResult;

  @NonNull
  public final ViewPager vpSearchContent;

  @NonNull
  public final ViewPager vpSearchResult;

  /**
   * Parameters follow alphabetical field order. A subclass must pass views in exactly this order:
   * swapping two views of the same type, such as the two ViewPagers or the two SlidingTabLayouts,
   * would compile but wire the wrong views.
   */
  protected SearchActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, LinearLayout hotsearchLayout, LinearLayout layoutSearchResult,
      ImageView navigationLeftBack, SmartRefreshLayout refreshLayout, ImageView seachImgView,
      RelativeLayout searchBackView, EditText searchEditText, TagFlowLayout searchFlowlayout,
      ImageView searchHistoryDelete, TagFlowLayout searchHistoryFlowlayout,
      FrameLayout searchHistoryTopLayout, TextView searchHistoryTopTextView,
      RecyclerView searchRecyclerView, RelativeLayout searchRightView,
      RecyclerView searchSuggestRecyclerView, TextView searchTopTextView,
      SlidingTabLayout slidingTabLayout, SlidingTabLayout tabSearchResult,
      ViewPager vpSearchContent, ViewPager vpSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.hotsearchLayout = hotsearchLayout;
    this.layoutSearchResult = layoutSearchResult;
    this.navigationLeftBack = navigationLeftBack;
    this.refreshLayout = refreshLayout;
    this.seachImgView = seachImgView;
    this.searchBackView = searchBackView;
    this.searchEditText = searchEditText;
    this.searchFlowlayout = searchFlowlayout;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryFlowlayout = searchHistoryFlowlayout;
    this.searchHistoryTopLayout = searchHistoryTopLayout;
    this.searchHistoryTopTextView = searchHistoryTopTextView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchRightView = searchRightView;
    this.searchSuggestRecyclerView = searchSuggestRecyclerView;
    this.searchTopTextView = searchTopTextView;
    this.slidingTabLayout = slidingTabLayout;
    this.tabSearchResult = tabSearchResult;
    this.vpSearchContent = vpSearchContent;
    this.vpSearchResult = vpSearchResult;
  }

  /**
   * If attachToRoot is true, the inflated screen is added to root. root may be null.
   */
  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityLayoutBinding>inflateInternal(inflater, R.layout.search_activity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as when the result becomes an activity's content view.
   */
  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchActivityLayoutBinding>inflateInternal(inflater, R.layout.search_activity_layout, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view is expected to be the root of
   * search_activity_layout.
   */
  public static SearchActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for this layout id.
    return (SearchActivityLayoutBinding)bind(component, view, R.layout.search_activity_layout);
  }
}
