/*
 * Tests the download main screen with a cache prepared in setUp: two episodes of one album and one
 * standalone video downloaded to completion, plus a download through a HeldRelay that stays
 * unfinished until the relay is released. With that state the tests check the storage line and the
 * downloading count, the grouping of the finished album, and deletion of a whole album or of a
 * single episode along with their files. They also check held downloads finishing while the screen
 * is open, offline playback and the interstitial shown for a given ads config. waitFor is used
 * wherever a list or count changes after the call that caused it returns.
 */
package com.jaldavan.download.activity;

import static com.jaldavan.libDownload.DownloadTestSupport.clickRow;
import static com.jaldavan.libDownload.DownloadTestSupport.started;
import static com.jaldavan.libDownload.DownloadTestSupport.text;
import static com.jaldavan.libDownload.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.DownloadCompleteAdapter;
import com.jaldavan.download.adapter.DownloadCompleteMainAdapter;
import com.jaldavan.download.adapter.DownloadMainAdapter;
import com.jaldavan.libDownload.DownloadTestSupport;
import com.jaldavan.libDownload.DownloadTestSupport.HeldRelay;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The cache main screen at /download/downloadMain: storage, downloading summary, finished albums and videos, offline play. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Serves vid102 and vid103 but holds them back until release, so they stay in the downloading
     * list.
     */
    private HeldRelay relay;
    private Application app;

    @Before
    public void setUp() throws Exception {
        String base = backend.server().baseUrl();
        relay = new HeldRelay(base);
        app = RuntimeEnvironment.getApplication();
        DownloadTestSupport.reset(app, 1L << 32);
        // A fresh list keeps records from an earlier test out of this one.
        Global.mDownloadMediaLists = new ArrayList<>();
        DownloadManager manager = DownloadManager.getInstance(app);
        // The two episodes share an album name, so they group into one finished row; 101 goes
        // through aliDownload with a vid instead of a URL.
        manager.download("404_1", base + "/media/e404_1/index.m3u8", null, "第1集", "", "长安烟火");
        manager.download("404_2", base + "/media/e404_2/index.m3u8", null, "第2集", "", "长安烟火");
        manager.aliDownload("101", "vid101", null, "航拍城市夜景", "");
        // All three must be recorded as downloaded before the held download starts, so only 102
        // remains in progress.
        waitFor(() -> Global.checkIsDownload("404_1") && Global.checkIsDownload("404_2") && Global.checkIsDownload("101"));
        manager.download("102", relay.url("/media/vid102.mp4"), null, "清晨海边航拍", "", "");
    }

    @After
    public void tearDown() throws Exception {
        // Stops the relay and clears the download state so the next setUp starts empty.
        relay.stop();
        DownloadTestSupport.forget(app);
    }

    private static List<AliyunDownloadMediaInfo> finished(DownloadMainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.alivc_downloaded_video_recyclerView);
        // One row per album plus one per standalone video, so the three finished downloads show as
        // two rows.
        return ((DownloadCompleteMainAdapter) list.getAdapter()).getData();
    }

    @Test
    public void showsTheCacheAndOpensAnAlbumsEpisodes() throws Exception {
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        waitFor(() -> finished(activity).size() == 2);
        RecyclerView downloading = activity.findViewById(R.id.alivc_cache_video_recyclerView);
        assertEquals("清晨海边航拍", ((DownloadMainAdapter) downloading.getAdapter()).getData().get(0).getTitle());
        // Only 102 is in progress.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_downloading_num)).getText().toString());
        long cached = 0;
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            cached += info.getSize();
        }
        String storage = ((TextView) activity.findViewById(R.id.alivc_tv_cache_size)).getText().toString();
        // The storage line must begin with the sum of every recorded download's size, as formatted
        // by Formatter, before the remaining-space part.
        assertTrue(storage, storage.startsWith("已缓存" + Formatter.getFileSizeDescription(cached) + ",剩余"));
        // Finished rows have no fixed order, so the album is taken as the row whose getNumber is
        // 2.
        AliyunDownloadMediaInfo album = finished(activity).get(0).getNumber() == 2 ? finished(activity).get(0) : finished(activity).get(1);
        assertEquals("404", album.getTvId());

        // Tapping the album row opens its episode list rather than playing.
        clickRow(activity.findViewById(R.id.alivc_downloaded_video_recyclerView), finished(activity).indexOf(album));
        DownloadedListActivity episodes = started(app, DownloadedListActivity.class);
        RecyclerView list = episodes.findViewById(R.id.alivc_cache_video_recyclerView);
        assertEquals(2, ((DownloadCompleteAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void deletesAnAlbumWithItsFiles() throws Exception {
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        waitFor(() -> finished(activity).size() == 2);
        List<File> files = new ArrayList<>();
        // Collects each episode's folder, the parent of its save path, to check that deleting the
        // album removes them.
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            if ("404".equals(info.getTvId())) {
                files.add(new File(info.getSavePath()).getParentFile());
            }
        }
        assertEquals(2, files.size());

        // Edit mode shows the bottom bar, and a tap then selects a row instead of opening it.
        text(activity.findViewById(R.id.alivc_title), "编辑").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alivc_fl_edit_bottom).getVisibility());
        int album = finished(activity).get(0).getNumber() == 2 ? 0 : 1;
        clickRow(activity.findViewById(R.id.alivc_downloaded_video_recyclerView), album);
        TextView delete = activity.findViewById(R.id.alivc_tv_delete);
        // Selecting the album counts both of its episodes.
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        waitFor(() -> finished(activity).size() == 1);
        // Only the standalone video 101 is left.
        assertEquals("101", finished(activity).get(0).getWorkId());
        for (File dir : files) {
            assertFalse(dir.exists());
        }
    }

    @Test
    public void deletesOneSelectedEpisodeOfAnAlbum() throws Exception {
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        waitFor(() -> finished(activity).size() == 2);
        clickRow(activity.findViewById(R.id.alivc_downloaded_video_recyclerView), finished(activity).get(0).getNumber() == 2 ? 0 : 1);
        DownloadedListActivity episodes = started(app, DownloadedListActivity.class);
        RecyclerView list = episodes.findViewById(R.id.alivc_cache_video_recyclerView);
        List<AliyunDownloadMediaInfo> rows = ((DownloadCompleteAdapter) list.getAdapter()).getData();
        // rows is the adapter's own list, so its size is read again after each delete.
        AliyunDownloadMediaInfo gone = rows.get(0);
        AliyunDownloadMediaInfo kept = rows.get(1);
        TextView storage = episodes.findViewById(R.id.alivc_tv_cache_size);
        String before = storage.getText().toString();

        text(episodes.findViewById(R.id.alivc_title), "编辑").performClick();
        assertEquals(View.VISIBLE, episodes.findViewById(R.id.alivc_fl_edit_bottom).getVisibility());
        TextView delete = episodes.findViewById(R.id.alivc_tv_delete);
        // Delete with nothing selected removes nothing.
        delete.performClick();
        assertEquals(2, rows.size());
        clickRow(list, 0);
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();

        assertEquals(1, rows.size());
        assertEquals(kept.getWorkId(), rows.get(0).getWorkId());
        // The removed episode's folder goes, while the kept episode's file stays.
        assertFalse(new File(gone.getSavePath()).getParentFile().exists());
        assertTrue(new File(kept.getSavePath()).exists());
        // The storage line is recomputed after the delete.
        assertNotEquals(before, storage.getText().toString());
        // The record is gone too: reloaded from the managers, the album holds one episode.
        DownloadManager.getInstance(app).getCacheData();
        // Waits until the main list, reloaded by getCacheData, shows the album with one episode.
        waitFor(() -> finished(activity).stream().anyMatch(info -> "404".equals(info.getTvId()) && info.getNumber() == 1));
    }

    @Test
    public void staysOpenWhileTwoDownloadsFinish() throws Exception {
        // A second held download brings the in-progress count to 2 before the screen opens.
        DownloadManager.getInstance(app).download("103", relay.url("/media/vid103.mp4"), null, "猫咪搞笑合集", "", "");
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        waitFor(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.tv_downloading_num)).getText()));

        // Releasing the relay lets both held downloads finish while the screen stays open.
        relay.release();
        waitFor(() -> finished(activity).stream().map(AliyunDownloadMediaInfo::getWorkId).collect(Collectors.toList())
                .containsAll(Arrays.asList("102", "103")));
        // The two earlier rows plus 102 and 103 make four.
        assertEquals(4, finished(activity).size());
    }

    @Test
    public void playsAFinishedVideoFromItsFile() throws Exception {
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        waitFor(() -> finished(activity).size() == 2);
        // Picks the standalone video, whose row plays instead of opening an episode list.
        int video = "101".equals(finished(activity).get(0).getWorkId()) ? 0 : 1;
        String saved = finished(activity).get(video).getSavePath();

        clickRow(activity.findViewById(R.id.alivc_downloaded_video_recyclerView), video);
        started(app, VideoPlayActivityNew.class);
        assertEquals("正在播放已缓存的视频", ShadowToast.getTextOfLatestToast());
        // Playback must use the saved file path as its URL and the JZMediaAliyun engine.
        assertEquals(saved, Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
        assertTrue(Jzvd.CURRENT_JZVD.mediaInterface instanceof JZMediaAliyun);
        // Releases the player so its static current instance does not carry over into later tests.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void showsTheInterstitialThatTheConfigAsksFor() throws Exception {
        // Stores an ads config whose app_global_ad and download_infoflow_ad positions both have
        // size 1.
        CommonConfigInfoBean.ModuleAdPositonBean ads = new CommonConfigInfoBean.ModuleAdPositonBean();
        ads.app_global_ad = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        ads.app_global_ad.size = "1";
        ads.download_infoflow_ad = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        ads.download_infoflow_ad.size = "1";
        PreferencesManager.setObjectData(app, PreferencesManager.CONFIG_MODULE_ADS_TAG, ads);
        // These preferences are set before TTAdManagerHolder.init and before the screen opens, so
        // they are in effect when the screen decides on the interstitial.
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime(0);
        PreferencesManager.getInstance().setAdolescentModel(false);
        TTAdManagerHolder.init(app, null);
        DownloadMainActivity activity = DownloadTestSupport.open(app, "/download/downloadMain", DownloadMainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The interstitial is detected only as an extra child added to the content frame beside
        // the screen's own layout.
        waitFor(() -> content.getChildCount() > 1);
    }
}
