package com.jaldavan.common.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the activity's density so that the screen is designWidthDp wide, so
 * layouts drawn for that width fill any screen alike.
 */
public class ScreenAutoAdapter {

    public static void match(Activity activity, float designWidthDp) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        float targetDensity = appMetrics.widthPixels / designWidthDp;
        float scaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = scaledDensity;
        activityMetrics.densityDpi = (int) (160 * targetDensity);
    }
}
