package com.jeffmony.downloader;

import android.content.Context;

import java.io.File;

/** Stand-in for JeffMony VideoDownloader's config (JitPack-only, not served): where tasks are saved. */
public class VideoDownloadConfig {
    final Context context;
    final File cacheRoot;

    VideoDownloadConfig(Context context, File cacheRoot) {
        this.context = context;
        this.cacheRoot = cacheRoot;
    }
}
