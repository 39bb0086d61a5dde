// Stand-in for the Aliyun short-video demo module (com.aliyun.svideo.common, not served): the app's storage folder.
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** External files folder when there is one, else internal files. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
