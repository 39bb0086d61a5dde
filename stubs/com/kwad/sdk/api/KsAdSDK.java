/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** init and start succeed; the load manager is there once init has run. */
public class KsAdSDK {
    public static final AtomicBoolean sHasInit = new AtomicBoolean(false);
    private static volatile SdkConfig config;
    private static volatile KsLoadManager loadManager;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager(context.getApplicationContext());
        sHasInit.set(true);
    }

    public static void start() {
        SdkConfig started = config;
        if (started != null && started.startCallback != null) started.startCallback.onSuccess();
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
