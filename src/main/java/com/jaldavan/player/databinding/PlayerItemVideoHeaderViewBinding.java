/*
 * Declares the typed view holder for the player_item_video_header_view layout. It holds the author
 * avatar and text views, the title, category, description and count views, a share view and a
 * LinearLayout, plus a VideoHeaderBean variable. Static factories inflate the layout or attach to
 * an existing view. The subclass supplies setViewModel and copies the bean's getters into the
 * views.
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

public abstract class PlayerItemVideoHeaderViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthor;
    /**
     * Declared as a TextView. The subclass finds it by id only and never writes to it.
     */
    @NonNull
    public final android.widget.TextView ivShare;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView tvAuthorDescription;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvCollectionCount;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvNikeName;
    /**
     * Found by id only; the subclass's binding code does not set its text.
     */
    @NonNull
    public final android.widget.TextView tvRealCount;
    /**
     * The subclass fills this view from the bean's share count, not from a reply count.
     */
    @NonNull
    public final android.widget.TextView tvReplyCount;
    @NonNull
    public final com.jaldavan.common.views.CommonCustomTextView tvVideoTitle;
    /**
     * The bound variable's type is VideoHeaderBean, read through getters. It is null until
     * setViewModel is called.
     */
    @Bindable
    protected com.jaldavan.common.contract.VideoHeaderBean mViewModel;

    /**
     * The subclass casts each entry of its bindings array in exactly this parameter order. For
     * example, slot 10 becomes ivShare and slot 1 becomes tvVideoTitle, so a reordering here must
     * be mirrored there.
     */
    protected PlayerItemVideoHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAuthor
        , android.widget.TextView ivShare
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView tvAuthorDescription
        , android.widget.TextView tvCategory
        , android.widget.TextView tvCollectionCount
        , android.widget.TextView tvDescription
        , android.widget.TextView tvNikeName
        , android.widget.TextView tvRealCount
        , android.widget.TextView tvReplyCount
        , com.jaldavan.common.views.CommonCustomTextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthor = ivAuthor;
        this.ivShare = ivShare;
        this.linearLayout = linearLayout;
        this.tvAuthorDescription = tvAuthorDescription;
        this.tvCategory = tvCategory;
        this.tvCollectionCount = tvCollectionCount;
        this.tvDescription = tvDescription;
        this.tvNikeName = tvNikeName;
        this.tvRealCount = tvRealCount;
        this.tvReplyCount = tvReplyCount;
        this.tvVideoTitle = tvVideoTitle;
    }
    public abstract void setViewModel(@Nullable com.jaldavan.common.contract.VideoHeaderBean ViewModel);
    @Nullable
    public com.jaldavan.common.contract.VideoHeaderBean getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PlayerItemVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemVideoHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component; the non-deprecated ones forward
        // here with the default component.
        return ViewDataBinding.<PlayerItemVideoHeaderViewBinding>inflateInternal(inflater, R.layout.player_item_video_header_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_* attributes are not resolved against a
        // container.
        return ViewDataBinding.<PlayerItemVideoHeaderViewBinding>inflateInternal(inflater, R.layout.player_item_video_header_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemVideoHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of this layout for the cast to hold.
        return (PlayerItemVideoHeaderViewBinding)bind(component, view, R.layout.player_item_video_header_view);
    }
}
