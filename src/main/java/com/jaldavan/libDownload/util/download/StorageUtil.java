package com.jaldavan.libDownload.util.download;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space of the phone's storage, in KB.
 */
public class StorageUtil {
    /** Below this free space (KB) the storage counts as low. */
    public static final long MIN_STORAGE_SIZE = 200 * 1024;
    /** Free space (KB) that must remain once a download is done. */
    public static final long MINIST_STORAGE_SIZE = 100 * 1024;

    public static boolean isExternalMemoryPath(String path) {
        return path != null && path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static long getAvailableExternalMemorySize() {
        return getAvailableSize(Environment.getExternalStorageDirectory());
    }

    public static long getAvailableInternalMemorySize() {
        return getAvailableSize(Environment.getDataDirectory());
    }

    private static long getAvailableSize(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024;
    }
}
