/*
 * Gives typed access to fourteen views of the downloading_item layout, among them a CardView, a
 * FrameLayout, a LinearLayout, a ProgressBar and several text and image views, plus static
 * factories that inflate that layout or wrap an existing view of it. Each factory without a
 * component argument forwards with the default binding component, and the overloads that take one
 * call the data binding library with R.layout.downloading_item. A concrete subclass casts the
 * mapped views and passes them to the protected constructor, which assigns each field once. The
 * root view is not among the fields and is reached through getRoot.
 */
package com.jaldavan.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.download.R;

public abstract class DownloadingItemBinding extends ViewDataBinding {

    public final FrameLayout alivcFlFont;

    /**
     * This is a CardView in this layout, even though it shares its name with a RelativeLayout
     * field in the downloaded item bindings.
     */
    public final CardView alivcFlImage;

    public final ImageView alivcIvDownload;

    /**
     * Despite its name, this is a TextView and not an ImageView.
     */
    public final TextView alivcIvLoading;

    public final ImageView alivcIvPreview;

    public final ImageView alivcIvSelector;

    public final LinearLayout alivcLlCache;

    public final ProgressBar alivcProgressBarHealthy;

    public final TextView alivcTvDownloadSize;

    public final TextView alivcTvSize;

    public final TextView alivcTvSpeed;

    public final TextView alivcTvSubTitle;

    public final TextView alivcTvTitle;

    public final ImageView ivPreviewAlbumBg;

    /**
     * The fourteen views arrive in the order in which the subclass reads them from its bindings
     * array. Six of them are TextViews, so swapping two would compile and put text in the wrong
     * place.
     */
    protected DownloadingItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout alivcFlFont, CardView alivcFlImage,
            ImageView alivcIvDownload, TextView alivcIvLoading, ImageView alivcIvPreview,
            ImageView alivcIvSelector, LinearLayout alivcLlCache, ProgressBar alivcProgressBarHealthy,
            TextView alivcTvDownloadSize, TextView alivcTvSize, TextView alivcTvSpeed,
            TextView alivcTvSubTitle, TextView alivcTvTitle, ImageView ivPreviewAlbumBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alivcFlFont = alivcFlFont;
        this.alivcFlImage = alivcFlImage;
        this.alivcIvDownload = alivcIvDownload;
        this.alivcIvLoading = alivcIvLoading;
        this.alivcIvPreview = alivcIvPreview;
        this.alivcIvSelector = alivcIvSelector;
        this.alivcLlCache = alivcLlCache;
        this.alivcProgressBarHealthy = alivcProgressBarHealthy;
        this.alivcTvDownloadSize = alivcTvDownloadSize;
        this.alivcTvSize = alivcTvSize;
        this.alivcTvSpeed = alivcTvSpeed;
        this.alivcTvSubTitle = alivcTvSubTitle;
        this.alivcTvTitle = alivcTvTitle;
        this.ivPreviewAlbumBg = ivPreviewAlbumBg;
    }

    /**
     * As with LayoutInflater, root provides layout parameters, and attachToRoot true also adds the
     * inflated item to root.
     */
    public static DownloadingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (DownloadingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloading_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters apply.
     */
    public static DownloadingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadingItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DownloadingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloading_item, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from downloading_item, for example a reused list item.
     */
    public static DownloadingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadingItemBinding bind(View view, Object bindingComponent) {
        // The layout id tells the library which binding class to create.
        return (DownloadingItemBinding) bind(bindingComponent, view, R.layout.downloading_item);
    }
}
