/*
 * Gives typed access to the RecyclerView of the community_item_square_card_view layout. Every
 * static factory inflates or binds that layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so this binding only
 * exposes the view.
 */
package com.jaldavan.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.R;

/**
 * Holds no model field, so no values flow from here into rvSquareView.
 */
public abstract class CommunityItemSquareCardViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSquareView;

    protected CommunityItemSquareCardViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvSquareView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once in the constructor and final, so it always points at the list inside this
        // binding's root.
        this.rvSquareView = rvSquareView;
    }

    @NonNull
    public static CommunityItemSquareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemSquareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects which binding class inflateInternal builds.
        return ViewDataBinding.<CommunityItemSquareCardViewBinding>inflateInternal(inflater, R.layout.community_item_square_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemSquareCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityItemSquareCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Creates the view without a parent and without attaching it, so the caller owns placing
        // the root.
        return ViewDataBinding.<CommunityItemSquareCardViewBinding>inflateInternal(inflater, R.layout.community_item_square_card_view, null, false, component);
    }

    public static CommunityItemSquareCardViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemSquareCardViewBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // Casts the binding found for the view, so the view should come from this layout.
        return (CommunityItemSquareCardViewBinding)bind(component, view, R.layout.community_item_square_card_view);
    }
}
