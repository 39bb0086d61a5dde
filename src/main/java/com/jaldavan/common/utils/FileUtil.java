package com.jaldavan.common.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folder: external files folder when there is one, else internal files.
 */
public class FileUtil {
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
