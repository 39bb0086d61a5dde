/*
 * Gives typed access to eight views of the downloaded_sub_item layout, including a duration text
 * view and its container, and provides static factories to inflate that layout or wrap an existing
 * view of it. Factories without a component argument add the default binding component and forward
 * to the overloads that take one; those call the data binding library with
 * R.layout.downloaded_sub_item. The subclass's constructor casts the mapped views and passes them
 * to the protected constructor, which stores each one once.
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

public abstract class DownloadedSubItemBinding extends ViewDataBinding {

    public final RelativeLayout alivcFlImage;

    public final ImageView alivcIvDownload;

    public final ImageView alivcIvPreview;

    public final ImageView alivcIvSelector;

    public final TextView alivcTvSize;

    public final TextView alivcTvTitle;

    public final RelativeLayout rvVideoDuration;

    public final TextView tvVideoDuration;

    /**
     * The argument order matches the order in which the subclass reads its bindings array. Two
     * TextViews or three ImageViews swapped here would still compile but would show data in the
     * wrong view.
     */
    protected DownloadedSubItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout alivcFlImage, ImageView alivcIvDownload,
            ImageView alivcIvPreview, ImageView alivcIvSelector, TextView alivcTvSize,
            TextView alivcTvTitle, RelativeLayout rvVideoDuration, TextView tvVideoDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alivcFlImage = alivcFlImage;
        this.alivcIvDownload = alivcIvDownload;
        this.alivcIvPreview = alivcIvPreview;
        this.alivcIvSelector = alivcIvSelector;
        this.alivcTvSize = alivcTvSize;
        this.alivcTvTitle = alivcTvTitle;
        this.rvVideoDuration = rvVideoDuration;
        this.tvVideoDuration = tvVideoDuration;
    }

    /**
     * As with LayoutInflater, root provides layout parameters, and with attachToRoot true the item
     * is also added to root.
     */
    public static DownloadedSubItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedSubItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (DownloadedSubItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloaded_sub_item, root, attachToRoot, bindingComponent);
    }

    /**
     * The item is created with a null parent and is not attached, so it has no parent layout
     * parameters.
     */
    public static DownloadedSubItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedSubItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DownloadedSubItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.downloaded_sub_item, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from downloaded_sub_item, such as one being reused.
     */
    public static DownloadedSubItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadedSubItemBinding bind(View view, Object bindingComponent) {
        return (DownloadedSubItemBinding) bind(bindingComponent, view, R.layout.downloaded_sub_item);
    }
}
