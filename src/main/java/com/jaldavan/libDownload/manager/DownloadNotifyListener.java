/*
 * Single callback that receives one VideoTaskItem update at a time.
 */
package com.jaldavan.libDownload.manager;

import com.jeffmony.downloader.model.VideoTaskItem;

public interface DownloadNotifyListener {

    void notifyItem(VideoTaskItem item);

}
