/*
 * Drives each ad entry point of the app's ad wrapper under Robolectric and records what its
 * callbacks report as strings in events, so each test ends by comparing the whole sequence. setUp
 * builds a bare activity with a FrameLayout as its content, runs the ad init (whose result becomes
 * the first event), and stores app ad switches with global and reward ads on and no ad-free
 * window. Asynchronous loads are awaited by advancing the main looper in 100 ms steps for up to
 * ten seconds of real time. overlays() counts views that ads add over the page.
 */
package com.jaldavan.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaldavan.advertise.TTAD.AdInterstitialFullManager;
import com.jaldavan.advertise.TTAD.FullScreenAdManager;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.AdVideoListener;
import com.jaldavan.advertise.listener.KCInformationListener;
import com.jaldavan.advertise.listener.KCListener;
import com.jaldavan.advertise.listener.KCLoadListener;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.testing.BackendRule;
import com.kwad.sdk.api.KsAdSDK;
import com.norvonix.ads.api.draw.KpyDrawListener;
import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each ad job from its entry point in the app's ad wrapper, after the ad layer's init. The backend
 * stand-in serves the position switch: a position whose seed says useSdk "1" loads through its
 * task tree, won by its GDT bidding slot, the others through GroMore, against the platform
 * stand-ins (answers after 200 ms; a shown ad closes after 3 s).
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Serves the ad switches and other answers the wrapper asks for during each test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private Activity activity;
    private FrameLayout container;
    /**
     * Every callback appends here. await prints the list when it times out, which shows how far a
     * flow got.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Init runs at the start of every test and reports synchronously, so every expected
        // sequence begins with "init true".
        TTAdManagerHolder.init(activity.getApplication(), success -> events.add("init " + success));
        // the app config's ad switches as the start stores them: ads on, reward ads on
        CommonConfigInfoBean.ModuleAdPositonBean ads = new CommonConfigInfoBean.ModuleAdPositonBean();
        ads.app_global_ad = position("1");
        ads.reward_ad = position("1");
        // Stored under the key the wrapper reads its switches from, so each test starts with these
        // values unless it stores others.
        PreferencesManager.setObjectData(BaseApplication.getInstance(), PreferencesManager.CONFIG_MODULE_ADS_TAG, ads);
        // 0 means no ad-free window, so full-screen ads are not suppressed unless a test sets a
        // time.
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime(0);
    }

    private static CommonConfigInfoBean.ModuleAdPositonBean.PositionBean position(String size) {
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean bean = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        bean.size = size;
        return bean;
    }

    /** Runs the main looper on (as the device's clock would) until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time bound the wait. Each round advances the looper's clock 100 ms
        // and sleeps 10 ms, so work on other threads can post back in time.
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails with the events
        // gathered so far.
        assertTrue("timed out; events: " + events, condition.getAsBoolean());
    }

    private int overlays() {
        // Subtracts one for the container that setUp set as content; for example, a reward ad
        // attached over the page gives 1.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    private KCRewardAdListener rewardListener() {
        return new KCRewardAdListener() {
            @Override public void onAdLoadError(AdError error) { events.add("error " + error.message); }
            @Override public void onRewardVerify() { events.add("reward"); }
            @Override public void onRewardedAdShow() { }
            @Override public void onRewardedAdShowFail(AdError error) { events.add("show error"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onVideoError() { events.add("video error"); }
            @Override public void onRewardedAdClosed() { events.add("close"); }
            @Override public void onRewardClick() { }
        };
    }

    private AdVideoListener videoListener() {
        return new AdVideoListener() {
            @Override public void onLoadSuccess() { }
            @Override public void onLoadFail(String code, String msg) { }
            @Override public void onAdShow() { events.add("show " + overlays()); }
            @Override public void onAdShowError(String code, String msg) { events.add("show error " + code); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onSkippedAd() { }
            @Override public void onAdClick() { }
            @Override public void onAdClose() { events.add("close"); }
        };
    }

    @Test
    public void initCachesTheAdConfigAndStartsThePlatformSdks() {
        // The first event comes from init in setUp, which is why no waiting is needed here.
        assertEquals("init true", events.get(0));
        // Read back under the literal key "ad_config", where init cached the parsed config.
        ConfigModel config = CacheManager.getInternal().get("ad_config", null);
        assertNotNull(config);
        // For this position, the config's GroMore id equals the position id itself.
        assertEquals(AdConfig.GROMORE_SPLASH_ID, config.getPositionConfig(AdConfig.GROMORE_SPLASH_ID).getGrowmoreId());
        assertNotNull(config.getPositionConfig(AdConfig.GROMORE_DRAW_FEATURED_ID));
        // Shows that init also reached the ks platform SDK.
        assertTrue(KsAdSDK.sHasInit.get());
    }

    @Test
    public void hotStartSplashShowsInTheContainerAndCloses() throws Exception {
        AdUtils.showGMSplashAD(activity, container, AdConfig.GROMORE_SPLASH_ID, new KCListener() {
            @Override public void onError(String code, String message) { events.add("error " + code); }
            @Override public void onClick() { events.add("click"); }
            // Counting the container's children when the ad shows proves the splash was placed
            // into the container that was passed in.
            @Override public void onShow() { events.add("show " + container.getChildCount()); }
            @Override public void onClose() { events.add("close"); }
        });
        await(() -> events.contains("close"));
        // Exactly one show and then a close, with no error or click in between.
        assertEquals("[init true, show 1, close]", events.toString());
    }

    @Test
    public void splashOfAPositionMissingFromTheAdConfigFailsWith1002() throws Exception {
        // A position id absent from the cached config. The wrapper must report code 1002 through
        // onError and never call onShow.
        AdUtils.showGMSplashAD(activity, container, "no-such-position", new KCListener() {
            @Override public void onError(String code, String message) { events.add("error " + code); }
            @Override public void onClick() { }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClose() { }
        });
        // Waits for any event after init's, then checks that it is the error and nothing else.
        await(() -> events.size() > 1);
        assertEquals("[init true, error 1002]", events.toString());
    }

    @Test
    public void rewardVideoForADownloadPlaysOverThePageAndRewards() throws Exception {
        TTAdManagerHolder.getInstance().loadGMRewardAdWithCallback(activity, false, rewardListener());
        // The reward ad must first appear as one view over the page; only then does the test wait
        // for its close.
        await(() -> overlays() == 1);
        await(() -> events.contains("close"));
        // Order matters: complete and reward must both arrive before close.
        assertEquals("[init true, complete, reward, close]", events.toString());
        // Closing removes the overlay again.
        assertEquals(0, overlays());
    }

    @Test
    public void rewardAdsStayOffWhenTheConfigTurnsThemOff() {
        CommonConfigInfoBean.ModuleAdPositonBean ads = new CommonConfigInfoBean.ModuleAdPositonBean();
        ads.app_global_ad = position("1");
        // A size of "0" turns reward ads off. The call below then fails synchronously, so no await
        // is needed before the assertion.
        ads.reward_ad = position("0");
        PreferencesManager.setObjectData(BaseApplication.getInstance(), PreferencesManager.CONFIG_MODULE_ADS_TAG, ads);
        TTAdManagerHolder.getInstance().loadGMPlayerRewardAd(activity, AdConfig.GROMORE_PLAYER_REWARD_ID, rewardListener());
        assertEquals("[init true, error reward广告开关未打开]", events.toString());
    }

    @Test
    public void adFreeRewardGrantsTheRewardAndItsWindowKeepsFullScreenAdsAway() throws Exception {
        TTAdManagerHolder.getInstance().loadAdFreeRewardAdWithCallback(activity, rewardListener());
        await(() -> events.contains("close"));
        assertEquals("[init true, complete, reward, close]", events.toString());

        // what the nominate feed's ad-free card stores on the reward: the start of the window
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime((int) (System.currentTimeMillis() / 1000) - 1);
        events.clear();
        TTAdManagerHolder.getInstance().loadFullScreenAd(AdConfig.GROMORE_FULLSCRREN_VIDEO_POSID, new FullScreenAdManager.AdLoadListener() {
            @Override public void onFullAdLoad() { events.add("loaded"); }
            @Override public void onlFullAdFail(String code, String message) { events.add("error " + code); }
        }, videoListener());
        TTAdManagerHolder.getInstance().requestInterFullAD(AdConfig.GROMORE_DOWNLOAD_InterFull_ID, null, videoListener());
        // Five seconds of looper time pass, and within the ad-free window neither call may report
        // anything or add an overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[]", events.toString());
        assertEquals(0, overlays());
    }

    @Test
    public void fullScreenVideoLoadsPlaysToTheEndAndCloses() throws Exception {
        TTAdManagerHolder.getInstance().loadFullScreenAd(AdConfig.GROMORE_FULLSCRREN_VIDEO_POSID, new FullScreenAdManager.AdLoadListener() {
            @Override public void onFullAdLoad() { events.add("loaded"); }
            @Override public void onlFullAdFail(String code, String message) { events.add("error " + code); }
        }, videoListener());
        // Waits for close, which must follow loaded and show in that order.
        await(() -> events.contains("close"));
        // the GDT full-screen ad reports no video end
        assertEquals("[init true, loaded, show 1, close]", events.toString());
    }

    @Test
    public void interstitialOfTheCacheScreenShowsOnLoadAndCloses() throws Exception {
        TTAdManagerHolder.getInstance().requestInterFullAD(AdConfig.GROMORE_DOWNLOAD_InterFull_ID, new AdInterstitialFullManager.AdLoadListener() {
            @Override public void onInterstitialAdLoad() { events.add("loaded"); }
            @Override public void onInterstitialAdFail(String code, String message) { events.add("error " + code); }
        }, videoListener());
        // The interstitial is shown as soon as it loads, with no separate show call from the test.
        await(() -> events.contains("close"));
        // the GDT full-screen ad reports no video end
        assertEquals("[init true, loaded, show 1, close]", events.toString());
    }

    @Test
    public void feedAdRendersIntoItsContainer() throws Exception {
        TTAdManagerHolder.showFeedAd(container, 720, AdConfig.GROMORE_MYPAGE_INFOFLOW_ID, 1, new KCInformationListener() {
            @Override public void onError(String code, String message) { events.add("error " + code); }
            @Override public void onRenderSuess() { events.add("rendered " + container.getChildCount()); }
            @Override public void onRenderFail() { events.add("render fail"); }
            @Override public void onClose() { }
            @Override public void onClick() { }
            @Override public void onShow() { events.add("show"); }
        });
        // Rendering must have put exactly one child into the container before show is reported.
        await(() -> events.contains("show"));
        assertEquals("[init true, rendered 1, show]", events.toString());
    }

    @Test
    public void drawAdOfTheFeaturedFeedRendersIntoItsCell() throws Exception {
        List<DrawAd> loaded = new ArrayList<>();
        // This call only loads the draw ad; showing it is a separate step on the DrawAd that is
        // returned.
        TTAdManagerHolder.showDrawAd(720, 1280, AdConfig.GROMORE_DRAW_FEATURED_ID, 1, new KCLoadListener() {
            @Override public void onSuccess(DrawAd drawAd) { loaded.add(drawAd); }
            @Override public void onError(String errorCode, String errorMessage) { events.add("error " + errorCode); }
        });
        await(() -> !loaded.isEmpty());
        // showAd places the ad into the container, which the show event confirms with a child
        // count of 1.
        loaded.get(0).showAd(container, new KpyDrawListener() {
            @Override public void onAdClick() { }
            @Override public void onAdShow() { events.add("show " + container.getChildCount()); }
            @Override public void onAdShowError(KpyAdError error) { events.add("show error"); }
            @Override public void onDislikeClicked() { }
        });
        // Waits for the first event after init and expects it to be the show, not a show error.
        await(() -> events.size() > 1);
        assertEquals("[init true, show 1]", events.toString());
    }
}
