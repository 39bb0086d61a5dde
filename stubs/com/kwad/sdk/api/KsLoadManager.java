/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.AdStandIn;

import java.util.Collections;
import java.util.List;

/** Loads answer on the main thread with an ad priced by its slot, or with error 40003 "no ad". */
public class KsLoadManager {
    /**
     * Every load answers through AdStandIn.answer and makes no network request, unlike the real
     * SDK. A scene whose posId is zero or negative, or that AdStandIn prices below zero, gets
     * error 40003. Otherwise the listener gets one ad with that price and a coloured placeholder
     * view.
     */
    static final int NO_AD = 40003;
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdStandIn.answer(() -> {
            int price = price(scene);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(view(scene), price));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.answer(() -> {
            int price = price(scene);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(view(scene), price));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.answer(() -> {
            int price = price(scene);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(view(scene), price));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.answer(() -> {
            int price = price(scene);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(view(scene), price)));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdStandIn.answer(() -> {
            int price = price(scene);
            if (price < 0) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(view(scene), price)));
        });
    }

    /** A position id of 0 is no slot. */
    private static int price(KsScene scene) {
        // For example, posId 0 gives -1 without asking AdStandIn, while posId 123 is priced by
        // AdStandIn.price("123").
        return scene.posId <= 0 ? -1 : AdStandIn.price(String.valueOf(scene.posId));
    }

    private View view(KsScene scene) {
        return AdStandIn.adView(context, "Kuaishou", String.valueOf(scene.posId), Color.rgb(230, 110, 20));
    }
}
