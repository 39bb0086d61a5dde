/*
 * Renders text as a black-and-white QR code bitmap of the requested size, optionally with a logo
 * drawn over its centre. The logo is first scaled to fit within a third of each side. Its pixels
 * then overwrite the code in a centred box, with transparent logo pixels showing the code
 * underneath.
 */
package com.jaldavan.common.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Hashtable;

/**
 * 获取二维码图
 */
public class QRCodeUtils extends CodeUtils {

    /*
     * 生成二维码图片
     * */
    public static Bitmap createImage(String contents, int width, int height, Bitmap mlogo) {
        // Empty content, like an encoding failure, yields null, so callers must handle a missing
        // bitmap.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        try {
            Bitmap logo = null;
            if (mlogo != null) {
                logo = getScaleLogo(mlogo, width, height);
            }
            //中部logo的区域
            int startX = width / 2;
            int startY = height / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (logo != null) {
                logoWidth = logo.getWidth();
                logoHeight = logo.getHeight();
                // Centres the logo, e.g. a 100x67 logo on a 300x300 code starts at (100, 116).
                startX = (width - logoWidth) / 2;
                startY = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //设置字符编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置纠错等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // High correction, about 30% recoverable, is what tolerates the logo covering up to
            // roughly a ninth of the area.
            hst.put(EncodeHintType.MARGIN, 0);//留白边


            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码矩阵信息,实例化一个Writer对象
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, width, height, hst);
            // Row-major ARGB buffer: pixel (row i, column j) sits at i * width + j, e.g. row 2,
            // column 5 of a 300-wide image is index 605.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    //设置图片的颜色值
                    if (j >= startX && j < startX + logoWidth && i >= startY && i < startY + logoHeight) {
                        int pixel = logo.getPixel(j - startX, i - startY);
                        // Only a value of exactly 0, fully transparent black, counts as
                        // see-through; other pixels, including partly transparent ones, are copied
                        // as they are.
                        if (pixel == 0) {
                            if (matrix.get(j, i)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[i * width + j] = pixel;
                    } else if (matrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }

            Bitmap bi = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bi.setPixels(pixels, 0, width, 0, 0, width, height);
            return bi;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    //将logo缩放至二维码尺寸的三分之一
    private static Bitmap getScaleLogo(Bitmap logo, int w, int h) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The smaller ratio keeps the aspect ratio, e.g. a 600x400 logo for a 300x300 code scales
        // by min(100/600, 100/400) = 1/6, to about 100x67.
        float scaleFactor = Math.min(w * 1.0f / 3 / logo.getWidth(), h * 1.0f / 3 / logo.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap bitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
        return bitmap;
    }
}
