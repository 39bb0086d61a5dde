package com.norvonix.ads.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norvonix.ads.KpyAdLoader;
import com.norvonix.ads.KpyInitConfig;
import com.norvonix.ads.KpyInitSdk;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.model.AdPosition;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The waterfall of one reward-video load, run by AdsTaskManager over the platform ads that it
 * creates (GDT, GroMore, Kuaishou against their stand-ins, whose ads bid the last digits of the
 * slot id and answer after 200 ms; an empty slot id gets "no ad").
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTaskManagerTest {
    /**
     * Platform values stored through setPlatform and compared against getWinPlatform in the loss
     * reports.
     */
    private static final int GDT = 1, GROMORE = 2, KS = 4;
    private Activity activity;
    /**
     * Ads in the order onFetch received them; the tests index into this list, and that order
     * follows the bidding, price and base lists as given.
     */
    private final List<KpyAd> fetched = new ArrayList<>();
    private final List<Object[]> completions = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KpyInitSdk.init(activity, new KpyInitConfig.Builder().appId("app").build(), null);
    }

    /**
     * Each call makes a new manager whose listener adds to the shared lists above, so a test calls
     * it only once.
     */
    private AdsTaskManager manager() {
        KpyAdLoader loader = new KpyAdLoader.Builder().positionId("p").build();
        AdsTaskManager manager = new AdsTaskManager();
        manager.setOnAdsTaskListener(new AdsTaskManager.OnAdsTaskListener() {
            @Override
            public void onCompletion(KpyAd ad, KpyAdError error) {
                completions.add(new Object[]{ad, error});
            }

            @Override
            public void onFetch(KpyAd ad) {
                fetched.add(ad);
                ((RewardVideoAd) ad).fetchAd(activity, loader);
            }
        });
        return manager;
    }

    private static AdPosition ad(int platform, int businessType, String codeId) {
        AdPosition position = new AdPosition();
        position.setPlatform(platform);
        position.setBusinessType(businessType);
        position.setCodeId(codeId);
        return position;
    }

    private static ConfigModel.AdPositions positions(List<AdPosition> bidding, List<AdPosition> price, List<AdPosition> base) {
        ConfigModel.AdPositions positions = new ConfigModel.AdPositions();
        positions.setPositionId("p");
        positions.setBiddingAds(bidding);
        positions.setPriceAds(price);
        positions.setBaseAds(base);
        return positions;
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void biddingRacesThePricePairsWhichRunOneAfterAnotherAndTheHighestPriceWins() {
        // Fetch order: 0 b210, 1 1320, 2 and 3 the empty pair, 4 2450, 5 p100, 6 p900, 7 m999. At
        // 200 ms the bidders answer 210 and 320 and pair 1 answers empty; pair 2 answers at 400 ms
        // with 450 and 100, and 450 beats 320, so p900 is never tried.
        ConfigModel.AdPositions positions = positions(
                Arrays.asList(ad(GDT, 1, "b210"), ad(KS, 1, "1320")),
                // pair 1 has no fill, so pair 2 runs after it; the third pair is never reached
                Arrays.asList(ad(GROMORE, 2, ""), ad(GDT, 2, ""), ad(KS, 2, "2450"), ad(GDT, 2, "p100"), ad(GDT, 2, "p900")),
                Arrays.asList(ad(GROMORE, 3, "m999")));
        // All eight ads reach onFetch right away, yet ads 6 and 7 are never loaded, as the -3
        // checks below show.
        manager().createTask(activity, positions, 2, 0);
        assertEquals(8, fetched.size());

        advance(200);
        assertTrue("pair 2 only starts after pair 1 answered", completions.isEmpty());
        advance(200);

        assertEquals(1, completions.size());
        KpyAd winner = (KpyAd) completions.get(0)[0];
        assertSame(fetched.get(4), winner);
        assertEquals(450, winner.priority());
        assertEquals(0, ((KpyAdError) completions.get(0)[1]).getErrorCode());
        // the winner learns the best losing price; every other ad gets a loss report naming it
        assertEquals(320, winner.getLossMaxPrice());
        for (KpyAd loser : fetched) {
            if (loser == winner) continue;
            assertEquals(450, loser.getFailure().getWinEcpm());
            assertEquals(KS, loser.getFailure().getWinPlatform());
            assertEquals(loser.priority(), loser.getFailure().getLossEcpm());
        }
        // the bidders answered; the third pair and the base ad were never loaded
        assertEquals(210, fetched.get(0).priority());
        assertEquals(-3, fetched.get(6).priority());
        assertEquals(-3, fetched.get(7).priority());
    }

    @Test
    public void baseAdsRunOneAfterAnotherOnceBiddingAndPricesHaveNothing() {
        // Bidding answers empty at 200 ms, base KS answers empty at 400 ms and base m150 answers
        // at 600 ms, so nothing completes at 400 ms and ad 2 wins with 150 although g700 would bid
        // more.
        ConfigModel.AdPositions positions = positions(
                Arrays.asList(ad(GDT, 1, "")), null,
                Arrays.asList(ad(KS, 3, ""), ad(GROMORE, 3, "m150"), ad(GDT, 3, "g700")));
        manager().createTask(activity, positions, 2, 0);

        advance(400);
        assertTrue(completions.isEmpty());
        advance(200);

        assertEquals(1, completions.size());
        assertSame(fetched.get(2), completions.get(0)[0]);
        assertEquals(150, fetched.get(2).priority());
        assertEquals("the serial base stops at its first fill", -3, fetched.get(3).priority());
    }

    @Test
    public void noFillAnywhereEndsWith640003AndLossReportsForAll() {
        ConfigModel.AdPositions positions = positions(
                Arrays.asList(ad(GDT, 1, "")), Arrays.asList(ad(KS, 2, "")), Arrays.asList(ad(GROMORE, 3, "")));
        manager().createTask(activity, positions, 2, 0);
        advance(1000);

        assertEquals(1, completions.size());
        assertNull(completions.get(0)[0]);
        assertEquals(640003, ((KpyAdError) completions.get(0)[1]).getErrorCode());
        for (KpyAd ad : fetched) {
            assertNotNull(ad.getFailure());
            // Once nothing fills, every ad, the bidder included, gets a loss report with a loss
            // price of -3.
            assertEquals(-3, ad.getFailure().getLossEcpm());
        }
    }

    @Test
    public void theDeadlineCancelsAnAdThatHasNotAnsweredAndEndsWith640002() throws Exception {
        // b500 would answer at 200 ms of looper time, but the looper clock is not moved until
        // after the deadline has fired.
        ConfigModel.AdPositions positions = positions(Arrays.asList(ad(GDT, 1, "b500")), null, null);
        // 1000 ms is the shortest deadline a non-splash load gets
        manager().createTask(activity, positions, 2, 1000);

        // the deadline runs on a real timer; the stand-in's answer waits on the paused main looper
        long until = System.currentTimeMillis() + 5000;
        while (completions.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, completions.size());
        assertNull(completions.get(0)[0]);
        assertEquals(640002, ((KpyAdError) completions.get(0)[1]).getErrorCode());

        // Moving the clock now delivers the 200 ms answer after the task has already ended.
        advance(500);
        assertEquals("a late answer changes nothing", 1, completions.size());
    }
}
