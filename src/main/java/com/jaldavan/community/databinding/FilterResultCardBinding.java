/*
 * Exposes the nine views of the filter_result_card layout: two RelativeLayout containers, cover
 * and favourite images, title and subtitle text, custom remark and symbol text, and a plain remark
 * background view. No bindable variable is declared, so callers fill these views themselves. Every
 * static factory inflates or binds filter_result_card. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent().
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

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.community.R;

/**
 * Only typed access to the views is provided here; nothing in this class writes values into them.
 */
public abstract class FilterResultCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cardFavLayout;

    @NonNull
    public final ImageView ivCardFav;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final TextView tvFilmSubtitle;

    @NonNull
    public final TextView tvFilmTitle;

    @NonNull
    public final CommonCustomTextView tvVideoRemark;

    @NonNull
    public final CommonCustomTextView tvVideoSymbol;

    @NonNull
    public final RelativeLayout videoCoverLayout;

    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View videoRemarkBg;

    /**
     * Each argument is stored unchanged in the same-named final field, so a wrong argument order
     * would swap views of the same type, such as the two RelativeLayouts or the two title views.
     */
    protected FilterResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout cardFavLayout, ImageView ivCardFav, ImageView ivVideoCover,
        TextView tvFilmSubtitle, TextView tvFilmTitle, CommonCustomTextView tvVideoRemark,
        CommonCustomTextView tvVideoSymbol, RelativeLayout videoCoverLayout, View videoRemarkBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFavLayout = cardFavLayout;
        this.ivCardFav = ivCardFav;
        this.ivVideoCover = ivVideoCover;
        this.tvFilmSubtitle = tvFilmSubtitle;
        this.tvFilmTitle = tvFilmTitle;
        this.tvVideoRemark = tvVideoRemark;
        this.tvVideoSymbol = tvVideoSymbol;
        this.videoCoverLayout = videoCoverLayout;
        this.videoRemarkBg = videoRemarkBg;
    }

    @NonNull
    public static FilterResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here must be filter_result_card for the field types above to match
        // the inflated views.
        return ViewDataBinding.<FilterResultCardBinding>inflateInternal(inflater, R.layout.filter_result_card, root, attachToRoot, component);
    }

    @NonNull
    public static FilterResultCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and does not attach, so the caller must add the root to a parent.
        return ViewDataBinding.<FilterResultCardBinding>inflateInternal(inflater, R.layout.filter_result_card, null, false, component);
    }

    public static FilterResultCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterResultCardBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // The binding found for the view is cast to this type, so the view should be a
        // filter_result_card root.
        return (FilterResultCardBinding)bind(component, view, R.layout.filter_result_card);
    }
}
