package com.jaldavan.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.main.testing.ARouterReset;
import com.jaldavan.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.List;

/** The play page opened by its route: a video plays in the player widget under its tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlayPageTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reset();
        ARouter.init(app);
        ScreenSupport.loadConfig();
    }

    /** Opens the page by its route and plays what it sets up (the device's decoder knows the URL). */
    private VideoPlayActivityNew open(String key, String id) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        ARouter.getInstance().build("/video/VideoNoSmooth").withString(key, id).navigation(app);
        VideoPlayActivityNew activity = Robolectric.buildActivity(VideoPlayActivityNew.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ScreenSupport.idleUntil(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.textureView != null);
        Jzvd.CURRENT_JZVD.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        ScreenSupport.idleUntil(() -> ((JZMediaSystem) Jzvd.CURRENT_JZVD.mediaInterface).mediaPlayer != null
                && Jzvd.CURRENT_JZVD.mediaInterface.isPlaying());
        return activity;
    }

    private final List<DataSource> played = new ArrayList<>();

    private DataSource media(String path) {
        return DataSource.toDataSource(backend.server().baseUrl() + path);
    }

    @Test
    public void videoPlaysWithIntroAndCommentTabs() throws Exception {
        VideoPlayActivityNew activity = open("workId", "101");
        assertEquals(media("/media/vid101/index.m3u8"), played.get(0));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("简介", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void albumPlaysItsFirstEpisode() throws Exception {
        open("albumId", "404");
        assertEquals(media("/media/e404_1/index.m3u8"), played.get(0));
    }
}
