package com.aliyun.loader;

import com.aliyun.player.bean.ErrorCode;

import java.io.IOException;

import standin.MediaHttp;

/**
 * Stand-in for the Aliyun player SDK's MediaLoader (native SDK, not served): load opens the URL
 * and reads the head of the media (no cache keeps it), then reports completion, or an error when
 * the URL cannot be reached, on the main thread.
 */
public class MediaLoader {
    private static final MediaLoader INSTANCE = new MediaLoader();
    private volatile OnLoadStatusListener listener;

    public static MediaLoader getInstance() {
        return INSTANCE;
    }

    public void setOnLoadStatusListener(OnLoadStatusListener listener) {
        this.listener = listener;
    }

    public void load(String url, long durationMs) {
        MediaHttp.background(() -> {
            try {
                MediaHttp.probe(url, MediaHttp.client(10_000, 10_000));
                MediaHttp.onMain(() -> {
                    if (listener != null) listener.onCompleted(url);
                });
            } catch (IOException | RuntimeException e) {
                MediaHttp.onMain(() -> {
                    if (listener != null) listener.onError(url, ErrorCode.ERROR_NETWORK_UNKNOWN.getValue(), e.toString());
                });
            }
        });
    }

    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }
}
