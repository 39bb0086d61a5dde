/*
 * Gives typed access to nine views of the downloaded_item layout (image views, text views and two
 * relative layouts), plus static factories that inflate that layout or wrap an existing view of
 * it. Factories without a component argument pass the default binding component to the overloads
 * that take one, and those call the data binding library with R.layout.downloaded_item. The
 * concrete subclass then passes the cast views to the protected constructor, which stores them in
 * final fields. The root view is not one of the nine and is reached through getRoot.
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

public abstract class DownloadedItemBinding extends ViewDataBinding {

    public final RelativeLayout alivcFlImage;

    public final ImageView alivcIvDownload;

    public final ImageView alivcIvPreview;

    public final ImageView alivcIvSelector;

    public final TextView alivcTvSize;

    public final TextView alivcTvTitle;

    public final ImageView ivPreviewAlbumBg;

    public final RelativeLayout rvAlbumVideonum;

    public final TextView tvAlbumVideonum;

    /**
     * The parameters follow the order in which the subclass reads them from its bindings array,
     * not the order of the layout. Swapping two arguments of the same type, such as two
     * ImageViews, would still compile but would wire the wrong view.
     */
    protected DownloadedItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout alivcFlImage, ImageView alivcIvDownload,
            ImageView alivcIvPreview, ImageView alivcIvSelector, TextView alivcTvSize,
            TextView alivcTvTitle, ImageView ivPreviewAlbumBg, RelativeLayout rvAlbumVideonum,
            TextView tvAlbumVideonum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alivcFlImage = alivcFlImage;
        this.alivcIvDownload = alivcIvDownload;
        this.alivcIvPreview = alivcIvPreview;
        this.alivcIvSelector = alivcIvSelector;
        this.alivcTvSize = alivcTvSize;
        this.alivcTvTitle = alivcTvTitle;
        this.ivPreviewAlbumBg = ivPreviewAlbumBg;
        this.rvAlbumVideonum = rvAlbumVideonum;
        this.tvAlbumVideonum = tvAlbumVideonum;
    }

    /**
     * As with LayoutInflater, root provides layout parameters, and attachToRoot true also adds the
     * inflated item to root.
     */
    public static DownloadedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (DownloadedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloaded_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false, so the item is created detached and has no parent layout
     * parameters.
     */
    public static DownloadedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DownloadedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloaded_item, null, false, bindingComponent);
    }

    /**
     * Use this on a view that was already inflated from downloaded_item, for example a recycled
     * item view.
     */
    public static DownloadedItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedItemBinding bind(View view, Object bindingComponent) {
        // The layout id selects which binding class the library builds for the view.
        return (DownloadedItemBinding) bind(bindingComponent, view, R.layout.downloaded_item);
    }
}
