package com.jaldavan.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.main.R;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The main screen: its four tabs, each showing its page, and the message dot of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity open(boolean areaVip) throws Exception {
        ScreenSupport.loadConfig();
        PreferencesManager.getInstance().setAreaVip(areaVip);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom tab with the name and returns the page it shows. */
    private static Fragment tapTab(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.bottom_view).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View tab = found.get(0);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.cv_content_view);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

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

    @Test
    public void homeTabShowsTheBackendsCategoriesAfterTheFollowPage() throws Exception {
        Fragment home = tapTab(open(false), "首页");
        assertEquals("HomeFragment", home.getClass().getSimpleName());
        await(() -> shows(home, "短剧") && shows(home, "影视"));
        assertTrue(shows(home, "关注"));
    }

    @Test
    public void secondTabIsTheCommunityWithAreaVipAndTheFollowTabWithout() throws Exception {
        Fragment community = tapTab(open(true), "放映厅");
        assertEquals("CommunityFragment", community.getClass().getSimpleName());
        await(() -> shows(community, "电影"));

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
}
