/*
 * Mediation init adapter that starts KsAdSDK when the mediation SDK asks for it. initializeADN
 * returns at once if isInit() is already true. Otherwise it runs KsAdSDK.init and KsAdSDK.start on
 * a pool thread with the app ID from the mediation config, then calls callInitSuccess.
 * getNetworkSdkVersion reports the version string that KsAdSDK gives.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import java.util.Map;

//1.自定义adapter需要继承MediationCustomInitLoader并实现initializeADN方法、getNetworkSdkVersion方法,三方SDK初始化工作请在此方法中完成
public class KSCustomerConfig extends MediationCustomInitLoader {
    @Override
    public void initializeADN(Context context, final MediationCustomInitConfig customInitConfig, Map<String,Object> map) {
        LogUtils.i("AdUtils", "KSCustomerConfig initializeADN ");
        // isInit comes from the base class; when it is true this call does nothing at all.
        if (!isInit()) {
            LogUtils.i("AdUtils", "KSCustomerConfig initializeADN " + customInitConfig.getAppId());
            // The SDK work runs on the shared pool, so initializeADN returns before the SDK has
            // started.
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    KsAdSDK.init(context, new SdkConfig.Builder()
                            .appId(customInitConfig.getAppId())
                            .appName("sevenVideo")
                            .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")//夜间暗黑主题
                            .showNotification(true)
                            .debug(false)//是否开启调试模式
                            .setStartCallback(new KsInitCallback() {//初始化回调 用于通知SDK初始化结果
                                @Override
                                public void onSuccess() {
                                    LogUtils.i("AdUtils", "KSCustomerConfig initializeADN onSuccess");
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    //SDK初始化失败
                                    LogUtils.e("AdUtils", "KSCustomerConfig initializeADN onFail");
                                }
                            }).build());
                    KsAdSDK.start();
                    // Success is reported as soon as init and start return; the KsInitCallback
                    // results above only write to the log and do not affect what the mediation SDK
                    // is told.
                    callInitSuccess();//初始化成功之后必须要调用
                }
            });
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }
}
