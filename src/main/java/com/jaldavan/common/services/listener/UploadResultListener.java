package com.jaldavan.common.services.listener;

/**
 * Result of an image upload: whether it finished and the uploaded file's URL (empty when none).
 */
public interface UploadResultListener {
    void onUploadResult(boolean isSuccess, String url);
}
