/*
 * Declares the typed data-binding class for main_activity_main, exposing nine views: a logo image,
 * a plain View, a PageNavigationView, three FrameLayouts, a CustomNoTouchViewPager, a splash image
 * and a RelativeLayout. Every inflate and bind overload routes to ViewDataBinding with this
 * layout's id, using DataBindingUtil's default component unless one is supplied. The fields are
 * assigned once in the protected constructor, and the concrete subclass supplies the binding
 * behaviour.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;
import com.jaldavan.main.views.CustomNoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Abstract, so instances come only from inflate or bind, which return a subclass that does the
 * dirty tracking and rebinding.
 */
public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View bottomBlackview;

  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final FrameLayout clMainView;

  /**
   * Uses the project's CustomNoTouchViewPager type, so the view under this id in the layout must
   * be that class for the binding to be built.
   */
  @NonNull
  public final CustomNoTouchViewPager cvContentView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashHolder;

  @NonNull
  public final RelativeLayout splashMain;

  /**
   * The nine view arguments are stored as they are given, in this order; the subclass decides
   * which views it passes.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, View bottomBlackview, PageNavigationView bottomView,
      FrameLayout clMainView, CustomNoTouchViewPager cvContentView, FrameLayout layoutContent,
      FrameLayout splashContainer, ImageView splashHolder, RelativeLayout splashMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.bottomBlackview = bottomBlackview;
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.layoutContent = layoutContent;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashMain = splashMain;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component, so callers that set none get the library default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity_main under root, attaching only when attachToRoot is true, and
    // returns the binding tied to the new views.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the next overload, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached for the caller to place.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding by this layout's id and casts it to this
    // abstract type.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
