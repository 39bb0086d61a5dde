/*
 * Exposes the cover image, title and subtitle views of community_item_square_item_card_view, plus
 * a bindable SquareContentCard. The concrete setViewModel stores the card and triggers a rebind
 * that fills these views. Every static factory inflates or binds that layout id. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.community.R;
import com.jaldavan.community.recommend.bean.SquareContentCard;

public abstract class CommunityItemSquareItemCardViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCoverBg;

    @NonNull
    public final CommonCustomTextView tvSubtitle;

    @NonNull
    public final CommonCustomTextView tvTitle;

    /**
     * Protected so the concrete binding can read it during executeBindings; null means nothing to
     * show.
     */
    @Bindable
    protected SquareContentCard mViewModel;

    protected CommunityItemSquareItemCardViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivCoverBg, CommonCustomTextView tvSubtitle,
        CommonCustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoverBg = ivCoverBg;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must record the card and mark the binding dirty, or the views keep their old
     * values.
     */
    public abstract void setViewModel(@Nullable SquareContentCard viewModel);

    @Nullable
    public SquareContentCard getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommunityItemSquareItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemSquareItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses this layout id, so the inflated view tree must match the views taken by the
        // constructor.
        return ViewDataBinding.<CommunityItemSquareItemCardViewBinding>inflateInternal(inflater, R.layout.community_item_square_item_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemSquareItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemSquareItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and the view is not attached, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<CommunityItemSquareItemCardViewBinding>inflateInternal(inflater, R.layout.community_item_square_item_card_view, null, false, component);
    }

    public static CommunityItemSquareItemCardViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemSquareItemCardViewBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // The result is cast to this type, so passing a view from another layout is not supported.
        return (CommunityItemSquareItemCardViewBinding)bind(component, view, R.layout.community_item_square_item_card_view);
    }
}
