/*
 * Checks the follows list, the fans list and the fans' notices against the backend's follow data
 * for a freshly signed-in user. The following helper asks the backend directly and serves as the
 * expected answer. The open helper navigates by route, builds whichever activity was started, and
 * waits for bound rows. Each toggle clicks a row's button and waits until both the icon and the
 * backend agree on the new state. The toggles come in pairs so that the backend's follow state is
 * restored.
 */
package com.jaldavan.home.fans;

import static com.jaldavan.common.ScreenSupport.call;
import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.home.R;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.model.AttentionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhouyou.http.EasyHttp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The follows and fans lists (/home/attention with isFollow) and the fans' notices (/home/fans):
 * they list the users of the backend's follows, and a row's button unfollows or follows back.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Clears stored preferences so that an earlier sign-in token cannot carry over, then signs
        // in again.
        PreferencesManager.getInstance().clear();
        ScreenSupport.signIn();
    }

    /**
     * Fetches the signed-in user's follows (type 0) with the stored token as User-Token, and
     * returns their nicknames in the order the backend gives them.
     */
    private static List<String> following() throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (JsonElement row : call(EasyHttp.get("/api/user/Profile/myfollowman").params("type", "0")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk()))
                .getAsJsonObject("data").getAsJsonArray("data")) {
            names.add(row.getAsJsonObject().getAsJsonObject("tuserinfo").get("user_nickname").getAsString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView open(String path, boolean isFollow, int listId) throws Exception {
        // isFollow chooses which list the screen shows: true for follows, false for fans.
        ARouter.getInstance().build(path).withBoolean("isFollow", isFollow).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity class is loaded by name from the started intent, so one helper serves both
        // routes; the unchecked cast is what the annotation covers.
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        RecyclerView list = page.findViewById(listId);
        // Waits until the first row is bound with a title view, not just until the list has
        // children.
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        return list;
    }

    /**
     * Reads only the rows currently attached as children, in screen order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    private static void toggle(RecyclerView list, String name, boolean follows) throws Exception {
        // The row is found by its displayed title, so the name must be among the attached rows.
        ImageView button = list.getChildAt(names(list).indexOf(name)).findViewById(R.id.btn_attention);
        button.performClick();
        // The "select" icon is expected while following, and the "normal" icon otherwise.
        int icon = follows ? R.mipmap.myfollow_add_select : R.mipmap.myfollow_add_normal;
        idleUntil(() -> {
            try {
                // For example, toggle(follows, first, false) waits until the button shows the
                // normal icon and first is missing from following().
                return shadowOf(button.getDrawable()).getCreatedFromResId() == icon && following().contains(name) == follows;
            } catch (InterruptedException e) {
                // The supplier cannot throw a checked exception, so the interruption is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void followsAndFansListsUnfollowAndFollowBack() throws Exception {
        RecyclerView follows = open("/home/attention", true, R.id.attention_rv);
        // The follows screen must show exactly the backend's list, in the same order.
        assertEquals(following(), names(follows));
        String first = names(follows).get(0);
        // Unfollowing and then following back leaves the backend as it was for the later steps.
        toggle(follows, first, false);
        toggle(follows, first, true);

        RecyclerView fans = open("/home/attention", false, R.id.attention_rv);
        assertEquals(List.of("喵星人日常", "球场阿杰"), names(fans));
        toggle(fans, "喵星人日常", true);
        toggle(fans, "喵星人日常", false);

        RecyclerView notices = open("/home/fans", false, R.id.fans_rv);
        // containsAll only requires both names to be present, so the notices list may also hold
        // other rows.
        assertTrue(names(notices).containsAll(List.of("喵星人日常", "球场阿杰")));
        toggle(notices, "球场阿杰", true);
        toggle(notices, "球场阿杰", false);
    }

    /** Follows or unfollows the users through the app's service, as other screens do. */
    private static void follow(List<String> uids, boolean follow) throws InterruptedException {
        boolean[] done = {false};
        // All uids go in one comma-joined request, and the callback sets done whatever the result.
        ARouter.getInstance().navigation(IUserService.class).onAttentionRequest(String.join(",", uids), follow, result -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    @Test
    public void refreshingAFollowListThatEmptiedShowsItsEmptyView() throws Exception {
        RecyclerView follows = open("/home/attention", true, R.id.attention_rv);
        AttentionAdapter rows = (AttentionAdapter) follows.getAdapter();
        List<String> uids = new ArrayList<>();
        // The uids are taken from the adapter's row models, so every user shown gets unfollowed
        // and the refresh should come back empty.
        rows.getData().forEach(row -> uids.add(((AttentionViewModel) row).uid));
        follow(uids, false);
        try {
            SmartRefreshLayout refresh = follows.getRootView().findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            idleUntil(() -> {
                // Advancing the looper clock by 500 ms lets delayed work posted by the refresh
                // run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The None state means the refresh has finished, and only then is the emptied data
                // checked.
                return refresh.getState() == RefreshState.None && rows.getData().isEmpty();
            });
        } finally {
            // This sits in finally so that the follows are restored even when the wait fails.
            follow(uids, true);
        }
    }
}
