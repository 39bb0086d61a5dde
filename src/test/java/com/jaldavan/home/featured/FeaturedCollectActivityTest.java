/*
 * Opens collection 201's player by route and checks three things. The episode list reaches the
 * size the backend reports. Choosing 1.5x in the speed dialog sets every episode's speed. The
 * collection sheet lists every episode and toggles the favourite on the backend. Expected values
 * come from the collection helper, which queries the backend directly with the signed-in token.
 * Preferences are cleared and a fresh sign-in is made before each run.
 */
package com.jaldavan.home.featured;

import static com.jaldavan.common.ScreenSupport.call;
import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentFeaturedCollectBinding;
import com.jaldavan.home.featured.dialog.SelectVideoSpeedDialog;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.jaldavan.testing.BackendRule;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The collection player (/home/CollectFeaturedDetails): it lists the collection's episodes, its
 * speed dialog sets the speed of every episode, and its collection sheet lists the episodes and
 * favourites the collection.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedCollectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Rule
    public ExternalResource noAdConfig = ScreenSupport.withoutAdConfig();

    @Before
    public void setUp() throws Exception {
        PreferencesManager.getInstance().clear();
        ScreenSupport.signIn();
    }

    /**
     * Fetches collection 201's details with the stored token; these give the expected episode
     * count and the favourite state.
     */
    private static JsonObject collection() throws InterruptedException {
        return call(EasyHttp.get("/api/portal/videos/collectdetail").params("id", "201")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())).getAsJsonObject("data");
    }

    /**
     * Only a change in this value is checked, never a particular value, so the test passes whether
     * the collection starts favourited or not.
     */
    private static int favourite() throws InterruptedException {
        return collection().getAsJsonObject("collect_info").get("is_favorite").getAsInt();
    }

    @Test
    public void playsTheCollectionWithSpeedAndSheet() throws Exception {
        ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", "201")
                .withString("playVideoId", "").withString("source_page", "main_recommend").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FeaturedCollectActivity activity = Robolectric.buildActivity(FeaturedCollectActivity.class, intent).setup().get();
        // The player fragment sits in layoutContent, and its data binding is recovered from the
        // fragment's root view.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
        HomeFragmentFeaturedCollectBinding binding = DataBindingUtil.getBinding(page.getView());
        int episodes = collection().get("total").getAsInt();
        idleUntil(() -> binding.auiVideoListView.getDataList().size() == episodes);
        assertEquals("合集-城市航拍系列", binding.tvCollectName.getText().toString());

        // The first episode's speed button opens the dialog as a child fragment of the player
        // fragment, which is why the child fragment manager is polled.
        binding.auiVideoListView.getViewHolder(0).itemView.findViewById(R.id.tvSpeed).performClick();
        idleUntil(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        SelectVideoSpeedDialog speed = (SelectVideoSpeedDialog) page.getChildFragmentManager().getFragments().get(0);
        speed.getView().findViewById(R.id.rbSpeed15).performClick();
        for (VideoInfo info : binding.auiVideoListView.getDataList()) {
            // Speeds are compared exactly, with a delta of 0.
            assertEquals(1.5f, info.getPlaySpeed(), 0);
        }

        int before = favourite();
        binding.layoutCollect.performClick();
        // The sheet is found by its fragment tag once the click has added it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("feature_collect_list_dialog") != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("feature_collect_list_dialog").getView();
        RecyclerView videos = sheet.findViewById(R.id.rvVideoList);
        idleUntil(() -> videos.getAdapter().getItemCount() == episodes);
        // For example, with a total of 5 the subtitle must end with "更新至5集".
        assertTrue(((TextView) sheet.findViewById(R.id.tvSubTitle)).getText().toString().endsWith("更新至" + episodes + "集"));
        Thread.sleep(600);
        sheet.findViewById(R.id.layoutFavorite).performClick();
        // Polls the backend until the favourite flag differs from its value before the click.
        idleUntil(() -> {
            try {
                return favourite() != before;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        assertNotEquals(before, favourite());
    }
}
