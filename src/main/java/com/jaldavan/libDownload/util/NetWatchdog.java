package com.jaldavan.libDownload.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network watch of the download screens: the player demo's watchdog (its NetChangeListener
 * and NetConnectedListener), plus the mobile-network check of the download manager.
 */
public class NetWatchdog extends com.aliyun.player.aliyunplayerbase.util.NetWatchdog {

    public NetWatchdog(Context context) {
        super(context);
    }

    /** True when the active network is a connected mobile (not Wi-Fi) one. */
    public static boolean is4GConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
