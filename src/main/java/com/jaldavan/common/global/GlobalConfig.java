package com.jaldavan.common.global;

import android.content.pm.PackageManager;
import android.os.Build;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.utils.DeviceUtils;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpUtil;

/**
 * The client's identity sent with requests (channel, app and system versions, device), and the
 * API base address.
 */
public class GlobalConfig {
    /** Channel (distribution) code of this build. */
    private static final String PCODE = "official";

    public static String getApiBaseUrl() {
        return UrlConstant.BASE_URL;
    }

    /** The URL with the parameters appended as its query (as signed and sent). */
    public static String getAbsoluteUrl(String url, HttpParams params) {
        String absoluteUrl = HttpUtil.getAbsoluteUrl(url, params);
        return absoluteUrl == null ? url : absoluteUrl;
    }

    /** Parameters every listing request carries. */
    public static HttpParams getHTTPCommonparams() {
        HttpParams params = new HttpParams();
        params.put("pcode", getPcode());
        params.put("version", getClientVersionName());
        params.put("os", "android");
        params.put("os_version", getOSVersionName());
        params.put("model", getModelName());
        params.put("brand", getBrandName());
        params.put("imei", DeviceUtils.getUMOAID());
        return params;
    }

    public static String getPcode() {
        return PCODE;
    }

    public static String getClientVersionName() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getBrandName() {
        return Build.BRAND;
    }
}
