package com.aliyun.downloader;

import android.content.Context;

/** Stand-in for the Aliyun player SDK's AliDownloaderFactory (native SDK, not served). */
public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
