/*
 * Holds one process-wide map from string keys to arbitrary objects, shared by every caller of
 * getInternal(); KpyHttpClient, for instance, reads the device id from it under the key "oaid".
 * Writes with an empty key or a null value are dropped, and reads fall back to a caller-supplied
 * default.
 */
package com.norvonix.ads.core;

import android.text.TextUtils;
import android.util.ArrayMap;

public class CacheManager {

    /**
     * volatile lets the double-checked locking in getInternal hand other threads a fully built
     * instance.
     */
    private volatile static CacheManager internalClient;

    private ArrayMap<String, Object> dataMap = new ArrayMap<>();

    private CacheManager() {
    }

    public static CacheManager getInternal() {
        if (internalClient == null) {
            synchronized (CacheManager.class) {
                if (internalClient == null) {
                    internalClient = new CacheManager();
                }
            }
        }
        return internalClient;
    }

    public void clear() {
        try {
            if (dataMap != null) {
                dataMap.clear();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void put(String key, Object obj) {
        if (TextUtils.isEmpty(key) || obj == null) {
            return;
        }
        try {
            if (dataMap != null) {
                dataMap.put(key, obj);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            if (dataMap != null) {
                dataMap.remove(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return dataMap != null && dataMap.containsKey(key);
    }

    /**
     * Returns defaultValue for an empty key, an absent key or a null stored value; the cast to T
     * is unchecked, so a stored value of another type fails with ClassCastException where the
     * caller uses it.
     */
    public <T> T get(String key, T defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (dataMap == null) {
            return defaultValue;
        }
        if (!dataMap.containsKey(key)) {
            return defaultValue;
        }
        Object obj = null;
        try {
            obj = dataMap.get(key);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (obj == null) {
            return defaultValue;
        }
        return (T) obj;
    }
}
