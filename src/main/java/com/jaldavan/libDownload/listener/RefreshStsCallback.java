/*
 * Returns a fresh VidSts for the given vid, quality, format, title and encript flag.
 */
package com.jaldavan.libDownload.listener;

import com.aliyun.player.source.VidSts;

/**
 * 权限刷新
 */
public interface RefreshStsCallback {

    VidSts refreshSts(String vid, String quality, String format, String title, boolean encript);

}
