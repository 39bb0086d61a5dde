/*
 * Wraps one AliyunDownloadMediaInfo reference in a public field; the constructor stores the
 * reference it is given.
 */
package com.jaldavan.common.event;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

public class DownloadStatusRefreshEvent {
    public AliyunDownloadMediaInfo mediaInfo;

    public DownloadStatusRefreshEvent(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
