/*
 * Opens the MMKV store during early module init and does nothing in the low-priority phase. It
 * also hands callers one lazily created WeChat API object for sharing.
 */
package com.jaldavan.common;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.storage.MmkvHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Init of the common module: its key-value store early; and the shared WeChat API for sharing.
 */
public class CommonModuleInit implements IModuleInit {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static IWXAPI sWxApi;

    @Override
    public boolean onInitAhead(BaseApplication application) {
        // Calling getInstance here runs MMKV.initialize before any module reads or writes the
        // store.
        MmkvHelper.getInstance();
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }

    /**
     * The method is synchronized, so threads racing on first use create and register only one API
     * object. Passing the application context keeps the static field from holding an activity.
     */
    public static synchronized IWXAPI getWXInstancce(Context context) {
        if (sWxApi == null) {
            sWxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
            sWxApi.registerApp(WX_APP_ID);
        }
        return sWxApi;
    }
}
