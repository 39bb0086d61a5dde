/*
 * Holds typed references to the album card layout's root and its two child views, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument passes the default binding component to its overload that takes
 * one. That overload hands the layout id to the data binding library, and a concrete subclass
 * fills the three final fields through the protected constructor.
 */
package com.jaldavan.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public abstract class DownloadPlayItemAlbumHorizontalVideoCardBinding extends ViewDataBinding {

    public final RelativeLayout albumVideoItemCardLayout;

    public final ImageView ivDownloadStatus;

    public final TextView tvVideoTitle;

    /**
     * The views arrive already cast by the subclass, and the fields are set once here.
     * _localFieldCount is the number of observable fields the binding tracks, and it is passed to
     * the library unchanged.
     */
    protected DownloadPlayItemAlbumHorizontalVideoCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout albumVideoItemCardLayout, ImageView ivDownloadStatus,
            TextView tvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumVideoItemCardLayout = albumVideoItemCardLayout;
        this.ivDownloadStatus = ivDownloadStatus;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * As with LayoutInflater, root supplies layout parameters for the card, and attachToRoot true
     * also adds the card to root.
     */
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DownloadPlayItemAlbumHorizontalVideoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_play_item_album_horizontal_video_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the card has no parent layout parameters until it is added
     * somewhere.
     */
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        return (DownloadPlayItemAlbumHorizontalVideoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_play_item_album_horizontal_video_card, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this card layout instead of inflating a new one.
     */
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadPlayItemAlbumHorizontalVideoCardBinding bind(View view,
            Object bindingComponent) {
        // The layout id lets the library find the binding class that matches this view.
        return (DownloadPlayItemAlbumHorizontalVideoCardBinding) bind(bindingComponent, view, R.layout.download_play_item_album_horizontal_video_card);
    }
}
