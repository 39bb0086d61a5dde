/*
 * Declares the album detail card binding: nine public views reached by id, plus a bindable
 * AlbumDetailCardViewModel. The constructor receives the views already cast and stores them as
 * final fields. How a view model reaches the views is left to the abstract setViewModel.
 * getViewModel returns whatever that setter last stored. The static inflate and bind helpers
 * forward to the deprecated overloads with the default DataBindingComponent, and those overloads
 * work from R.layout.player_item_album_detail_view.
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

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.R;

/**
 * Base binding for player_item_album_detail_view: the album card of the intro list.
 */
public abstract class PlayerItemAlbumDetailViewBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so code that holds the binding can reach these views
     * directly without findViewById.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView albumEpisodeRecyclerView;
    @NonNull
    public final android.widget.FrameLayout playerInfoflowAdLayout;
    @NonNull
    public final android.widget.TextView tvAlbumCategory;
    @NonNull
    public final android.widget.TextView tvAlbumTotal;
    @NonNull
    public final android.widget.TextView tvIntroDetail;
    @NonNull
    public final android.widget.TextView tvVideoComment;
    @NonNull
    public final android.widget.TextView tvVideoDownload;
    @NonNull
    public final android.widget.TextView tvVideoFav;
    @NonNull
    public final android.widget.TextView tvVideoShare;
    @Bindable
    protected AlbumDetailCardViewModel mViewModel;

    /**
     * The parameters follow the field order, not the slot order, so a subclass must match each
     * view to its own position here.
     */
    protected PlayerItemAlbumDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView albumEpisodeRecyclerView
        , android.widget.FrameLayout playerInfoflowAdLayout
        , android.widget.TextView tvAlbumCategory
        , android.widget.TextView tvAlbumTotal
        , android.widget.TextView tvIntroDetail
        , android.widget.TextView tvVideoComment
        , android.widget.TextView tvVideoDownload
        , android.widget.TextView tvVideoFav
        , android.widget.TextView tvVideoShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumEpisodeRecyclerView = albumEpisodeRecyclerView;
        this.playerInfoflowAdLayout = playerInfoflowAdLayout;
        this.tvAlbumCategory = tvAlbumCategory;
        this.tvAlbumTotal = tvAlbumTotal;
        this.tvIntroDetail = tvIntroDetail;
        this.tvVideoComment = tvVideoComment;
        this.tvVideoDownload = tvVideoDownload;
        this.tvVideoFav = tvVideoFav;
        this.tvVideoShare = tvVideoShare;
    }

    /**
     * The parameter name starts with a capital, but it is an ordinary parameter; implementations
     * store it and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable AlbumDetailCardViewModel ViewModel);
    @Nullable
    public AlbumDetailCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PlayerItemAlbumDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemAlbumDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemAlbumDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerItemAlbumDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; root also supplies layout params.
        return ViewDataBinding.<PlayerItemAlbumDetailViewBinding>inflateInternal(inflater, R.layout.player_item_album_detail_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemAlbumDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent view group.
        return ViewDataBinding.<PlayerItemAlbumDetailViewBinding>inflateInternal(inflater, R.layout.player_item_album_detail_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemAlbumDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from player_item_album_detail_view, since bind chooses the binding
        // class by that layout id.
        return (PlayerItemAlbumDetailViewBinding)bind(component, view, R.layout.player_item_album_detail_view);
    }
}
