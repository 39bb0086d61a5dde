// Stand-in for the Aliyun short-video demo module (com.aliyun.svideo.common, not served): loads an image through the served Glide with the given options.
package com.aliyun.svideo.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * loadImage builds a Glide request from the options and stores it, with rounded corners at a fixed
 * 8 px radius and crossfade only for drawables. listener wraps that request and into starts it, so
 * loadImage must come first.
 */
public class ImageLoaderImpl {
    private RequestBuilder request;

    public ImageLoaderImpl loadImage(Context context, String url, ImageLoaderOptions options) {
        RequestBuilder builder = options.asBitmap ? Glide.with(context).asBitmap() : Glide.with(context).asDrawable();
        RequestOptions requestOptions = new RequestOptions();
        if (options.placeholder != 0) {
            requestOptions = requestOptions.placeholder(options.placeholder);
        }
        if (options.error != 0) {
            requestOptions = requestOptions.error(options.error);
        }
        if (options.roundCorner) {
            requestOptions = requestOptions.transform(new RoundedCorners(8));
        }
        builder = builder.load(url).apply(requestOptions);
        if (options.thumbnail > 0) {
            builder = builder.thumbnail(options.thumbnail);
        }
        if (options.crossFade && !options.asBitmap) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        request = builder;
        return this;
    }

    public <R> ImageLoaderImpl listener(final ImageLoaderRequestListener<R> listener) {
        request = request.listener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                return listener.onLoadFailed(e == null ? "" : e.getMessage(), isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady((R) resource, isFirstResource);
            }
        });
        return this;
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
