package com.jaldavan.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.LinkedHashMap;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/** The player widget as a video card sets it up: the backend's vid on the Aliyun engine. */
@RunWith(RobolectricTestRunner.class)
public class JzvdCustomTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private FragmentActivity activity;
    private JzvdCustom player;
    private boolean completed;

    @Before
    public void playCard() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        player = new JzvdCustom(activity);
        container.addView(player, new FrameLayout.LayoutParams(720, 405));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("vid", "vid101");
        player.setUp(new JZDataSource(map, "航拍城市夜景"), Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
        player.setWorkId("101");
        player.setVideoIdAndSrcBak("vid101", "", "");
        player.setVideoStateListener(() -> completed = true);
        player.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        ScreenSupport.idleUntil(() -> player.state == Jzvd.STATE_PLAYING);
    }

    @After
    public void release() {
        Jzvd.releaseAllVideos();
        Jzvd.CONTAINER_LIST.clear();
    }

    private void play(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardPlaysWithProgressToCompletion() throws Exception {
        play(3000);
        ScreenSupport.idleUntil(() -> player.progressBar.getProgress() > 0);
        assertEquals("00:03", player.currentTimeTextView.getText().toString());
        play(10000);
        ScreenSupport.idleUntil(() -> player.state == Jzvd.STATE_AUTO_COMPLETE);
        assertTrue(completed);
    }
}
