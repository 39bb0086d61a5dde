/*
 * Native feed adapter: the mediation SDK calls load, and the adapter asks KsAdSDK for one feed ad
 * on a pool thread. The ADN slot ID is parsed as a long position ID. An unparsable ID, an SDK
 * error or an empty result each end in callLoadFail. Every returned KsFeedAd is muted, given an
 * autoplay type, wrapped in a KSNativeExpressAd and handed back in one callLoadSuccess list.
 * isClientBidding turns the base class's bidding type into a flag that each wrapper receives.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//2.自定义adapter需要继承MediationCustomNativeLoader并加载KSNativeExpressAd
public class KSCustomerFeed extends MediationCustomNativeLoader {

    private static final String TAG = "AdUtils";


    /**
     * Written for every ad in a result list, so after a load it holds the last ad of that list.
     */
    private KsFeedAd mFeedAd;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        LogUtils.i(TAG, "KSCustomerFeed");

        getAdm();
        getExtraDataNoParse();

        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                final KsLoadManager loadManager = KsAdSDK.getLoadManager();
                // When getLoadManager returns null, this load reports neither success nor failure
                // to the mediation SDK.
                if (loadManager != null) {
                    long posId = 0;
                    try {
                        String placeId = serviceConfig.getADNNetworkSlotId();
                        // A null or non-numeric slot ID such as "abc" throws, which reports code
                        // -1 and stops the load; "12345" becomes posId 12345.
                        posId = Long.parseLong(placeId);
                    } catch (Exception e) {
                        callLoadFail(-1, "error");
                        return;
                    }

                    // adNum(1) asks for a single ad, although the loop below wraps however many
                    // ads come back.
                    KsScene scene = new KsScene.Builder(posId)
                            .adNum(1)
                            .build();

                    // Defaults to false when the slot or its mediation slot is missing; this value
                    // is only used in the log line below.
                    boolean isBidNotify = false;
                    if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                        isBidNotify = adSlot.getMediationAdSlot().isBidNotify();
                    }

                    LogUtils.i(TAG, "KSCustomerFeed load() " + "posId=" + posId + " isExpressRender=" + isExpressRender() + " isBidNotify=" + isBidNotify);
                    //加载广告
                    loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            LogUtils.e(TAG, "KSCustomerFeed " + "onError " + msg);
                            callLoadFail(code, msg);
                        }

                        @Override
                        public void onFeedAdLoad(final List<KsFeedAd> list) {
                            if (list == null) {
                                LogUtils.e(TAG, "KSCustomerFeed " + "onFeedAdLoad，没有返回数据 ");
                            } else {
                                LogUtils.e(TAG, "KSCustomerFeed " + "onFeedAdLoad " + "size=" + list.size() + " " + "isClientBidding=" + isClientBidding());
                            }

                            // A null list and an empty list both lead to callLoadFail with code
                            // 9999.
                            if (list != null && !list.isEmpty()) {
                                //广告数据加载成功回调
                                List<KSNativeExpressAd> mNativeExpressADList = new ArrayList<>();
                                for (KsFeedAd ksFeedAd : list) {
                                    mFeedAd = ksFeedAd;
                                    ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                            .videoSoundEnable(false)  //false  视频无音频 true  声音打开
                                            .videoAutoPlayType(1).build()); // 1 在wifi网环境下自动播放视频，2不自动播放 ，3 一直播放

                                    // Each wrapper receives the bidding flag as it stands at load
                                    // time, along with the load's Context.
                                    mNativeExpressADList.add(new KSNativeExpressAd(context, ksFeedAd, isClientBidding()));
                                }
                                callLoadSuccess(mNativeExpressADList);
                            } else {
                                //广告数据为空
                                callLoadFail(9999, "没有返回数据");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Only delegates to the base class; this adapter adds no handling of its own for bid
        // results.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }

    //4.自定义adapter重写该方法判断是C2S还是C2C
    public boolean isClientBidding() {
        // A bidding type of 1 counts as client bidding; any other value gives false.
        return getBiddingType() == 1;
    }
}
