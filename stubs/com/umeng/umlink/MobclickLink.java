package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Plain stand-in for Umeng link's MobclickLink (the service is not rebuilt). A link is read from
 * the URI itself: its path and query parameters go to onLink. No install was attributed to a
 * link, so install parameters come back empty. Answers arrive on the main thread.
 */
public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        HashMap<String, String> query = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, uri.getQueryParameter(name));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onLink(uri.getPath(), query));
    }

    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new HashMap<>(), Uri.EMPTY));
    }
}
