package com.jaldavan.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaldavan.advertise.listener.KCListener;
import com.kwad.sdk.api.KsAdSDK;
import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.KpyInitSdk;
import com.norvonix.ads.api.draw.KpyDrawAd;
import com.norvonix.ads.api.draw.KpyDrawListener;
import com.norvonix.ads.api.feed.KpyFeedAD;
import com.norvonix.ads.api.feed.KpyFeedListener;
import com.norvonix.ads.api.fullscreen.KpyFullScreenAD;
import com.norvonix.ads.api.fullscreen.KpyFullScreenListener;
import com.norvonix.ads.api.interstitial.KpyInterstitialAD;
import com.norvonix.ads.api.interstitial.KpyInterstitialListener;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoAD;
import com.norvonix.ads.api.rewardvideo.KpyRewardVideoListener;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each ad job from its entry point, after the ad layer's init. The position switch of the ad
 * server cannot be reached from here, so every load takes the GroMore path that the code falls
 * back to, against the GroMore stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        KpyInitSdk.init(activity, new KpyInitConfig.Builder().appId(AdConfig.KPY_APPID).oaid("oaid-1").build(),
                success -> events.add("init " + success));
    }

    /** Runs the main looper on (as the device's clock would) until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out; events: " + events, condition.getAsBoolean());
    }

    private static KpyAdLoader loader(String positionId) {
        return new KpyAdLoader.Builder().positionId(positionId).muted(true).adSize(720, 400).build();
    }

    @Test
    public void initCachesTheAdConfigAndStartsThePlatformSdks() {
        assertEquals("[init true]", events.toString());
        ConfigModel config = CacheManager.getInternal().get("ad_config", null);
        assertNotNull(config);
        assertEquals(AdConfig.GROMORE_SPLASH_ID, config.getPositionConfig(AdConfig.GROMORE_SPLASH_ID).getGrowmoreId());
        assertNotNull(config.getPositionConfig(AdConfig.GROMORE_DRAW_FEATURED_ID));
        assertEquals("oaid-1", CacheManager.getInternal().get("oaid", ""));
        assertTrue(KsAdSDK.sHasInit.get());
    }

    @Test
    public void hotStartSplashShowsInTheContainerAndCloses() throws Exception {
        AdUtils.showGMSplashAD(activity, container, AdConfig.GROMORE_SPLASH_ID, new KCListener() {
            @Override public void onError(String code, String message) { events.add("error " + code); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClose() { events.add("close"); }
        });
        await(() -> events.contains("show"));
        assertEquals(1, container.getChildCount());
        await(() -> events.contains("close"));
        assertEquals("[init true, show, close]", events.toString());
    }

    @Test
    public void splashOfAnUnknownPositionFailsWith1002() throws Exception {
        AdUtils.showGMSplashAD(activity, container, "no-such-position", new KCListener() {
            @Override public void onError(String code, String message) { events.add("error " + code); }
            @Override public void onClick() { }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClose() { }
        });
        await(() -> events.size() > 1);
        assertEquals("[init true, error 1002]", events.toString());
    }

    @Test
    public void rewardVideoShowsOverThePageAndRewardsAfterAFullView() throws Exception {
        new KpyRewardVideoAD().loadAd(activity, loader(AdConfig.GROMORE_NOAD_REWARD_ID), new KpyAdLoader.RewardVideoAdListener() {
            @Override
            public void onLoadSuccess(RewardVideoAd ad) {
                events.add("loaded " + ad.priority());
                ad.showAd(new KpyRewardVideoListener() {
                    @Override public void onAdShow() { events.add("show"); }
                    @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
                    @Override public void onAdClick() { }
                    @Override public void onVideoComplete() { events.add("complete"); }
                    @Override public void onAdClose() { events.add("close"); }
                    @Override public void onRewardVerify() { events.add("reward"); }
                });
            }

            @Override
            public void onLoadError(KpyAdError error) { events.add("error " + error.getErrorCode()); }
        });
        await(() -> events.contains("show"));
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        await(() -> events.contains("close"));
        assertEquals("[init true, loaded 275, show, complete, reward, close]", events.toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void fullScreenVideoPlaysToTheEndAndCloses() throws Exception {
        new KpyFullScreenAD().loadAd(activity, loader(AdConfig.GROMORE_FULLSCRREN_VIDEO_POSID), new KpyAdLoader.FullScreenAdListener() {
            @Override
            public void onLoadSuccess(FullScreenAd ad) {
                events.add("loaded " + ad.isValid());
                ad.showAd(new KpyFullScreenListener() {
                    @Override public void onAdShow() { events.add("show"); }
                    @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
                    @Override public void onAdClick() { }
                    @Override public void onAdClose() { events.add("close"); }
                    @Override public void onSkippedAd() { }
                    @Override public void onVideoComplete() { events.add("complete"); }
                });
            }

            @Override
            public void onLoadError(KpyAdError error) { events.add("error " + error.getErrorCode()); }
        });
        await(() -> events.contains("close"));
        assertEquals("[init true, loaded true, show, complete, close]", events.toString());
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        new KpyInterstitialAD().loadAd(activity, loader(AdConfig.GROMORE_DOWNLOAD_InterFull_ID), new KpyAdLoader.InterstitialAdListener() {
            @Override
            public void onLoadSuccess(InterstitialAd ad) {
                events.add("loaded " + ad.isValid());
                ad.showAd(new KpyInterstitialListener() {
                    @Override public void onAdClick() { }
                    @Override public void onAdClose() { events.add("close"); }
                    @Override public void onAdShow() { events.add("show"); }
                    @Override public void onSkippedAd() { }
                    @Override public void onVideoComplete() { events.add("complete"); }
                    @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
                });
            }

            @Override
            public void onLoadError(KpyAdError error) { events.add("error " + error.getErrorCode()); }
        });
        await(() -> events.contains("close"));
        assertTrue(events.toString(), events.contains("loaded true") && events.contains("show"));
    }

    @Test
    public void feedAdRendersIntoItsContainer() throws Exception {
        new KpyFeedAD().loadAd(activity, loader(AdConfig.GROMORE_MYPAGE_INFOFLOW_ID), new KpyAdLoader.FeedAdListener() {
            @Override
            public void onLoadSuccess(List<FeedAd> ads) {
                ads.get(0).showAd(container, new KpyFeedListener() {
                    @Override public void onAdClick() { }
                    @Override public void onAdShow() { events.add("show"); }
                    @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
                    @Override public void onDislikeClicked() { }
                });
            }

            @Override
            public void onLoadError(KpyAdError error) { events.add("error " + error.getErrorCode()); }
        });
        await(() -> events.contains("show"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void drawAdRendersIntoTheFeaturedCell() throws Exception {
        List<DrawAd> loaded = new ArrayList<>();
        new KpyDrawAd().loadAd(activity, loader(AdConfig.GROMORE_DRAW_FEATURED_ID), new KpyAdLoader.DrawAdListener() {
            @Override
            public void onLoadSuccess(List<DrawAd> ads) { loaded.addAll(ads); }

            @Override
            public void onLoadError(KpyAdError error) { events.add("error " + error.getErrorCode()); }
        });
        await(() -> !loaded.isEmpty());
        loaded.get(0).showAd(container, new KpyDrawListener() {
            @Override public void onAdClick() { }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
            @Override public void onDislikeClicked() { }
        });
        await(() -> events.contains("show"));
        assertEquals(1, container.getChildCount());
    }
}
