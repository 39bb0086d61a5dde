package com.jaldavan.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldavan.common.utils.GlideUtil;

/**
 * Image loaders the binding classes call: a URL loaded as is, cropped to fill, or as a circle.
 */
public class CommonBindingAdapters {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(GlideUtil.getGliderUrl(url)).into(imageView);
    }

    public static void loadImageCrop(ImageView imageView, String url) {
        Glide.with(imageView).load(GlideUtil.getGliderUrl(url)).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView).load(GlideUtil.getGliderUrl(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
