/*
 * Keeps one process-wide map from string keys to arbitrary objects, reached through getInternal(),
 * which other code fills and reads. The two public constants are key names for storing domain
 * settings. Writes reject empty keys and null values, so reads can treat a missing key and a
 * stored null alike and fall back to the caller's default.
 */
package com.zhouyou.http.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

/**
 * <p>描述：HttpDataCacheManager</p>
 */
public class HttpDataCacheManager {
    public static final String BASE_DOMAIN = "config_base_domain";
    public static final String DOUBLE_BASE_DOMAIN = "config_double_base_domain";

    private ArrayMap<String, Object> dataMap = new ArrayMap<>();
    /**
     * volatile lets the double-checked creation in getInternal() hand a fully built instance to
     * other threads.
     */
    private static volatile HttpDataCacheManager internalClient;

    private HttpDataCacheManager() {
    }

    public static HttpDataCacheManager getInternal() {
        if (internalClient == null) {
            synchronized (HttpDataCacheManager.class) {
                if (internalClient == null) {
                    internalClient = new HttpDataCacheManager();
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
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Object value) {
        // Empty keys and null values are dropped silently, and any earlier value for that key
        // stays in place.
        if (TextUtils.isEmpty(key) || value == null) return;
        try {
            if (dataMap != null) {
                dataMap.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key)) return;
        try {
            if (dataMap != null) {
                dataMap.remove(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean contains(String key) {
        if (!TextUtils.isEmpty(key) && dataMap != null) {
            return dataMap.containsKey(key);
        }
        return false;
    }

    /**
     * The cast to T is unchecked and erased, so a stored value of another type raises
     * ClassCastException where the caller uses the result, not here. A missing or empty key
     * returns defValue.
     */
    public <T> T get(String key, T defValue) {
        if (!TextUtils.isEmpty(key) && dataMap != null) {
            if (!dataMap.containsKey(key)) return defValue;
            Object dv;
            try {
                dv = this.dataMap.get(key);
            } catch (Throwable e) {
                e.printStackTrace();
                return defValue;
            }
            if (dv != null) return (T) dv;
        }
        return defValue;
    }
}
