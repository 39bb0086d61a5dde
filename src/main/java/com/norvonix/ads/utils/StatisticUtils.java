package com.norvonix.ads.utils;

import android.content.Context;

import java.util.Map;

/**
 * The ad layer's event log (event names in KpyConstant.Event). Events are written to the log; the
 * first commit names no place that collects them.
 */
public class StatisticUtils {

    public static void addLog(Context context, Map<String, String> params) {
        if (params == null) {
            return;
        }
        LogUtils.d("StatisticUtils", String.valueOf(params));
    }
}
