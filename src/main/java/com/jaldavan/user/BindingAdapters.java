package com.jaldavan.user;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the user module's layouts.
 */
public class BindingAdapters {

    /**
     * app:src="@{resId}": shows the drawable of the given resource id.
     */
    @BindingAdapter("src")
    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
