/*
 * Opens the author page through ARouter and builds the activity from the captured intent, then
 * waits for the author's name, the video list and the collection list to be populated. The
 * collection list is on the pager's third page. Each wait goes through idleUntil, since the data
 * arrives asynchronously. Clicking the first collection must start FeaturedCollectActivity with
 * that collection's id.
 */
package com.jaldavan.home.author;

import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.home.R;
import com.jaldavan.home.featured.FeaturedCollectActivity;
import com.jaldavan.testing.BackendRule;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The author page (/home/Author): the author's name, videos and collections; a collection opens its player. */
@RunWith(RobolectricTestRunner.class)
public class AuthorActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
    }

    /**
     * Pops the next recorded started intent from the shadow application, so each call consumes one
     * intent.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsTheAuthorsVideosAndOpensACollection() throws Exception {
        ARouter.getInstance().build("/home/Author").withString("user_id", "2").withString("source_page", "main_recommend").navigation();
        // Under Robolectric, ARouter's navigation only records the intent, so the activity is
        // built from it here and receives user_id and source_page as extras.
        AuthorActivity page = Robolectric.buildActivity(AuthorActivity.class, next()).setup().get();
        ArrayList<View> name = new ArrayList<>();
        // findViewsWithText appends any matches into name, so the list stays empty until the
        // author's name is shown somewhere in the window.
        idleUntil(() -> {
            page.getWindow().getDecorView().findViewsWithText(name, "航拍老王", View.FIND_VIEWS_WITH_TEXT);
            return !name.isEmpty();
        });
        RecyclerView videos = page.findViewById(R.id.rv_nominate_view);
        idleUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);

        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp_author_content)).setCurrentItem(2, false);
        // The collections list is looked up only after the pager has switched to index 2, the
        // third page, without scroll animation.
        RecyclerView collections = page.findViewById(R.id.collection_rv);
        idleUntil(() -> collections.getChildCount() > 0);
        assertEquals("城市航拍系列", ((TextView) collections.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        collections.getChildAt(0).performClick();
        // peek leaves the intent in place so that next() can take it afterwards.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = next();
        assertEquals(FeaturedCollectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("collectId"));
    }
}
