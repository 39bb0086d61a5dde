/*
 * Two callbacks: one takes a single VideoTaskItem update, and the other a whole list of
 * AliyunDownloadMediaInfo entries.
 */
package com.jaldavan.libDownload.manager;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface DownLoadCacheListener {

    void notifyItem(VideoTaskItem item);
    void getCacheData(List<AliyunDownloadMediaInfo> list);

}
