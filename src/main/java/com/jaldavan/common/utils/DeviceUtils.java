package com.jaldavan.common.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.zhouyou.http.utils.MD5Util;

import java.util.UUID;

/**
 * Identifiers of this device for the backend and statistics.
 */
public class DeviceUtils {

    /**
     * The device's anonymous id (stands where an OAID is used): made once, kept in the device-id
     * setting.
     */
    public static synchronized String getUMOAID() {
        BaseApplication app = BaseApplication.getInstance();
        String id = PreferencesManager.getInstance().getDeviceId(app);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferencesManager.getInstance().setDeviceId(app, id);
        }
        return id;
    }

    /** MD5 of the system's Android id (of the anonymous id when there is none). */
    public static String getClientIdMD5() {
        String androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return MD5Util.encode(TextUtils.isEmpty(androidId) ? getUMOAID() : androidId);
    }

    /** The device's model name. */
    public static String getName() {
        return Build.MODEL;
    }
}
