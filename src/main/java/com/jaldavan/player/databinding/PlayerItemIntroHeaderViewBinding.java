/*
 * Gives typed access to the views of the player_item_intro_header_view layout: the user info
 * block, the title and count texts, the action texts, and the collection-episode list. It also
 * holds one bindable VideoHeaderBean. A concrete subclass resolves the views and passes them to
 * the protected constructor. That subclass also implements setViewModel, which fills mViewModel
 * for getViewModel to return. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.player.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PlayerItemIntroHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttention;

  @NonNull
  public final RelativeLayout collectEpisodeLayout;

  @NonNull
  public final RecyclerView collectEpisodeRecyclerView;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * A RoundedImageView from the makeramen library, not a plain ImageView, so code that casts or
   * styles it must use that type.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvVideoDanmucount;

  @NonNull
  public final TextView tvVideoDownload;

  @NonNull
  public final TextView tvVideoFav;

  @NonNull
  public final TextView tvVideoPlaycount;

  @NonNull
  public final TextView tvVideoPublishtime;

  @NonNull
  public final TextView tvVideoShare;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoUp;

  @NonNull
  public final TextView userFanscountTxt;

  @NonNull
  public final TextView userNicknameTxt;

  @NonNull
  public final ImageView userVImg;

  @NonNull
  public final TextView userVideoscountTxt;

  @NonNull
  public final RelativeLayout userinfoLayout;

  /**
   * Written by the subclass's setViewModel and null until a bean is supplied; getViewModel returns
   * it as is.
   */
  @Bindable
  protected VideoHeaderBean mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its casts from the
   * bindings array; swapping two views of the same type would still compile but would wire up the
   * wrong views.
   */
  protected PlayerItemIntroHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttention, RelativeLayout collectEpisodeLayout,
      RecyclerView collectEpisodeRecyclerView, FrameLayout headerLayout,
      RoundedImageView ivHeader, TextView tvCollectName, TextView tvVideoDanmucount,
      TextView tvVideoDownload, TextView tvVideoFav, TextView tvVideoPlaycount,
      TextView tvVideoPublishtime, TextView tvVideoShare, TextView tvVideoTitle,
      TextView tvVideoUp, TextView userFanscountTxt, TextView userNicknameTxt, ImageView userVImg,
      TextView userVideoscountTxt, RelativeLayout userinfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttention = btnAttention;
    this.collectEpisodeLayout = collectEpisodeLayout;
    this.collectEpisodeRecyclerView = collectEpisodeRecyclerView;
    this.headerLayout = headerLayout;
    this.ivHeader = ivHeader;
    this.tvCollectName = tvCollectName;
    this.tvVideoDanmucount = tvVideoDanmucount;
    this.tvVideoDownload = tvVideoDownload;
    this.tvVideoFav = tvVideoFav;
    this.tvVideoPlaycount = tvVideoPlaycount;
    this.tvVideoPublishtime = tvVideoPublishtime;
    this.tvVideoShare = tvVideoShare;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoUp = tvVideoUp;
    this.userFanscountTxt = userFanscountTxt;
    this.userNicknameTxt = userNicknameTxt;
    this.userVImg = userVImg;
    this.userVideoscountTxt = userVideoscountTxt;
    this.userinfoLayout = userinfoLayout;
  }

  /**
   * The implementation only stores the bean; it does not schedule a rebind.
   */
  public abstract void setViewModel(@Nullable VideoHeaderBean viewModel);

  @Nullable
  public VideoHeaderBean getViewModel() {
    // Returns whatever was last passed to setViewModel, including null.
    return mViewModel;
  }

  @NonNull
  public static PlayerItemIntroHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemIntroHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the header, and the header is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<PlayerItemIntroHeaderViewBinding>inflateInternal(inflater, R.layout.player_item_intro_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerItemIntroHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot() somewhere, for example as a list
    // header.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerItemIntroHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the header gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<PlayerItemIntroHeaderViewBinding>inflateInternal(inflater, R.layout.player_item_intro_header_view, null, false, component);
  }

  public static PlayerItemIntroHeaderViewBinding bind(@NonNull View view) {
    // Wraps a header view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerItemIntroHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding type for the layout id it is
    // given.
    return (PlayerItemIntroHeaderViewBinding)bind(component, view, R.layout.player_item_intro_header_view);
  }
}
