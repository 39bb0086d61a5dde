package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

/** Stand-in for JeffMony VideoDownloader's IDownloadInfosCallback (JitPack-only, not served). */
public interface IDownloadInfosCallback {
    void onDownloadInfos(List<VideoTaskItem> items);
}
