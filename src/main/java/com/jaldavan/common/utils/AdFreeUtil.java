/*
 * Decides from two stored values whether the ad-free privilege is active and whether to offer its
 * card. The values are a reward verification time in epoch seconds and a window length in seconds.
 * The current time comes from recorded server time in TimestampBean, or from the device clock
 * otherwise. A stored zero means the value is absent.
 */
package com.jaldavan.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.TimestampBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  特权
 */
public class AdFreeUtil {

    public static boolean isAdFree() {
        int adFreeVerifyTime = PreferencesManager.getInstance().getAdFreeRewardVerifyTime();
        if (adFreeVerifyTime == 0) {
            return false;
        }

        int adFreeTimeDivider = PreferencesManager.getInstance().getAdFreeDividerTime();
        if (adFreeTimeDivider == 0) {
            return false;
        }

        boolean inAdFreeDivider = isInTimeDivider(adFreeVerifyTime, adFreeTimeDivider);
        Log.e("ad-free", " isAdFree : " + inAdFreeDivider);

        return inAdFreeDivider;
    }

    /**
     * Example: a start of 1000, a window of 3600 and a current time of 2000 give 1000, so the
     * result is true. A current time equal to start gives 0, so the result is false.
     */
    public static boolean isInTimeDivider(int startTime, int timeDivider) {
        int curSecond = (int) (System.currentTimeMillis() / 1000);
        if (TimestampBean.getTm().mHasRecodeServerTime) {
            curSecond = TimestampBean.getTm().getCurServerTime();
        }

        int result = curSecond - startTime;

        Log.e("ad-free", "isInTimeDivider result: " + result);
        return result <= timeDivider && result > 0;
    }

    public static boolean showAdFreeCard() {
        int adFreeTimeDivider = PreferencesManager.getInstance().getAdFreeDividerTime();
        if (adFreeTimeDivider == 0) {
            return false;
        }

        int adFreeVerifyTime = PreferencesManager.getInstance().getAdFreeRewardVerifyTime();
        if (adFreeVerifyTime == 0) {
            // A window is configured but no reward is recorded yet, so the card is shown.
            return true;
        }

        int curSecond = (int) (System.currentTimeMillis() / 1000);
        if (TimestampBean.getTm().mHasRecodeServerTime) {
            curSecond = TimestampBean.getTm().getCurServerTime();
        }

        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic, so the int
        // seconds don't overflow.
        boolean isSameDay = isSameDay(adFreeVerifyTime * 1000L, curSecond * 1000L);
        boolean showCard = !isSameDay;

        Log.e("ad-free", " showAdFreeCard : " + showCard);
        return showCard;
    }

    /**
     * Takes millisecond timestamps and compares yyyy-MM-dd strings in the default time zone. Any
     * exception from formatting counts as different days.
     */
    public static boolean isSameDay(long date1, long date2) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String dateStr1 = sf.format(new Date(date1));
            String dateStr2 = sf.format(new Date(date2));
            Log.e("ad-free", "date1 : " + dateStr1 + ", date2 : " + dateStr2);
            return TextUtils.equals(dateStr1, dateStr2);
        } catch (Exception e) {
            return false;
        }
    }
}
