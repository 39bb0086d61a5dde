/*
 * Wraps two ad SDK stacks (KpyInitSdk/KpyAdLoader and TTAdSdk with DJXSdk) behind one app-wide
 * holder, and loads reward, full-screen, interstitial, feed and draw ads. Static init runs the SDK
 * setup once, guarded by sInit; get() triggers it lazily before returning the TTAdSdk manager.
 * Reward loads read a switch and position id stored in preferences, pick a user id, then show the
 * ad as soon as it loads and forward the SDK callbacks to the caller's listener. The singleton
 * instance keeps the last reward ad and the full-screen and interstitial managers, so destroyAD
 * can release them later.
 */
package com.jaldavan.advertise.TTAD;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.jaldavan.advertise.AdConfig;
import com.jaldavan.advertise.AdError;
import com.jaldavan.advertise.AdUtils;
import com.jaldavan.advertise.listener.AdVideoListener;
import com.jaldavan.advertise.listener.KCInformationListener;
import com.jaldavan.advertise.listener.KCLoadListener;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.UserUtils;
import com.norvonix.ads.AdMediation;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.KpyInitSdk;
import com.norvonix.ads.api.draw.KpyDrawAd;
import com.norvonix.ads.api.feed.KpyFeedAD;
import com.norvonix.ads.api.feed.KpyFeedListener;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoAD;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.KpyAdError;

import java.util.List;

public class TTAdManagerHolder {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private volatile static TTAdManagerHolder mInstance;
    private FullScreenAdManager fullScreenAdManager;//gm全屏
    private AdInterstitialFullManager mInterstitialAdManager;//大全屏


    /**
     * Lazy singleton: the unsynchronized null check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static TTAdManagerHolder getInstance() {
        if (mInstance == null) {
            synchronized (TTAdManagerHolder.class) {
                if (mInstance == null) {
                    mInstance = new TTAdManagerHolder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Triggers SDK setup with the application context and no listener if it has not run yet, so
     * callers always get the manager after init has been requested; it does not wait for the
     * asynchronous start to finish.
     */
    public static TTAdManager get() {
        if (!sInit) {
            init(BaseApplication.getInstance(), null);
        }
        return TTAdSdk.getAdManager();
    }
    /**
     * The wrapper listener it passes to doInit is never null, so doInit can call initFinish on it
     * directly; the caller's listener is only called when it is non-null.
     */
    public static void init(Context context, final AdUtils.InitListener initListener) {
        doInit(context, new KpyAdLoader.AdSdkInitListener() {
            @Override
            public void initFinish(boolean b) {
                if(initListener != null){
                    initListener.initFinish(b);
                }
            }
        });
    }

    /**
     * Set to true as soon as the init and start calls have been issued, not when their callbacks
     * arrive, so a second call returns through the else branch even if startup later fails.
     */
    private static  boolean sInit;
    //初始化sdk，只执行一次
    private static void doInit(Context context, final KpyAdLoader.AdSdkInitListener initListener) {
        LogUtils.i("INIT", "doInit id="+DeviceUtils.getUMOAID()+" sInit="+sInit);
        if (!sInit) {
            KpyInitConfig initConfig = new KpyInitConfig.Builder()
                    .channel(GlobalConfig.getPcode())// 渠道号
                    .appName("御风云视频")
                    .debug(false)
                    .oaid(DeviceUtils.getUMOAID())
                    .userId(PreferencesManager.getInstance().getUserId())// 用户id,登录的唯一ID
                    .canUseAndroidId(false)
                    .canUseAppList(false)
                    .canUseWifiState(false)
                    .canUseDevImei(false)
                    .appId(AdConfig.KPY_APPID)
                    .build();
            // The init result is reported only through this listener; the TTAdSdk start outcome
            // below is not passed on to it.
            KpyInitSdk.init(context, initConfig, initListener);

            // TTAdSdk must be initialised with its config before start is called; DJXSdk is
            // started only from the success callback, so it never starts when TTAdSdk start fails.
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override public void success() {
                    //djx
                    DJXSdk.start(new DJXSdk.StartListener() {
                        @Override
                        public void onStartComplete(boolean isSuccess, String str, DJXError djxError) {}
                    });
                }

                @Override public void fail(int code, String msg) {}
            });
            sInit = true;
        } else {
            // Repeat calls report success at once, without checking whether the first init
            // actually succeeded.
            initListener.initFinish(true);
        }

    }
    /**
     * Builds the TTAdSdk config with mediation on; the custom controller answers false to each of
     * the four device-data permission queries it overrides: Wi-Fi state, location, phone state and
     * Android ID.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdConfig.TT_APPID)
                .appName("yufengyunVideoApp")
                .useMediation(true)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .customController(new TTCustomController(){
                    @Override public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override public boolean isCanUseAndroidId() {
                        return false;
                    }
                })
                .build();
    }
    public void loadGMRewardAdWithCallback(Activity activity, boolean needHalfRward, KCRewardAdListener listener) {
        loadGMRewardAd(activity,needHalfRward,listener);
    }
    /**
     * Last reward ad that loaded, shared by both reward loaders; a newer load replaces the
     * reference, and only the ad held here is released by destroyAD.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * The reward position comes from the module-ads config saved in preferences, falls back to a
     * default id when blank, and is replaced by the no-ad reward id when needHalfRward is true.
     */
    private void loadGMRewardAd(Activity activity, boolean needHalfRward, KCRewardAdListener listener) {
        String posId = "";
        // Defaults to on, so when no config is stored, or it has no reward_ad entry, the ad is
        // still requested.
        int mIsOpenAd = 1;
        CommonConfigInfoBean.ModuleAdPositonBean moduleAds = PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        if (moduleAds != null && moduleAds.reward_ad != null){
            posId = moduleAds.reward_ad.posid;
            // The switch comes from the size field parsed as an int: "2" gives 1 (on), while "0"
            // gives 0 (off) and ends the call with a load error.
            mIsOpenAd = BaseTypeUtils.stoi(moduleAds.reward_ad.size)>0?1:0;
        }
        if(StringUtils.isBlank(posId)){
            posId = AdConfig.GROMORE_REWARD_ID;
        }
        if (needHalfRward){
            posId = AdConfig.GROMORE_NOAD_REWARD_ID;
        }
        // This check runs after the needHalfRward override, so the no-ad reward is also blocked
        // when the switch is off.
        if(mIsOpenAd == 0){
            listener.onAdLoadError(new AdError(0, "reward广告开关未打开"));
            return;
        }
        // A logged-in user is identified by their user id; otherwise the MD5 client id is sent as
        // the ad user id.
        String mTempClickId = DeviceUtils.getClientIdMD5();
        String clickId;
        if(UserUtils.isUserLogin()){
            clickId = PreferencesManager.getInstance().getUserId();
        }else{
            clickId = mTempClickId;
        }
        // The ad plays muted at volume zero, and the mediation layer is given a reward of 3 named
        // "金币".
        KpyAdLoader.Builder  builder = new KpyAdLoader.Builder()
                .positionId(posId)
                    .muted(true)
                    .volume(0.0F)
                    .userId(clickId)
                    .mediation(new AdMediation.Builder()
                            .rewardAmount(3)
                            .rewardName("金币")
                            .build())
                    .orientation(2);
        KpyAdLoader mKpyAdLoader = builder.build();

        KpyRewardVideoAD kpyRewardVideoAD = new KpyRewardVideoAD();
        kpyRewardVideoAD.loadAd(activity, mKpyAdLoader, new KpyAdLoader.RewardVideoAdListener() {
            @Override
            public void onLoadSuccess(RewardVideoAd ad) {
                // Kept so destroyAD can release it; the ad is shown right away rather than cached
                // for a later call.
                mRewardVideoAd = ad;
                // Show events are forwarded on the thread the SDK calls them on; only the load
                // error below is posted to the UI thread.
                ad.showAd(new KpyRewardVideoListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onRewardedAdClosed();
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        if (listener != null) {
                            listener.onRewardVerify();
                        }
                    }

                    @Override
                    public void onAdShowError(KpyAdError kpyAdError) {
                        if (listener != null) {
                            listener.onRewardedAdShowFail(new AdError(kpyAdError.getErrorCode(), kpyAdError.getErrorMsg()));
                        }
                    }
                });
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                // Posted to the UI thread so the listener can update views whatever thread the SDK
                // reports the error on.
                ThreadUtils.runOnUIThread(new  Runnable (){
                    @Override public void run() {
                        if (listener != null) {
                            listener.onAdLoadError(new AdError(kpyAdError.getErrorCode(), kpyAdError.getErrorMsg()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 播放路障的激励视频
     */
    public void loadGMPlayerRewardAd(Activity activity, String posId, KCRewardAdListener listener) {
        // Unlike loadGMRewardAd, the position id comes from the caller, but the on/off switch is
        // still read from the same reward_ad config entry.
        int mIsOpenAd = 1;
        CommonConfigInfoBean.ModuleAdPositonBean moduleAds = PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", CommonConfigInfoBean.ModuleAdPositonBean.class);
        if (moduleAds != null && moduleAds.reward_ad != null){
            mIsOpenAd = BaseTypeUtils.stoi(moduleAds.reward_ad.size)>0?1:0;
        }
        // A null or blank posId falls back to the player reward position.
        if(StringUtils.isBlank(posId)){
            posId = AdConfig.GROMORE_PLAYER_REWARD_ID;
        }
        if(mIsOpenAd == 0){
            listener.onAdLoadError(new AdError(0, "reward广告开关未打开"));
            return;
        }
        String mTempClickId = DeviceUtils.getClientIdMD5();
        String clickId;
        if(UserUtils.isUserLogin()){
            clickId = PreferencesManager.getInstance().getUserId();
        }else{
            clickId = mTempClickId;
        }
        // Same loader settings as loadGMRewardAd, so both reward paths send the same user id,
        // volume and reward amount and name.
        KpyAdLoader.Builder  builder = new KpyAdLoader.Builder()
                .positionId(posId)
                .muted(true)
                .volume(0.0F)
                .userId(clickId)
                .mediation(new AdMediation.Builder()
                        .rewardAmount(3)
                        .rewardName("金币")
                        .build())
                .orientation(2);
        KpyAdLoader mKpyAdLoader = builder.build();

        KpyRewardVideoAD kpyRewardVideoAD = new KpyRewardVideoAD();
        kpyRewardVideoAD.loadAd(activity, mKpyAdLoader, new KpyAdLoader.RewardVideoAdListener() {
            @Override
            public void onLoadSuccess(RewardVideoAd ad) {
                // Overwrites the same field as loadGMRewardAd, so whichever reward ad loaded last
                // is the one destroyAD releases.
                mRewardVideoAd = ad;
                ad.showAd(new KpyRewardVideoListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onRewardedAdClosed();
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        if (listener != null) {
                            listener.onRewardVerify();
                        }
                    }

                    @Override
                    public void onAdShowError(KpyAdError kpyAdError) {
                        if (listener != null) {
                            listener.onRewardedAdShowFail(new AdError(kpyAdError.getErrorCode(), kpyAdError.getErrorMsg()));
                        }
                    }
                });
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                ThreadUtils.runOnUIThread(new  Runnable (){
                    @Override public void run() {
                        if (listener != null) {
                            listener.onAdLoadError(new AdError(kpyAdError.getErrorCode(), kpyAdError.getErrorMsg()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 请求 FullScreen 视频全屏广告
     * @param codeId
     * @param callback
     * @param videoListener
     */
    public void loadFullScreenAd(String codeId, FullScreenAdManager.AdLoadListener callback, AdVideoListener videoListener) {
        // Each call destroys the previous manager before it creates a new one and stores it in
        // the field.
        if (fullScreenAdManager != null) {
            fullScreenAdManager.destroy();
        }
        // The manager is bound to the activity in front at call time.
        fullScreenAdManager = new FullScreenAdManager(AppManager.getInstance().currentActivity());
        fullScreenAdManager.setFullVideoListener(videoListener);
        fullScreenAdManager.loadFullScreenAd(codeId, callback);
    }
    /**
     * 大插全,加载成功后直接展示
     * @param codeId
     * @param loadListener
     * @param listener
     */
    public void requestInterFullAD(String codeId,AdInterstitialFullManager.AdLoadListener loadListener,final AdVideoListener listener) {
        // Uses the activity in front at call time; the ad is shown as soon as loading succeeds.
        Activity activity = AppManager.getInstance().currentActivity();
        // One-slot array so the anonymous callback can reach the manager made by this call even if
        // a later request replaces mInterstitialAdManager before the load finishes.
        final AdInterstitialFullManager[] requestManager = new AdInterstitialFullManager[1];
        // The field is overwritten without destroying an earlier manager, so destroyAD reaches
        // only the most recent one.
        mInterstitialAdManager = new AdInterstitialFullManager(activity, new AdInterstitialFullManager.AdLoadListener() {

            @Override
            public void onInterstitialAdFail(String code, String msg) {
                if (loadListener != null) {
                    loadListener.onInterstitialAdFail(code,msg);
                }
            }

            @Override
            public void onInterstitialAdLoad() {
                if (loadListener != null) {
                    loadListener.onInterstitialAdLoad();
                }
                // This shows the manager that this request created. The ad is shown right after
                // loadListener has been told about the load.
                requestManager[0].showInterstitialAd();
            }
        });
        // Filled before loadAdWithCallback starts the request, so the slot is set by the time the
        // load callback reads it.
        requestManager[0] = mInterstitialAdManager;
        mInterstitialAdManager.setAdVideoListener(listener);
        mInterstitialAdManager.loadAdWithCallback(codeId);
    }

    public void showTool() {
    }

    /**
     * Requests num feed ads sized to the given width and the container's current measured height,
     * which is 0 if the container has not been measured yet, and renders only the first returned
     * ad into the container.
     */
    public static void showFeedAd(final ViewGroup container, int width, String codeId, int num, final KCInformationListener kcInformationListener) {
        LogUtils.i("AdUtils", "TTAdManagerHolder showFeedAd() posId="+codeId);
        KpyAdLoader.Builder  builder = new KpyAdLoader.Builder()
                .positionId(codeId)
                .muted(true)
                .adCount(num)
                .adSize(width,container.getMeasuredHeight())
                .mediation(new AdMediation.Builder()
                        .build());
        KpyAdLoader mKpyAdLoader = builder.build();
        KpyFeedAD kpyFeedAD = new KpyFeedAD();
        Activity activity = AppManager.getInstance().currentActivity();
        kpyFeedAD.loadAd(activity, mKpyAdLoader, new KpyAdLoader.FeedAdListener() {
            @Override
            public void onLoadSuccess(List<FeedAd> list) {
                // An empty or null result is reported as an error with an empty code string; this
                // call is not posted to the UI thread.
                if (list == null || list.size() == 0) {
                    if (kcInformationListener != null) {
                        kcInformationListener.onError("", "广告为空");
                    }
                    return;
                }
                FeedAd ad = list.get(0);
                ad.showAd(container, new KpyFeedListener() {

                    @Override
                    public void onAdShow() {
                        if (kcInformationListener != null) {
                            // A successful show reports both render success and show, in that
                            // order.
                            kcInformationListener.onRenderSuess();
                            kcInformationListener.onShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (kcInformationListener != null) {
                            kcInformationListener.onClick();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        if (kcInformationListener != null) {
                            kcInformationListener.onClose();
                        }
                    }

                    @Override
                    public void onAdShowError(KpyAdError kpyAdError) {
                        if (kcInformationListener != null) {
                            kcInformationListener.onRenderFail();
                        }
                    }

                });
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                ThreadUtils.runOnUIThread(new  Runnable (){
                    @Override public void run() {
                        try {
                            // Clears the container before reporting the error, so no old ad view
                            // stays in it; the try block keeps an exception in view or listener
                            // code from propagating out of the posted task.
                            container.removeAllViews();
                            if (kcInformationListener != null) {
                                kcInformationListener.onError(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        });
    }

    /**
     * 免广告激励广告
     * @param activity
     * @param listener
     */
    public void loadAdFreeRewardAdWithCallback(Activity activity, KCRewardAdListener listener) {
        // Goes through the player reward path with the no-ad reward id, so the same reward_ad
        // switch decides whether it loads.
        loadGMPlayerRewardAd(activity, AdConfig.GROMORE_NOAD_REWARD_ID, listener);
    }

    /**
     * 加载广告
     * @param adCount   请求广告数量
     */
    public static void showDrawAd(int width, int height, String codeId, int adCount, final KCLoadListener kcLoadListener) {
        LogUtils.i("AdUtils", "TTAdManagerHolder showDrawAd() posId="+codeId);
        // Sets a timeout of 3000 on the request in addition to the size and count from the caller.
        KpyAdLoader.Builder  builder = new KpyAdLoader.Builder()
                .positionId(codeId)
                .muted(true)
                .adCount(adCount)
                .timeout(3000)
                .adSize(width,height);
        KpyAdLoader mKpyAdLoader = builder.build();
        KpyDrawAd kpyDrawAD = new KpyDrawAd();
        Activity activity = AppManager.getInstance().currentActivity();
        kpyDrawAD.loadAd(activity, mKpyAdLoader, new KpyAdLoader.DrawAdListener() {
            @Override
            public void onLoadSuccess(List<DrawAd> list) {
                // An empty or null result is reported as an error with an empty code string.
                if (list == null || list.size() == 0) {
                    if (kcLoadListener != null) {
                        kcLoadListener.onError("", "广告为空");
                    }
                    return ;
                }
                DrawAd ad = list.get(0);
                if (kcLoadListener != null) {
                    kcLoadListener.onSuccess(ad);
                }
            }

            @Override
            public void onLoadError(KpyAdError kpyAdError) {
                // Load errors are posted to the UI thread with the code as a string; an exception
                // thrown by the listener is caught and printed.
                ThreadUtils.runOnUIThread(new  Runnable (){
                    @Override public void run() {
                        try {
                            if (kcLoadListener != null) {
                                kcLoadListener.onError(String.valueOf(kpyAdError.getErrorCode()), kpyAdError.getErrorMsg());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        });
    }

    /**
     * Releases the last reward ad and the current interstitial and full-screen managers; the
     * fields are not cleared, so a second call calls destroy on the same objects again.
     */
    public void destroyAD() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
        }
        if (mInterstitialAdManager != null) {
            mInterstitialAdManager.destroy();
        }
        if (fullScreenAdManager != null) {
            fullScreenAdManager.destroy();
        }
    }
}
