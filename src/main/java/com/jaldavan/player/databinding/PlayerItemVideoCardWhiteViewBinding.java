/*
 * Declares the typed view holder for the player_item_video_card_white_view layout: a cover image,
 * the card's root ConstraintLayout, a play-count text, a duration text and a title. It also
 * declares the VideoRecommendViewModel variable. Static factories inflate the layout or attach to
 * an existing view. The subclass supplies setViewModel and writes the model into the views.
 */
package com.jaldavan.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.player.R;

public abstract class PlayerItemVideoCardWhiteViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVideoCover;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerItemCardLayout;
    @NonNull
    public final android.widget.TextView tvRelatePlaycount;
    @NonNull
    public final com.jaldavan.common.views.CommonCustomTextView tvVideoTime;
    @NonNull
    public final android.widget.TextView tvVideoTitle;
    /**
     * Current model, set through the subclass's setViewModel and read by getViewModel. It is null
     * until set.
     */
    @Bindable
    protected com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel mViewModel;

    /**
     * The parameter order is fixed by the subclass's casts from the bindings array. Reordering
     * these parameters means reordering those casts too.
     */
    protected PlayerItemVideoCardWhiteViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivVideoCover
        , androidx.constraintlayout.widget.ConstraintLayout playerItemCardLayout
        , android.widget.TextView tvRelatePlaycount
        , com.jaldavan.common.views.CommonCustomTextView tvVideoTime
        , android.widget.TextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoCover = ivVideoCover;
        this.playerItemCardLayout = playerItemCardLayout;
        this.tvRelatePlaycount = tvRelatePlaycount;
        this.tvVideoTime = tvVideoTime;
        this.tvVideoTitle = tvVideoTitle;
    }
    public abstract void setViewModel(@Nullable com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel ViewModel);
    @Nullable
    public com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PlayerItemVideoCardWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemVideoCardWhiteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemVideoCardWhiteViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoCardWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component; the non-deprecated ones forward to
        // them with the default component.
        return ViewDataBinding.<PlayerItemVideoCardWhiteViewBinding>inflateInternal(inflater, R.layout.player_item_video_card_white_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoCardWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout_* attributes are not applied against any
        // container.
        return ViewDataBinding.<PlayerItemVideoCardWhiteViewBinding>inflateInternal(inflater, R.layout.player_item_video_card_white_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoCardWhiteViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to succeed.
        return (PlayerItemVideoCardWhiteViewBinding)bind(component, view, R.layout.player_item_video_card_white_view);
    }
}
