/*
 * Holds the TabLayout of the item_search_result_tab layout, which is also its root view, and
 * offers inflate and bind factories. The overloads without a component fetch DataBindingUtil's
 * default component and hand over to their deprecated variants, which inflate or bind the layout.
 * There is no bound variable, so the binding only gives typed access to the tab view.
 */
package com.jaldavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemSearchResultTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout resultTab;

  protected ItemSearchResultTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout resultTab) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, with the root view that the subclass passes in.
    this.resultTab = resultTab;
  }

  @NonNull
  public static ItemSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemSearchResultTabBinding>inflateInternal(inflater, R.layout.item_search_result_tab, null, false, component);
  }

  @NonNull
  public static ItemSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultTabBinding>inflateInternal(inflater, R.layout.item_search_result_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_result_tab.
    return (ItemSearchResultTabBinding)bind(component, view, R.layout.item_search_result_tab);
  }
}
