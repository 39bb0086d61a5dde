/*
 * Holds typed references to the seven views of the user_favorites layout: a title view, a tab
 * strip, a ViewPager2 for content, and a bottom menu holding two text views and a divider line.
 * The inflate overloads create the tree from R.layout.user_favorites, and bind attaches to one
 * that already exists. ViewDataBinding resolves the views and passes them to the protected
 * constructor, which keeps them in final public fields. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.google.android.material.tabs.TabLayout;

public abstract class UserFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCheckTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TabLayout favTabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 vpFavContent;

  /**
   * Parameters follow alphabetical order of the field names; allCheckTv and deleteTv are both
   * TextView, so swapping them would compile but bind the wrong views.
   */
  protected UserFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allCheckTv, View bottomLine, LinearLayout bottomMenu, TextView deleteTv,
      TabLayout favTabLayout, TitleView titleView, ViewPager2 vpFavContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckTv = allCheckTv;
    this.bottomLine = bottomLine;
    this.bottomMenu = bottomMenu;
    this.deleteTv = deleteTv;
    this.favTabLayout = favTabLayout;
    this.titleView = titleView;
    this.vpFavContent = vpFavContent;
  }

  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFavoritesBinding>inflateInternal(inflater, R.layout.user_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and its top-level layout parameters from the
    // XML are dropped.
    return ViewDataBinding.<UserFavoritesBinding>inflateInternal(inflater, R.layout.user_favorites, null, false, component);
  }

  public static UserFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view being the top of a user_favorites tree; the layout id guides the lookup.
    return (UserFavoritesBinding)bind(component, view, R.layout.user_favorites);
  }
}
