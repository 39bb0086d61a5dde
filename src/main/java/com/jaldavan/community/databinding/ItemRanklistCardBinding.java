/*
 * Gives typed access to the rank list card layout: a cover image with a remark overlay, and title,
 * score, category and description texts. The constructor stores the eight views that
 * ItemRanklistCardBindingImpl resolves from the layout's ids. The inflate and bind overloads
 * create instances from item_ranklist_card, using DataBindingUtil's default component unless one
 * is given. The layout declares no variables, so callers fill these views directly.
 */
package com.jaldavan.community.databinding;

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

import com.jaldavan.community.R;

public abstract class ItemRanklistCardBinding extends ViewDataBinding {
  /**
   * Cover image view; a caller loads the poster into it.
   */
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvFilmCategory;

  @NonNull
  public final TextView tvFilmDesc;

  @NonNull
  public final TextView tvFilmScore;

  @NonNull
  public final TextView tvFilmTitle;

  /**
   * Remark text drawn over the cover, on top of videoRemarkBg.
   */
  @NonNull
  public final TextView tvVideoRemark;

  /**
   * Container holding the cover image, the remark background and the remark text.
   */
  @NonNull
  public final RelativeLayout videoCoverLayout;

  /**
   * Plain View used as the background strip behind the remark text.
   */
  @NonNull
  public final View videoRemarkBg;

  /**
   * Views arrive in this parameter order, which the subclass must match when it casts its binding
   * slots.
   */
  protected ItemRanklistCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoCover, TextView tvFilmCategory, TextView tvFilmDesc, TextView tvFilmScore,
      TextView tvFilmTitle, TextView tvVideoRemark, RelativeLayout videoCoverLayout,
      View videoRemarkBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoCover = ivVideoCover;
    this.tvFilmCategory = tvFilmCategory;
    this.tvFilmDesc = tvFilmDesc;
    this.tvFilmScore = tvFilmScore;
    this.tvFilmTitle = tvFilmTitle;
    this.tvVideoRemark = tvVideoRemark;
    this.videoCoverLayout = videoCoverLayout;
    this.videoRemarkBg = videoRemarkBg;
  }

  @NonNull
  public static ItemRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ranklist_card under root; an adapter usually passes its parent with
    // attachToRoot false.
    return ViewDataBinding.<ItemRanklistCardBinding>inflateInternal(inflater, R.layout.item_ranklist_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRanklistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemRanklistCardBinding>inflateInternal(inflater, R.layout.item_ranklist_card, null, false, component);
  }

  @NonNull
  public static ItemRanklistCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanklistCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_ranklist_card.
    return (ItemRanklistCardBinding)bind(component, view, R.layout.item_ranklist_card);
  }
}
