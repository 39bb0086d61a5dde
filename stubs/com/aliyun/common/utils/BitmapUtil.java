package com.aliyun.common.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the Aliyun short-video SDK's BitmapUtil (vendor AAR, not served): writes a bitmap to a file. */
public class BitmapUtil {
    public static void generateFileFromBitmap(Bitmap bitmap, String path, String format) throws IOException {
        Bitmap.CompressFormat compress = "png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(compress, 100, out)) throw new IOException("cannot write " + path);
        }
    }
}
