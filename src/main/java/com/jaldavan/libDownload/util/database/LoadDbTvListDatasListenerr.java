package com.jaldavan.libDownload.util.database;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Callback for data loaded from the database.
 * Format of the data returned in the form of a list.
 */
public interface LoadDbTvListDatasListenerr {
    /**
     * Receives the TvList records read from the database as one list.
     */
    void onLoadTvListSuccess(List<AliyunDownloadMediaInfo> list);
}
