/*
 * Builds three MainTabItemViews into a PageNavigationView custom builder, links the resulting
 * NavigationController to a three-page ViewPager, and checks that selection stays in sync both
 * ways. A tab click must move the pager and recolour the titles, and a pager move must recolour
 * them the same way. setHasMessage must toggle the tab's badge view. Title colours are read
 * through titleColor, which finds each tab's R.id.title TextView.
 */
package com.jaldavan.main.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** MainActivity's bottom bar: MainTabItemViews in a PageNavigationView that drives the pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabItemViewTest {

    @Test
    public void tabsSelectPagesAndFollowThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigationView.CustomBuilder builder = new PageNavigationView(activity).custom();
        List<MainTabItemView> tabs = new ArrayList<>();
        for (String name : new String[]{"首页", "社区", "我的"}) {
            MainTabItemView tab = new MainTabItemView(activity);
            // The platform's star drawables serve as the unselected and selected icons; only title
            // colours and the badge are asserted.
            tab.initialize(android.R.drawable.star_off, android.R.drawable.star_on, name);
            // Gray is the unselected title colour and red the selected one; every colour assert
            // below compares against these exact ints.
            tab.initTextColor(Color.GRAY, Color.RED);
            tabs.add(tab);
            builder.addItem(tab);
        }
        NavigationController controller = builder.enableAnimateLayoutChanges().build();
        ViewPager pager = new ViewPager(activity);
        // Three pages match the three tabs, so tab index and pager position line up as 0, 1 and 2;
        // each page is a plain View added to the container and matched by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // Once linked, tab 0 is selected to match the pager's starting item 0, so its title is
        // already red.
        controller.setupWithViewPager(pager);
        assertEquals(Color.RED, titleColor(tabs.get(0)));

        // Clicking the third tab must move the pager to position 2, turn that title red and turn
        // the first back to gray.
        tabs.get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.RED, titleColor(tabs.get(2)));
        assertEquals(Color.GRAY, titleColor(tabs.get(0)));

        // Here the pager is moved directly rather than through a tab, which tests the other
        // direction: tab 1 turns red and tab 2 returns to gray.
        pager.setCurrentItem(1);
        assertEquals(Color.RED, titleColor(tabs.get(1)));
        assertEquals(Color.GRAY, titleColor(tabs.get(2)));
        assertEquals("社区", controller.getItemTitle(1));

        // The badge is found once, before toggling; the second assert shows it is hidden with
        // INVISIBLE, not GONE.
        View badge = tabs.get(1).findViewById(R.id.messages);
        controller.setHasMessage(1, true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        controller.setHasMessage(1, false);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    /**
     * getCurrentTextColor gives the colour for the view's current state, so the result reflects
     * selection at the moment of the call.
     */
    private static int titleColor(MainTabItemView tab) {
        return ((TextView) tab.findViewById(R.id.title)).getCurrentTextColor();
    }
}
