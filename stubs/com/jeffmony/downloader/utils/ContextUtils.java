package com.jeffmony.downloader.utils;

import android.content.Context;

/** Stand-in for JeffMony VideoDownloader's ContextUtils (JitPack-only, not served): set by initConfig. */
public class ContextUtils {
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void initApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
