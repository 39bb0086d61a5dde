/*
 * Exercises the vertical short-video list screen under Robolectric against the backend that
 * BackendRule serves. Each test opens the screen through its ARouter route, builds the started
 * activity, finds the ViewPager2 inside the list view, and waits until the page count matches and
 * a page plays, which is judged by its seek bar having a positive maximum. The tests compare what
 * the screen shows with the same list fetched directly, and they check the server side by fetching
 * the list again after clicks. The helpers reach pages through the pager's inner RecyclerView, so
 * only pages with a bound view holder can be inspected.
 */
package com.aliyun.player.aliyunlistplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.player.CommentActivity;
import com.jaldavan.testing.BackendRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The vertical short-video list opened by its route: the server's short videos page by page, the
 * shown page plays (its seek bar follows the player), and a card likes, favourites, follows, opens
 * the comments and the share card of its video.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunListPlayerActivityTest {
    /**
     * Serves the answers that both the screen and list() receive. As a JUnit rule it wraps every
     * test.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** The list answer as the screen asks for it, for the signed-in user. */
    private static JsonArray list() throws InterruptedException {
        // Sends the current token from PreferencesManager, so per-user flags such as is_like
        // reflect whoever is signed in at that moment. The reply is unwrapped through data.data to
        // reach the card array.
        return ScreenSupport.call(EasyHttp.get("/api/portal/videos/minivideolist").params("id", "107")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())).getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void pagesPlaysLikesFollowsCommentsAndShares() throws Exception {
        // Signing in comes first because the likes, favourites and follows checked below are
        // stored per user.
        ScreenSupport.signIn();
        JsonArray cards = list();
        // Under Robolectric, ARouter's startActivity is only recorded, so the activity is built
        // from the recorded intent and receives the workId extra that way.
        ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList").withString("workId", "107").navigation(app);
        AliyunListPlayerActivity activity = Robolectric.buildActivity(AliyunListPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager2 pager = findPager(activity.findViewById(R.id.list_player_view));
        // Waits for the whole first page of cards and for page 0 to play, because the click
        // targets used later exist only on bound pages.
        ScreenSupport.idleUntil(() -> pager.getAdapter().getItemCount() == cards.size() && playing(pager, 0));
        // The list requested with id 107 starts with that same video.
        assertEquals("107", cards.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(cards.get(0).getAsJsonObject().get("title").getAsString(), text(page(pager, 0), R.id.tv_title));

        // Passing false switches the page without the scroll animation.
        pager.setCurrentItem(1, false);
        ScreenSupport.idleUntil(() -> playing(pager, 1));
        View second = page(pager, 1);
        JsonObject card = cards.get(1).getAsJsonObject();
        second.findViewById(R.id.up_layout).performClick();
        // The counter must show the support count read before the click plus one; for example,
        // support 12 must become "13". This only holds if the test user had not already liked this
        // card.
        ScreenSupport.idleUntil(() -> text(second, R.id.tv_video_up).equals(String.valueOf(card.get("support").getAsInt() + 1)));
        second.findViewById(R.id.fav_layout).performClick();
        ScreenSupport.idleUntil(() -> text(second, R.id.tv_video_fav).equals(String.valueOf(card.get("favorite").getAsInt() + 1)));
        second.findViewById(R.id.attention_img).performClick();
        // The follow button hides at once, before any server answer, so this is asserted without
        // waiting.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.attention_img).getVisibility());
        ScreenSupport.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Fetching the list again proves that all three actions were stored on the server for this
        // user, not only shown on screen.
        JsonObject after = list().get(1).getAsJsonObject();
        assertEquals(1, after.get("is_like").getAsInt());
        assertEquals(1, after.get("is_favorite").getAsInt());
        assertEquals(1, after.get("is_follow").getAsInt());

        second.findViewById(R.id.tv_video_comment).performClick();
        // Comment and share only start activities, which Robolectric records in order. Each
        // getNextStartedActivity call consumes one of them.
        Intent comments = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(card.get("id").getAsString(), comments.getStringExtra("videoId"));
        second.findViewById(R.id.tv_video_share).performClick();
        assertEquals(ShareCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likesOneCardAfterAnother() throws Exception {
        ScreenSupport.signIn();
        JsonArray cards = list();
        ViewPager2 pager = open(cards);
        // Pages 2 and 3 are visited in turn so that both are bound. third is captured before the
        // pager moves on.
        pager.setCurrentItem(2, false);
        ScreenSupport.idleUntil(() -> playing(pager, 2));
        View third = page(pager, 2);
        pager.setCurrentItem(3, false);
        ScreenSupport.idleUntil(() -> playing(pager, 3));
        View fourth = page(pager, 3);
        fourth.findViewById(R.id.up_layout).performClick();
        ScreenSupport.idleUntil(() -> text(fourth, R.id.tv_video_up).equals(String.valueOf(cards.get(3).getAsJsonObject().get("support").getAsInt() + 1)));
        // The test returns to page 2 without waiting for it to play, so the like must work on a
        // card that is not the one playing.
        pager.setCurrentItem(2, false);
        third.findViewById(R.id.up_layout).performClick();
        ScreenSupport.idleUntil(() -> text(third, R.id.tv_video_up).equals(String.valueOf(cards.get(2).getAsJsonObject().get("support").getAsInt() + 1)));
        // Both likes must be stored, which shows that liking one card neither undoes nor blocks
        // the other.
        assertEquals(1, list().get(2).getAsJsonObject().get("is_like").getAsInt());
        assertEquals(1, list().get(3).getAsJsonObject().get("is_like").getAsInt());
    }

    @Test
    public void pullToRefreshShowsTheFirstPageAgain() throws Exception {
        // There is no sign-in here, so the list is fetched with whatever token is currently
        // stored.
        JsonArray cards = list();
        ViewPager2 pager = open(cards);
        SmartRefreshLayout refresh = (SmartRefreshLayout) pager.getParent();
        // autoRefresh must report that a refresh started. The loop below then advances the main
        // looper 500 ms per check until the header is back in its None state.
        assertTrue(refresh.autoRefresh());
        ScreenSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return refresh.getState() == RefreshState.None;
        });
        // After the refresh, the pager must again hold the whole first page and play card 0.
        ScreenSupport.idleUntil(() -> pager.getAdapter().getItemCount() == cards.size() && playing(pager, 0));
    }

    /** Opens the list at the first card, as a video card does, and waits until the first card plays. */
    private ViewPager2 open(JsonArray cards) throws InterruptedException {
        ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList").withString("workId", "107").navigation(app);
        AliyunListPlayerActivity activity = Robolectric.buildActivity(AliyunListPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager2 pager = findPager(activity.findViewById(R.id.list_player_view));
        ScreenSupport.idleUntil(() -> pager.getAdapter().getItemCount() == cards.size() && playing(pager, 0));
        return pager;
    }

    /** The page is shown and its seek bar has the length of the video the player opened. */
    private static boolean playing(ViewPager2 pager, int position) {
        View page = page(pager, position);
        // A page that is not bound gives null and counts as not playing, so idleUntil keeps
        // polling instead of throwing.
        return page != null && ((SeekBar) page.findViewById(R.id.alivc_info_large_seekbar)).getMax() > 0;
    }

    /**
     * A depth-first search that returns the first ViewPager2 found, or null when the tree has
     * none.
     */
    private static ViewPager2 findPager(View view) {
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager2 found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View page(ViewPager2 pager, int position) {
        // ViewPager2 keeps its RecyclerView as child 0. The holder is null for positions that are
        // not laid out, which makes page() return null.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View page, int id) {
        // Casts without checking, so the id must name a TextView on that page.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
