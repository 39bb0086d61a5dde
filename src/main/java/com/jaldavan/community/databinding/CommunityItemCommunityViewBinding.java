/*
 * Holds typed references to the six views of the community_item_community_view layout and the
 * VerticalVideoCardViewModel it shows. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Writing values into the views is left to the
 * concrete setViewModel.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The view fields are final and set once in the constructor, so they stay tied to the root they
 * were built from.
 */
public abstract class CommunityItemCommunityViewBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final RoundedImageView ivCoverBg;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView userVImg;

    /**
     * Changed only through setViewModel; getViewModel returns whatever was last set, possibly
     * null.
     */
    @Bindable
    protected VerticalVideoCardViewModel mViewModel;

    protected CommunityItemCommunityViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView ivAvatar, RoundedImageView ivCoverBg, ImageView more,
        TextView tvNickname, TextView tvTitle, ImageView userVImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCoverBg = ivCoverBg;
        this.more = more;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
        this.userVImg = userVImg;
    }

    /**
     * Implementations must store the model and schedule a rebind so the views pick it up.
     */
    public abstract void setViewModel(@Nullable VerticalVideoCardViewModel viewModel);

    @Nullable
    public VerticalVideoCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommunityItemCommunityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemCommunityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id here is what makes inflateInternal build the binding for this
        // layout; attachToRoot follows the usual LayoutInflater meaning.
        return ViewDataBinding.<CommunityItemCommunityViewBinding>inflateInternal(inflater, R.layout.community_item_community_view, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemCommunityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemCommunityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // parent.
        return ViewDataBinding.<CommunityItemCommunityViewBinding>inflateInternal(inflater, R.layout.community_item_community_view, null, false, component);
    }

    public static CommunityItemCommunityViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemCommunityViewBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // The result is cast to this type, so the view should be the root of this layout.
        return (CommunityItemCommunityViewBinding)bind(component, view, R.layout.community_item_community_view);
    }
}
