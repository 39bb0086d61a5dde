/*
 * Opens MainActivity against the stub backend and taps its bottom tabs by their visible text. It
 * resolves the page each tab shows through the content ViewPager and checks for texts, list items,
 * started activities and EventBus subscriber errors. Preferences set before open, such as area
 * VIP, adolescent and information mode, and sign-in state, choose what the tabs show. Two waits
 * are used: await delegates to ScreenSupport.idleUntil, while awaitInTime advances the looper
 * clock in real-time steps.
 */
package com.jaldavan.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.main.R;
import com.jaldavan.main.dialog.AdolescentModelDialogFragment;
import com.jaldavan.testing.BackendRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The main screen: its four tabs, each showing its page, and the message dot of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Loads the backend config and sets the area-VIP flag before the activity is built. The flag
     * picks the second tab: the community page when true, the follow page when false.
     */
    private MainActivity open(boolean areaVip) throws Exception {
        ScreenSupport.loadConfig();
        PreferencesManager.getInstance().setAreaVip(areaVip);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom tab with the name and returns the page it shows. */
    private static Fragment tapTab(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.bottom_view).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no tab carries the name. Otherwise the first match's nearest clickable
        // ancestor, or the match itself if it is clickable, receives the tap.
        View tab = found.get(0);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.cv_content_view);
        // instantiateItem hands back the fragment for the current index, and finishUpdate then
        // commits any transaction the adapter began for it.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    /**
     * Returns false when the page has no view yet, so polling callers keep waiting.
     */
    private static boolean shows(Fragment page, String text) {
        ArrayList<View> found = new ArrayList<>();
        if (page.getView() != null) {
            page.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        ScreenSupport.idleUntil(done);
    }

    /** Runs the main looper with its clock, as the app's own time goes, until the condition holds. */
    private static void awaitInTime(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. The final assert turns a timeout into a test
        // failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects exceptions that EventBus caught in subscribers while this test was registered.
     */
    private final List<Throwable> thrown = new ArrayList<>();

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    @Test
    public void homeTabShowsTheBackendsCategoriesAfterTheFollowPage() throws Exception {
        Fragment home = tapTab(open(false), "首页");
        assertEquals("HomeFragment", home.getClass().getSimpleName());
        await(() -> shows(home, "短剧") && shows(home, "影视"));
        // The follow tab sits beside the backend's categories.
        assertTrue(shows(home, "关注"));
    }

    /** The page the home tab shows under its category tabs has its items. */
    private static boolean showsFeed(Fragment home) {
        // Reads the fragment at the home pager's current index and looks in its view for a
        // populated list.
        ViewPager pages = home.getView().findViewById(com.jaldavan.home.R.id.vp_home_content);
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        return page.getView() != null && hasItems(page.getView());
    }

    /**
     * Depth-first search that stops at the first RecyclerView with at least one child.
     */
    private static boolean hasItems(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasItems(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Creates and shows the activity that was started last. */
    private static Activity next() throws Exception {
        // Throws when nothing was started, since the intent is then null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void enterPassword(Activity password) {
        ((EditText) password.findViewById(com.jaldavan.user.R.id.et_password)).setText("1234");
        password.findViewById(com.jaldavan.user.R.id.btn_confirm).performClick();
    }

    @Test
    public void homeTabShowsItsCategoriesAndFeedAgainAfterOtherTabs() throws Exception {
        MainActivity main = open(false);
        // Visits home three times, after the mine and publish tabs, and each visit must show
        // categories and a populated feed again.
        for (String tab : new String[]{"首页", "我的", "首页", "发布", "首页"}) {
            Fragment page = tapTab(main, tab);
            if (tab.equals("首页")) {
                awaitInTime(() -> shows(page, "短剧") && showsFeed(page));
            }
        }
    }

    @Test
    public void adolescentModeOnFromThePromptAndOffFromSettingsKeepsTheAppRunning() throws Exception {
        PreferencesManager prefs = PreferencesManager.getInstance();
        prefs.setAdolescentModel(false);
        // Setting the last showing a day back makes the prompt due on open.
        prefs.setLastShowAdolescentModelDialogTime(System.currentTimeMillis() - 86400000L);
        MainActivity main = open(false);
        // Registered after open, so only exceptions from this point on are collected.
        EventBus.getDefault().register(this);
        Fragment home = tapTab(main, "首页");
        awaitInTime(() -> shows(home, "关注") && showsFeed(home));
        // Taps open on the prompt if the main screen added one.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdolescentModelDialogFragment) {
                fragment.getView().findViewById(R.id.tvOpen).performClick();
            }
        }
        enterPassword(next());
        // In adolescent mode, layout_boys is shown, the follow tab is gone and the feed still
        // loads.
        awaitInTime(() -> home.getView().findViewById(com.jaldavan.home.R.id.layout_boys).isShown()
                && !shows(home, "关注") && showsFeed(home));

        // the mode hides the tab bar: the user swipes to 我的
        ViewPager pager = main.findViewById(R.id.cv_content_view);
        pager.setCurrentItem(3, false);
        Fragment mine = tapTab(main, "我的");
        mine.getView().findViewById(com.jaldavan.user.R.id.settingLayout).performClick();
        // Opens settings and then its adolescent entry, which leads to the password activity that
        // turns the mode off.
        next().findViewById(com.jaldavan.user.R.id.adolescent_layout).performClick();
        enterPassword(next());
        Fragment back = tapTab(main, "首页");
        awaitInTime(() -> shows(back, "关注") && showsFeed(back));
        // With the mode off, layout_boys is hidden again.
        assertFalse(back.getView().findViewById(com.jaldavan.home.R.id.layout_boys).isShown());
        assertEquals(List.of(), thrown);
    }

    @Test
    public void adolescentModeInInformationModelHasATabForEachPage() throws Exception {
        // Both modes are switched on before the activity is built, because the set of pages is
        // fixed at setup.
        ScreenSupport.loadConfig();
        PreferencesManager prefs = PreferencesManager.getInstance();
        prefs.setInformationModel(true);
        prefs.setAdolescentModel(true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = main.findViewById(R.id.cv_content_view);
            // Index 3 must hold the mine page even under both modes.
            pager.setCurrentItem(3, false);
            assertEquals("UserFragment", tapTab(main, "我的").getClass().getSimpleName());
        } finally {
            // the settings outlive the test
            prefs.setInformationModel(false);
            prefs.setAdolescentModel(false);
        }
    }

    @Test
    public void secondTabIsTheCommunityWithAreaVipAndTheFollowTabWithout() throws Exception {
        // With area VIP the second tab reads 放映厅 and shows the community page with its 电影
        // category.
        Fragment community = tapTab(open(true), "放映厅");
        assertEquals("CommunityFragment", community.getClass().getSimpleName());
        await(() -> shows(community, "电影"));

        // A separate activity built without area VIP labels the second tab 关注.
        Fragment follow = tapTab(open(false), "关注");
        assertEquals("AttentionFragment", follow.getClass().getSimpleName());
    }

    @Test
    public void publishTabOffersRecordEditAndDrafts() throws Exception {
        Fragment publish = tapTab(open(false), "发布");
        assertEquals("PublishFragment", publish.getClass().getSimpleName());
        assertTrue(shows(publish, "拍摄") && shows(publish, "草稿箱"));
    }

    @Test
    public void mineTabShowsTheProfileAndTheMessageDot() throws Exception {
        // Signed out, the mine page offers login and the message dot stays off. After signIn, a
        // newly opened screen turns the dot on once the backend answers.
        ScreenSupport.signOut();
        MainActivity main = open(false);
        Fragment mine = tapTab(main, "我的");
        assertEquals("UserFragment", mine.getClass().getSimpleName());
        await(() -> shows(mine, "点击登录/注册"));
        assertFalse(main.isNewMsg());

        ScreenSupport.signIn();
        MainActivity signedIn = open(false);
        await(signedIn::isNewMsg);
    }

    @Test
    public void pushMessageOpensTheAlbumEpisodeItNames() throws Exception {
        ScreenSupport.loadConfig();
        // The push's extra is a JSON string nested in notifyMsg. Its at value of 4 leads to the
        // player, with the string episode "2" arriving as the int extra 2.
        JSONObject extra = new JSONObject().put("at", "4").put("albumid", "404").put("episode", "2");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notifyMsg", new JSONObject().put("extra", extra.toString()).toString());
        Robolectric.buildActivity(MainActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jaldavan.player.VideoPlayActivityNew", next.getComponent().getClassName());
        assertEquals("404", next.getStringExtra("albumId"));
        assertEquals(2, next.getIntExtra("album_episode", 0));
    }
}
