package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.community.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CommunityFragmentCommunityBinding extends ViewDataBinding {
  /**
   * CommunityFragmentCommunityBindingImpl passes bindings[0], the layout root, here.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Declared as TextView despite its iv prefix; code using it must treat it as a text view.
   */
  @NonNull
  public final TextView ivHomeSeek;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Two ConstraintLayout arguments come first and share a type, so swapping them compiles but
   * exchanges the root and the inner layout.
   */
  protected CommunityFragmentCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentView, ConstraintLayout constraintLayout,
      ImageView ivFilter, TextView ivHomeSeek, TabLayout tabLayout, ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.ivFilter = ivFilter;
    this.ivHomeSeek = ivHomeSeek;
    this.tabLayout = tabLayout;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static CommunityFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityFragmentCommunityBinding>inflateInternal(inflater, R.layout.community_fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds the root to a container.
    return ViewDataBinding.<CommunityFragmentCommunityBinding>inflateInternal(inflater, R.layout.community_fragment_community, null, false, component);
  }

  public static CommunityFragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFragmentCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of the layout-id lookup to this type.
    return (CommunityFragmentCommunityBinding)bind(component, view, R.layout.community_fragment_community);
  }
}
