// Stand-in for the Aliyun short-video demo module (com.aliyun.svideo.common, not served): result of an image load; return true to take over the resource.
package com.aliyun.svideo.common.utils.image;

public interface ImageLoaderRequestListener<R> {
    boolean onResourceReady(R resource, boolean isFirstResource);

    boolean onLoadFailed(String exception, boolean isFirstResource);
}
