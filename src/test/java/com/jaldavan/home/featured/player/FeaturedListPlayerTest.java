/*
 * Builds the featured video list by hand in a bare FragmentActivity, feeds it three videos and
 * drives their surfaces manually. The controller is initialised, then the list gets the player,
 * its view and STS credentials before any source is loaded. Each step waits for a player to reach
 * started. After moving to the second page, the first player must be paused.
 */
package com.jaldavan.home.featured.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliPlayerController;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The featured list's players: the selected page plays its vid; paging on plays the next one. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedListPlayerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Assigned at the start of the test, before surfaceOf uses it.
     */
    private AUIVideoFunctionListView list;

    /** The device hands the page's video view its surface. */
    private void surfaceOf(int position) {
        // Measuring and laying out at 720x1280, then idling, makes the list bind the view holder
        // for the position.
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        TextureView view = list.getViewHolder(position).itemView.findViewById(R.id.textureView);
        // Calls the texture listener directly with a new SurfaceTexture, because no real surface
        // is ever created here.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
    }

    @Test
    public void selectedPagePlaysAndTheNextTakesOver() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new AUIVideoFunctionListView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(720, 1280));
        AliPlayerController controller = new AliPlayerController();
        controller.init(activity);
        list.initPlayer(controller);
        list.initView(activity);
        StsInfo sts = new StsInfo();
        sts.setAccessKeyId("key");
        sts.setAccessKeySecret("secret");
        sts.setSecurityToken("token");
        // Credentials are set before the sources are loaded; the strings are fixed test values.
        list.setStsInfo(sts, "");
        list.onFragmentResume();
        List<VideoInfo> videos = new ArrayList<>();
        // Gives three videos with playId 1 to 3, infoId 101 to 103 and ids vid101 to vid103.
        for (int i = 1; i <= 3; i++) {
            VideoInfo video = new VideoInfo();
            video.setPlayId(i);
            video.setInfoId(100 + i);
            video.setVideoId("vid10" + i);
            videos.add(video);
        }
        list.loadSources(videos, 0);
        surfaceOf(0);
        // Once position 0 has its surface, the player looked up with 1, the first video's playId,
        // must reach started.
        ScreenSupport.idleUntil(() -> controller.getPlayerView(1).playState() == IPlayer.started);

        list.moveToPosition(1);
        // 300 ms of looper time lets the page change settle before the second surface is handed
        // over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        surfaceOf(1);
        ScreenSupport.idleUntil(() -> controller.getPlayerView(2).playState() == IPlayer.started);
        // The first player must end up paused, not just no longer started.
        assertEquals(IPlayer.paused, controller.getPlayerView(1).playState());
    }
}
