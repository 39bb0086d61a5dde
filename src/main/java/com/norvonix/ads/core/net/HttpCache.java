/*
 * Persists strings in a private SharedPreferences file named KPY_AD_CACHE; KpyHttpClient stores
 * raw response JSON here keyed by the API URL. Each method first calls init with the given
 * Context, so the file is opened on first use and reused afterwards.
 */
package com.norvonix.ads.core.net;

import android.content.Context;
import android.content.SharedPreferences;

public class HttpCache {

    private static HttpCache instance;
    private SharedPreferences sharedPreferences;

    private HttpCache() {
    }

    public static HttpCache newInstance() {
        if (instance == null) {
            synchronized (HttpCache.class) {
                if (instance == null) {
                    instance = new HttpCache();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first Context passed in is used; later calls return at once because the preferences
     * object is already set.
     */
    void init(Context context) {
        if (sharedPreferences != null) {
            return;
        }
        sharedPreferences = context.getSharedPreferences("KPY_AD_CACHE", Context.MODE_PRIVATE);
    }

    void setString(Context context, String key, String json) {
        init(context);
        if (sharedPreferences == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor == null) {
                return;
            }
            editor.putString(key, json);
            // apply() updates memory at once and writes to disk in the background, so a following
            // getString already sees the value.
            editor.apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns "" both for a missing key and on any error, so callers cannot tell an empty stored
     * string from no entry.
     */
    public String getString(Context context, String key) {
        init(context);
        try {
            if (sharedPreferences == null) {
                return "";
            }
            return sharedPreferences.getString(key, "");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
