package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.community.R;
import com.jaldavan.community.attention.bean.AttentionCardViewModel;

public abstract class CommunityItemAttentionCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as TextView despite its iv prefix.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIssuerName;

  @NonNull
  public final TextView tvRealCount;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AttentionCardViewModel mViewModel;

  /**
   * Eight of the view arguments are TextViews in alphabetical field order; a subclass passing them
   * in another order compiles but mixes up the fields.
   */
  protected CommunityItemAttentionCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView ivShare, LinearLayout linearLayout2,
      TextView tvCollectionCount, TextView tvDescription, TextView tvIssuerName,
      TextView tvRealCount, TextView tvReleaseTime, TextView tvReplyCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.linearLayout2 = linearLayout2;
    this.tvCollectionCount = tvCollectionCount;
    this.tvDescription = tvDescription;
    this.tvIssuerName = tvIssuerName;
    this.tvRealCount = tvRealCount;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here; the concrete subclass decides how a new model triggers rebinding of the card's
   * views.
   */
  public abstract void setViewModel(@Nullable AttentionCardViewModel viewModel);

  @Nullable
  public AttentionCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommunityItemAttentionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityItemAttentionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityItemAttentionCardViewBinding>inflateInternal(inflater, R.layout.community_item_attention_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityItemAttentionCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityItemAttentionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; a list adapter must add the returned root to its container
    // itself.
    return ViewDataBinding.<CommunityItemAttentionCardViewBinding>inflateInternal(inflater, R.layout.community_item_attention_card_view, null, false, component);
  }

  public static CommunityItemAttentionCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityItemAttentionCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (CommunityItemAttentionCardViewBinding)bind(component, view, R.layout.community_item_attention_card_view);
  }
}
