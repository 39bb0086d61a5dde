package com.jaldavan.download.activity;

/**
 * The downloading list under the player demo's name, by which the cache main screen still names
 * its network listener (AliyunPlayerDownloadListActivity.NetConnectedListener).
 */
public class AliyunPlayerDownloadListActivity extends DownloadingActivity {
}
