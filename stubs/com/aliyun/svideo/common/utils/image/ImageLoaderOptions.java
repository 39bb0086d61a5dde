// Stand-in for the Aliyun short-video demo module (com.aliyun.svideo.common, not served): options of an image load.
package com.aliyun.svideo.common.utils.image;

/**
 * Immutable load options made by the builder; an unset placeholder, error or thumbnail stays 0,
 * which ImageLoaderImpl treats as none.
 */
public class ImageLoaderOptions {
    final boolean asBitmap;
    final boolean crossFade;
    final boolean roundCorner;
    final int placeholder;
    final int error;
    final float thumbnail;

    private ImageLoaderOptions(Builder builder) {
        asBitmap = builder.asBitmap;
        crossFade = builder.crossFade;
        roundCorner = builder.roundCorner;
        placeholder = builder.placeholder;
        error = builder.error;
        thumbnail = builder.thumbnail;
    }

    public static class Builder {
        private boolean asBitmap;
        private boolean crossFade;
        private boolean roundCorner;
        private int placeholder;
        private int error;
        private float thumbnail;

        public Builder asBitmap() {
            asBitmap = true;
            return this;
        }

        public Builder crossFade() {
            crossFade = true;
            return this;
        }

        public Builder roundCorner() {
            roundCorner = true;
            return this;
        }

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            error = resId;
            return this;
        }

        public Builder thumbnail(float sizeMultiplier) {
            thumbnail = sizeMultiplier;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
