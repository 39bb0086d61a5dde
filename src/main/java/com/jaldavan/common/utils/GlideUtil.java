/*
 * Wraps Glide loads into an ImageView, each bound to the view's lifecycle through
 * Glide.with(imageView). Every method first passes the URL through getGliderUrl and then applies a
 * crop or a shape. The variants that take a placeholder show the same resource while loading and
 * after a failure. The one-argument loadCircle and loadAuthImage set no placeholder.
 */
package com.jaldavan.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide with a placeholder (also shown when the load fails).
 */
public class GlideUtil {

    /** The address to load for an image URL the server sent ("" for none). */
    public static String getGliderUrl(String url) {
        // Null becomes "" and surrounding whitespace is trimmed, e.g. " a.jpg " loads "a.jpg".
        return url == null ? "" : url.trim();
    }

    public static void loadImage(ImageView imageView, int placeholder, String url) {
        Glide.with(imageView).load(getGliderUrl(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImageCenterCrop(ImageView imageView, int placeholder, String url) {
        Glide.with(imageView).load(getGliderUrl(url))
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, int placeholder, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image;
        // the radius is raised to at least 1 (0 becomes 1) because RoundedCorners rejects a radius
        // that is not positive.
        Glide.with(imageView).load(getGliderUrl(url))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(getGliderUrl(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircle(ImageView imageView, int placeholder, String url) {
        Glide.with(imageView).load(getGliderUrl(url))
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** A video cover, cropped to fill the view. */
    public static void loadAuthImage(ImageView imageView, String url) {
        Glide.with(imageView).load(getGliderUrl(url)).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
