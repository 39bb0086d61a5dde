/*
 * Declares the typed view holder for the player_item_title_white_view layout: one title TextView
 * and a VideoTextViewModel variable. It also has static factories that inflate the layout or
 * attach to an existing view. The subclass supplies setViewModel and the binding logic. The
 * factories return that subclass through the data binding library's lookup of the layout resource.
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

public abstract class PlayerItemTitleWhiteViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitleType;
    /**
     * Holds the current model, written by the subclass's setViewModel and returned by
     * getViewModel. It is null until a model is set.
     */
    @Bindable
    protected com.jaldavan.player.bean.viewmodel.VideoTextViewModel mViewModel;

    /**
     * The subclass passes the views it found during mapping, so the title view is never null after
     * construction.
     */
    protected PlayerItemTitleWhiteViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitleType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleType = tvTitleType;
    }
    public abstract void setViewModel(@Nullable com.jaldavan.player.bean.viewmodel.VideoTextViewModel ViewModel);
    @Nullable
    public com.jaldavan.player.bean.viewmodel.VideoTextViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PlayerItemTitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemTitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerItemTitleWhiteViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerItemTitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every non-deprecated factory ends here or in the two overloads below, which supply the
        // layout id to the library.
        return ViewDataBinding.<PlayerItemTitleWhiteViewBinding>inflateInternal(inflater, R.layout.player_item_title_white_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemTitleWhiteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_* attributes are not resolved against any
        // container.
        return ViewDataBinding.<PlayerItemTitleWhiteViewBinding>inflateInternal(inflater, R.layout.player_item_title_white_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static PlayerItemTitleWhiteViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of this layout for the cast to this type to hold.
        return (PlayerItemTitleWhiteViewBinding)bind(component, view, R.layout.player_item_title_white_view);
    }
}
