/*
 * Drives a JzvdCustom player widget under Robolectric against the BackendRule's served backend,
 * the way a video card sets it up. Most tests build a card with startCard, wait in playCard until
 * the Aliyun engine reports STATE_PLAYING, and then exercise one feature: progress and completion,
 * fullscreen, the more panel, danmaku, the lock, the episode drawer, retry, casting, or an unknown
 * vid's error. Time moves forward through play, which runs the main looper's clock ahead and then
 * gives the engine's own threads a real pause to post back. The @Before gives the activity a
 * connected Wi-Fi network. The @After clears Jzvd's static player and container state so later
 * tests start without a leftover player.
 */
package com.jaldavan.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.player.IPlayer;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.event.PlayChangeEpisodeEvent;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.function.PlayerDanmakuView;
import com.jaldavan.testing.BackendRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.zhouyou.http.EasyHttp;

/** The player widget as a video card sets it up: the backend's vid on the Aliyun engine. */
@RunWith(RobolectricTestRunner.class)
public class JzvdCustomTest {
    /**
     * The served backend answers both the http calls and the player's media requests;
     * backend.server().baseUrl() is the prefix every expected media URL below is built on.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private FragmentActivity activity;
    private JzvdCustom player;
    /**
     * Set by the video state listener that startCard installs, and read only by the completion
     * test.
     */
    private boolean completed;

    @Before
    public void onWifi() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments to newInstance are the detailed state CONNECTED, the Wi-Fi network type,
        // subtype 0, available true, and the state CONNECTED.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A card's player with the vid, tapped to start; the device hands it its surface. */
    private void startCard(String vid) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        player = new JzvdCustom(activity);
        // The 720 by 405 size matches the size that the surface callback reports at the end of
        // startCard.
        container.addView(player, new FrameLayout.LayoutParams(720, 405));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("vid", vid);
        // The data source's map carries the backend's vid under "vid" instead of a URL, and
        // JZMediaAliyun is the engine class the widget creates to resolve and play it.
        player.setUp(new JZDataSource(map, "航拍城市夜景"), Jzvd.SCREEN_NORMAL, JZMediaAliyun.class);
        player.setWorkId("101");
        player.setVideoIdAndSrcBak(vid, "", "");
        player.setVideoStateListener(() -> completed = true);
        player.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric never creates a real surface, so the test calls the texture listener itself
        // once the start tap has been idled; this hands the engine its surface.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
    }

    private void playCard() throws InterruptedException {
        startCard("vid101");
        // idleUntil gives up after 250 rounds of idle plus a 20 ms sleep, so startup has roughly
        // five seconds to reach STATE_PLAYING.
        ScreenSupport.idleUntil(() -> player.state == Jzvd.STATE_PLAYING);
    }

    @After
    public void release() {
        // Releases every player and empties the static container list, so one test's player and
        // fullscreen parent don't leak into the next.
        Jzvd.releaseAllVideos();
        Jzvd.CONTAINER_LIST.clear();
    }

    private void play(long ms) throws InterruptedException {
        // Advancing the looper clock by ms runs delayed tasks such as the progress updates. The
        // 400 ms real sleep lets the engine's threads post their callbacks, and the last idle runs
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardPlaysWithProgressToCompletion() throws Exception {
        playCard();
        play(3000);
        // The arithmetic is 3000 of 12000 ms, which is 25 percent. The check polls because the
        // engine's position reaches the main thread asynchronously.
        ScreenSupport.idleUntil(() -> player.progressBar.getProgress() == 25); // 3 s of 12 s
        assertEquals("00:03", player.currentTimeTextView.getText().toString());
        // Another 10 s brings the total to 13 s, past the 12 s end, so the state becomes
        // AUTO_COMPLETE and the listener sets completed.
        play(10000);
        ScreenSupport.idleUntil(() -> player.state == Jzvd.STATE_AUTO_COMPLETE);
        assertTrue(completed);
    }

    @Test
    public void fullscreenAndBack() throws Exception {
        playCard();
        // Fullscreen moves the player onto the window's decor view; back must return it to this
        // same container while playback stays in STATE_PLAYING.
        ViewGroup card = (ViewGroup) player.getParent();
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertSame(activity.getWindow().getDecorView(), player.getParent());
        assertEquals(View.VISIBLE, player.moreImg.getVisibility());
        player.backButton.performClick();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertSame(card, player.getParent());
        assertEquals(Jzvd.STATE_PLAYING, player.state);
    }

    @Test
    public void morePanelSetsSpeedScaleAndLoop() throws Exception {
        playCard();
        player.fullscreenButton.performClick();
        // Each radio button in the panel applies its setting to the engine as soon as it is
        // clicked, which getSpeed and getScaleModel then confirm.
        player.moreImg.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.rb_speed_onehalf).performClick();
        panel.findViewById(R.id.rb_scale_to_fill).performClick();
        panel.findViewById(R.id.rb_loop_open).performClick();
        // The speed and scale are read from the engine that setUp created, not from the widget.
        JZMediaAliyun engine = (JZMediaAliyun) player.mediaInterface;
        assertEquals(1.5f, engine.getSpeed(), 0);
        assertEquals(IPlayer.ScaleMode.SCALE_TO_FILL, engine.getScaleModel());
        play(10000); // past the 12 s video's end at 1.5x: it starts over
        assertEquals(Jzvd.STATE_PLAYING, player.state);
    }

    @Test
    public void danmakuLoadsShowsAndSends() throws Exception {
        playCard();
        // Each text the danmaku view adds is recorded, or "" if the view is not on screen at that
        // moment. The final list therefore checks the order, the count, and that each text
        // appeared while visible.
        List<String> shown = new ArrayList<>();
        // The hierarchy listener is attached to the PlayerDanmakuView child before fullscreen, so
        // it also sees the texts added after the switch.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof PlayerDanmakuView) {
                ((ViewGroup) player.getChildAt(i)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        shown.add(parent.isShown() ? ((TextView) child).getText().toString() : "");
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
            }
        }
        player.fullscreenButton.performClick();
        play(1000);
        // Rewinds to 0 through the seek bar callbacks, as a drag would, then plays on until the
        // backend's danmaku text is shown.
        player.onStartTrackingTouch(player.progressBar);
        player.progressBar.setProgress(0);
        player.onStopTrackingTouch(player.progressBar);
        play(2500);
        ScreenSupport.idleUntil(() -> shown.contains("好美"));

        // The send button adds the typed text to the view, so the list ends with exactly the
        // served text followed by the sent one.
        player.findViewById(R.id.iv_input_danmaku).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_danmaku)).setText("拍得真好");
        input.findViewById(R.id.tv_send_danmaku).performClick();
        assertEquals(Arrays.asList("好美", "拍得真好"), shown);
    }

    @Test
    public void lockTogglesInFullscreen() throws Exception {
        playCard();
        player.fullscreenButton.performClick();
        // The lock flag is private, so it is read by reflection; two taps on the lock button must
        // turn it on and then off again.
        Field locked = JzvdCustom.class.getDeclaredField("mIsFullScreenLocked");
        locked.setAccessible(true);
        player.findViewById(R.id.alivc_screen_lock).performClick();
        assertTrue(locked.getBoolean(player));
        player.findViewById(R.id.alivc_screen_lock).performClick();
        assertFalse(locked.getBoolean(player));
    }

    /** The play page's part: it lets the episode change go on (after its reward ad). */
    public static class PlayPage {
        /**
         * Calling onLoaded at once lets the episode change continue to the picked episode; the
         * drawer test registers this subscriber only around its taps.
         */
        @Subscribe
        public void onChange(PlayChangeEpisodeEvent event) {
            event.listener.onLoaded();
        }
    }

    @Test
    public void episodeDrawerSwitchesEpisode() throws Exception {
        playCard();
        // Builds the album's video list from the backend's detail for album 407, parsed into
        // AlbumDetailBean and passed through AlbumDetailCardViewModel, as a card would.
        String json = ScreenSupport.call(EasyHttp.get("/api/portal/videos/filmdetail").params("id", "407")).toString();
        AlbumDetailCardViewModel album = new AlbumDetailCardViewModel();
        album.playlist = GsonUtils.fromLocalJson(json, AlbumDetailBean.class).getData().getVod_play_arr();
        player.setAlbumId("407");
        // Starts on episode 407_1; tapping "2" in the drawer switches to 407_2, whose URL is the
        // base URL plus /media/e407_2/index.m3u8.
        player.setAlbum_vid("407_1");
        player.setAlbumVideoList(album.getAlbumVideoList());
        PlayPage page = new PlayPage();
        EventBus.getDefault().register(page);
        try {
            player.fullscreenButton.performClick();
            player.findViewById(R.id.btn_player_juji).performClick();
            ScreenSupport.tap("2");
        } finally {
            // Unregistering in finally keeps a failed tap from leaving the subscriber on the
            // default EventBus for later tests.
            EventBus.getDefault().unregister(page);
        }
        assertEquals("407_2", player.getAlbum_vid());
        assertEquals(backend.server().baseUrl() + "/media/e407_2/index.m3u8", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void retryReplaysTheAlbumsLastEpisode() throws Exception {
        playCard();
        String json = ScreenSupport.call(EasyHttp.get("/api/portal/videos/filmdetail").params("id", "407")).toString();
        AlbumDetailCardViewModel album = new AlbumDetailCardViewModel();
        album.playlist = GsonUtils.fromLocalJson(json, AlbumDetailBean.class).getData().getVod_play_arr();
        player.setAlbumId("407");
        // With 407_5 set as the current episode, retry loads that episode's URL instead of the
        // card's vid101.
        player.setAlbum_vid("407_5");
        player.setAlbumVideoList(album.getAlbumVideoList());
        player.findViewById(R.id.retry_btn).performClick();
        assertEquals(backend.server().baseUrl() + "/media/e407_5/index.m3u8", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void castFindsTheRendererAndSendsItTheBackendsUrl() throws Exception {
        playCard();
        player.setNeedBackbtnAlwaysShow(true);
        player.screenImg.performClick();
        // Picks the renderer's row in the device list dialog, then waits until DLNACastManager
        // reports the URI it sent. After that, the player shows its cast layout and is paused.
        ScreenSupport.tap("Simulated renderer");
        ScreenSupport.idleUntil(() -> DLNACastManager.INSTANCE.playingUri() != null);
        assertEquals(backend.server().baseUrl() + "/media/vid101/index.m3u8", DLNACastManager.INSTANCE.playingUri());
        assertEquals(View.VISIBLE, player.findViewById(R.id.project_screen_layout).getVisibility());
        assertEquals(Jzvd.STATE_PAUSE, player.state);
    }

    @Test
    public void aVideoTheBackendDoesNotKnowShowsTheRetry() throws Exception {
        // No playCard here: the backend does not know this vid, so the wait is for STATE_ERROR
        // instead of STATE_PLAYING.
        startCard("vid999");
        ScreenSupport.idleUntil(() -> player.state == Jzvd.STATE_ERROR);
        assertEquals(View.VISIBLE, player.mRetryLayout.getVisibility());
    }
}
