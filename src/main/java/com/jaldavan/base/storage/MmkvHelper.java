/*
 * Creates the store lazily with double-checked locking: the first getInstance initializes MMKV
 * with the application and opens the default instance, and every later call returns the same
 * helper.
 */
package com.jaldavan.base.storage;

import com.jaldavan.base.base.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * The app's MMKV key-value store, initialised on first use.
 */
public class MmkvHelper {
    /**
     * volatile ensures other threads see a fully built helper once the outer null check finds it
     * set.
     */
    private static volatile MmkvHelper sInstance;
    private final MMKV mmkv;

    private MmkvHelper() {
        MMKV.initialize(BaseApplication.getInstance());
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvHelper getInstance() {
        if (sInstance == null) {
            synchronized (MmkvHelper.class) {
                if (sInstance == null) {
                    sInstance = new MmkvHelper();
                }
            }
        }
        return sInstance;
    }

    public MMKV getMmkv() {
        return mmkv;
    }
}
