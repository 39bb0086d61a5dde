/*
 * Declares the typed view handles for the hot-search ranking card layout and the static methods
 * that inflate or bind it. Every inflate overload ends in inflateInternal with
 * R.layout.item_searchhot_ranklist_card, and the overloads without a component argument supply
 * DataBindingUtil's default one. There are no bound variables, so callers get only direct
 * references to the cover image, title, rank, duration, cover container and remark background
 * views.
 */
package com.jaldavan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.search.R;

public abstract class ItemSearchhotRanklistCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvFilmTitle;

  @NonNull
  public final TextView tvRankOrder;

  @NonNull
  public final CommonCustomTextView tvVideoTime;

  @NonNull
  public final RelativeLayout videoCoverLayout;

  @NonNull
  public final View videoRemarkBg;

  /**
   * A subclass passes each view in this exact parameter order. Passing the three TextViews in a
   * different order would still compile but would attach the wrong fields.
   */
  protected ItemSearchhotRanklistCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoCover, TextView tvFilmTitle, TextView tvRankOrder,
      CommonCustomTextView tvVideoTime, RelativeLayout videoCoverLayout, View videoRemarkBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvFilmTitle = tvFilmTitle;
    this.tvRankOrder = tvRankOrder;
    this.tvVideoTime = tvVideoTime;
    this.videoCoverLayout = videoCoverLayout;
    this.videoRemarkBg = videoRemarkBg;
  }

  /**
   * If attachToRoot is true, the inflated card is added to root. root may be null.
   */
  @NonNull
  public static ItemSearchhotRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchhotRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchhotRanklistCardBinding>inflateInternal(inflater, R.layout.item_searchhot_ranklist_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card is not attached to any view group.
   */
  @NonNull
  public static ItemSearchhotRanklistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchhotRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchhotRanklistCardBinding>inflateInternal(inflater, R.layout.item_searchhot_ranklist_card, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one; the view is expected to
   * be the root of item_searchhot_ranklist_card.
   */
  public static ItemSearchhotRanklistCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchhotRanklistCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding class registered for this layout id.
    return (ItemSearchhotRanklistCardBinding)bind(component, view, R.layout.item_searchhot_ranklist_card);
  }
}
