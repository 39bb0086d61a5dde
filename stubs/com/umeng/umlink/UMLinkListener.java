package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

/** Stand-in for Umeng link's listener (see MobclickLink). */
public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> query);

    void onInstall(HashMap<String, String> installParams, Uri uri);

    void onError(String error);
}
