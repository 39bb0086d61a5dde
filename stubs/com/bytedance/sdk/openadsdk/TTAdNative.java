/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.AdStandIn;

import java.util.Collections;
import java.util.List;

/** Loads answer on the main thread with an ad priced by its slot, or with error 20001 "no ad". */
public class TTAdNative {
    static final int NO_AD = 20001;
    static final int COLOR = Color.rgb(30, 111, 217);
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    /**
     * The timeout argument is ignored in this stub, unlike the SDK, which fails the load once it
     * runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(slot.codeId);
            if (price < 0) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(view(slot), price);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(slot.codeId);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(view(slot), price, slot.getMediationAdSlot());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(slot.codeId);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(view(slot), price);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(slot.codeId);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            // Always a single ad here, whatever count the slot asked for; the SDK can return
            // several feed ads.
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(view(slot), price)));
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(slot.codeId);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(view(slot), price)));
        });
    }

    private View view(AdSlot slot) {
        return AdStandIn.adView(context, "GroMore", slot.codeId, COLOR);
    }
}
