/*
 * Event that carries a single download media info in a public field set by the constructor.
 */
package com.jaldavan.libDownload.global;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

public class DownloadStatusEvent {

    public AliyunDownloadMediaInfo mediaInfo;

    public DownloadStatusEvent(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
