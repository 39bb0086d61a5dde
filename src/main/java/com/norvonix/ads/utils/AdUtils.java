package com.norvonix.ads.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AdUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 0 for null or text that is not a number.
     */
    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 0 for null or text that is not a number.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float px2dip(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    public static void runUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
