/*
 * Robolectric tests that host the fragment routed at /user/User in a bare FragmentActivity and
 * check what its data-bound layout shows for a signed-out and a signed-in user, against the server
 * from BackendRule. Each test resets state, opens the tab through open(), reads views through the
 * binding or by their text, and checks the intents that taps start through next(). Asynchronous
 * answers are awaited by polling while the main looper idles. The ad wait instead advances the
 * looper clock. The signed-in test ends by switching the history source and pausing and resuming
 * the host so the tab loads its strip again.
 */
package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.home.playlet.DramaDetailActivity;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.databinding.UserFragmentLayoutBinding;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's mine tab (/user/User): the profile of a signed-out and a signed-in user, the
 * follow counts, the recent history strip, the feed ad and the entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Supplies the server whose baseUrl later assertions also build on; it is set up and torn down
     * around each test.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Kept as a field so the signed-in test can pause and resume the same host activity after
     * open() returns.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Reinitialises ARouter, clears the preferences and records privacy consent, so every test
        // starts signed out.
        UserTests.reset();
    }

    /**
     * Sets up the host activity, gets the fragment by route and adds it with commitNow so its view
     * exists synchronously; getBinding then returns the generated binding, or null if the view was
     * not inflated through data binding.
     */
    private UserFragmentLayoutBinding open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // navigation() returns Object, so this cast throws if the route is mapped to something
        // other than a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /**
     * Each call consumes one intent started through the application, so calls must follow the
     * order of the taps that started them.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signedOutShowsTheLoginPromptAndEntriesAskForLogin() throws Exception {
        UserFragmentLayoutBinding binding = open();
        View root = binding.getRoot();
        assertNotNull(UserTests.find(root, "点击登录/注册"));
        assertNotNull(UserTests.find(root, "体验更多精彩内容"));
        // Signed out, the follow counts and the ad container are both hidden.
        assertEquals(View.GONE, binding.followLayout.getVisibility());
        assertEquals(View.GONE, binding.userAdLayout.getVisibility());

        // Settings opens without a login, while the favourites tap below starts the login flow
        // instead.
        binding.settingLayout.performClick();
        assertEquals("com.jaldavan.user.SettingActivity", next().getComponent().getClassName());
        binding.favoritesLaLayout.performClick();
        UserTests.await(UserUtils::isUserLogin);
        assertTrue(UserUtils.isUserLogin());
        // the login event brings the new user's profile in
        UserTests.await(() -> UserTests.find(root, "小明") != null);
        assertEquals(View.VISIBLE, binding.followLayout.getVisibility());
    }

    @Test
    public void signedInShowsProfileCountsHistoryAndAdAndOpensEntries() throws Exception {
        // The ad holder is initialised with a no-op callback and the screen config is loaded
        // before login, so the tab can request its feed ad when opened.
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication(), success -> { });
        ScreenSupport.loadConfig();
        UserTests.login();
        // the served config keeps the play history on the device: the short-drama player's record
        PlayHistoryUtils.saveLocalPlayRecord("7001_3", "重生之商业帝国", "7001", 1000, 60000, "", PlayHistoryUtils.VIDEOSOURCE_DRAMA_DOUYIN);
        // The record saved above carries drama 7001 at episode 3, which the tap on its title must
        // later pass as the "dramaId" and "episode" extras.
        UserFragmentLayoutBinding binding = open();
        View root = binding.getRoot();
        UserTests.await(() -> binding.followLayout.getVisibility() == View.VISIBLE);
        assertNotNull(UserTests.find(root, "小明"));
        assertNotNull(UserTests.find(root, "喜欢看片"));
        // The first child of each count layout holds the number; both counts are 2 for the
        // signed-in user.
        assertEquals("2", ((TextView) ((ViewGroup) binding.attentionLayout).getChildAt(0)).getText().toString());
        assertEquals("2", ((TextView) ((ViewGroup) binding.fansLayout).getChildAt(0)).getText().toString());
        // the feed ad stand-in answers after 200 ms of the device's clock
        for (int i = 0; i < 50 && binding.userAdLayout.getVisibility() != View.VISIBLE; i++) {
            // Each round moves the paused main looper's clock 100 ms and sleeps 10 ms of real time
            // for other threads. Fifty rounds cover 5 s of device time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, binding.userAdLayout.getVisibility());

        UserTests.click(root, "重生之商业帝国");
        Intent drama = next();
        assertEquals("7001", drama.getStringExtra("dramaId"));
        assertEquals(3, drama.getIntExtra("episode", 0));
        // The captured intent is replayed into a real DramaDetailActivity to check that its
        // episode line reads episode 3 of 30.
        View dramaPage = Robolectric.buildActivity(DramaDetailActivity.class, drama).setup().get().getWindow().getDecorView();
        assertNotNull(UserTests.find(dramaPage, "第3集 / 共30集"));
        binding.attentionLayout.performClick();
        // The defaults are the opposite of the expected values, so a missing extra fails instead
        // of passing.
        assertTrue(next().getBooleanExtra("isFollow", false));
        binding.fansLayout.performClick();
        assertFalse(next().getBooleanExtra("isFollow", true));
        // Entries and screens pair up by index, so the two arrays must keep the same order and
        // length.
        View[] entries = {binding.userInfoLayout, binding.historyLayout, binding.cacheLayout, binding.favoritesLaLayout,
                binding.videoManagerLayout, binding.myCertificationLayout, binding.noticeCenterLayout, binding.creativeMotivationLayout};
        String[] screens = {"user.ui.UserInfoEditActivity", "user.ui.HistoryActivity", "download.activity.DownloadMainActivity",
                "user.ui.FavoritesActivity", "user.ui.VideoManagerActivity", "user.ui.CertificationActivity",
                "user.ui.NoticeCenterActivity", "common.dsbridge.JScallNativeActivity"};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals("com.jaldavan." + screens[i], next().getComponent().getClassName());
        }

        // with the history kept on the server, the strip shows the server's list on the next visit
        PreferencesManager.getInstance().setLocalPlayRecordOpen("0");
        ContentTest.send("/api/user/profile/submit", "id", "104", "progress", "12");
        // The pause and resume of the host is what makes the tab load the list again.
        controller.pause().resume();
        UserTests.await(() -> UserTests.find(root, "猫咪第一次见雪") != null);
        assertNotNull(UserTests.find(root, "猫咪第一次见雪"));
    }
}
