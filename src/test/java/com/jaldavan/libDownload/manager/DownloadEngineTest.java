/*
 * Checks that DownloadManager fetches an episode from a playlist URL and a video by vid into files
 * on disk, reads both back through the cache listener, and refuses to start when storage runs low.
 * Each test first calls DownloadTestSupport.reset with a byte figure, then swaps in a fresh
 * Global.mDownloadMediaLists so that listed() sees only this test's entries. The stub server from
 * BackendRule serves both the playlist and the segments, and tearDown calls
 * DownloadTestSupport.forget after every test.
 */
package com.jaldavan.libDownload.manager;

import static com.jaldavan.libDownload.DownloadTestSupport.mediaBytes;
import static com.jaldavan.libDownload.DownloadTestSupport.served;
import static com.jaldavan.libDownload.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.jaldavan.libDownload.DownloadTestSupport;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.libDownload.util.download.DownloadUtils;
import com.jaldavan.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The download picker's calls: DownloadManager queues and downloads to disk. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    /**
     * Gives each test its own stub backend, read in setUp.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        DownloadTestSupport.forget(app);
    }

    /**
     * Scans the shared list in order and returns the first entry whose workId matches, or null
     * when the download never registered, so the assertions below then fail with a
     * NullPointerException.
     */
    private AliyunDownloadMediaInfo listed(String workId) {
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            if (workId.equals(info.getWorkId())) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void episodeByUrlAndVideoByVidDownloadToDisk() throws Exception {
        // 1L << 32 is 4294967296; the low-storage test passes 50L << 20 (52428800) and sees the
        // storage alarm, while under this figure both downloads complete.
        DownloadTestSupport.reset(app, 1L << 32);
        DownloadManager manager = DownloadManager.getInstance(app);
        // A fresh list keeps entries left over from other tests from satisfying listed() or
        // checkIsDownload.
        Global.mDownloadMediaLists = new ArrayList<>();
        String playlist = server.baseUrl() + "/media/e404_1/index.m3u8";
        manager.download("404_1", playlist, null, "第1集", "", "长安烟火");
        manager.aliDownload("101", "vid101", null, "航拍城市夜景", "");
        // Polls until both workIds report as downloaded; either kind may finish first.
        waitFor(() -> Global.checkIsDownload("404_1") && Global.checkIsDownload("101"));

        AliyunDownloadMediaInfo episode = listed("404_1");
        // The workId "404_1" must read back with tvId "404".
        assertEquals("404", episode.getTvId());
        File episodeDir = new File(episode.getSavePath()).getParentFile();
        // The playlist's three segments are taken to be the same size, so the directory holds
        // three times seg0's served length, e.g. 3 × 1000 = 3000 bytes.
        assertEquals(3 * served(server.baseUrl() + "/media/e404_1/seg0.ts"), mediaBytes(episodeDir));
        AliyunDownloadMediaInfo video = listed("101");
        assertEquals("vid101", video.getVid());
        assertEquals(3 * served(server.baseUrl() + "/media/vid101/seg0.ts"), mediaBytes(new File(video.getSavePath()).getParentFile()));
        assertTrue(video.getSavePath().startsWith(AliyunDownloadManager.getInstance(app).getDownloadDir()));

        // the cache list read back: the Aliyun record from the database, the episode from the downloader
        List<AliyunDownloadMediaInfo> cached = new ArrayList<>();
        // Only getCacheData matters here; notifyItem ignores per-task updates.
        manager.setCacheListener(new DownLoadCacheListener() {
            @Override
            public void notifyItem(com.jeffmony.downloader.model.VideoTaskItem item) {
            }

            @Override
            public void getCacheData(List<AliyunDownloadMediaInfo> list) {
                cached.addAll(list);
            }
        });
        manager.getCacheData();
        // Expects one record per download, two in all, each marked Complete with its file still
        // present.
        waitFor(() -> cached.size() == 2);
        for (AliyunDownloadMediaInfo info : cached) {
            assertEquals(AliyunDownloadMediaInfo.Status.Complete, info.getStatus());
            assertTrue(new File(info.getSavePath()).exists());
        }

        // Asking again for a workId that is already cached starts nothing and shows the toast
        // instead.
        manager.download("404_1", playlist, null, "第1集", "", "长安烟火");
        assertEquals("已在缓存列表中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowStorageWarnsAndDownloadsNothing() throws Exception {
        // 50L << 20 is 52428800, low enough for isStorageAlarm to report true.
        DownloadTestSupport.reset(app, 50L << 20);
        assertTrue(DownloadUtils.isStorageAlarm(app));
        DownloadManager manager = DownloadManager.getInstance(app);
        Global.mDownloadMediaLists = new ArrayList<>();
        manager.aliDownload("101", "vid101", null, "航拍城市夜景", "");
        // The refusal is reported asynchronously, so the test waits for the toast text rather than
        // checking it at once.
        waitFor(() -> "存储空间不足，无法缓存".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(AliyunDownloadManager.getInstance(app).getDownloadDir()).listFiles();
        // Passes when the download directory is missing (null listing) or empty.
        assertFalse(saved != null && saved.length > 0);
    }
}
