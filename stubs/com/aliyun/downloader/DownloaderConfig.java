package com.aliyun.downloader;

/** Stand-in for the Aliyun player SDK's DownloaderConfig (native SDK, not served): the timeouts. */
public class DownloaderConfig {
    public int mConnectTimeoutS = 15;
    public int mNetworkTimeoutMs = 15000;
}
