/*
 * Drives the downloading screen under Robolectric against the StubServer from BackendRule, queuing
 * downloads through DownloadManager before the screen opens and then reading its rows straight
 * from the RecyclerView adapter. Downloads go through a HeldRelay in front of that server, and the
 * tests call release on it only after the step they check, a pause or a delete. setUp resets
 * DownloadTestSupport state and replaces Global.mDownloadMediaLists, and tearDown stops the relay
 * and forgets that state, so each test starts with no downloads. The network test swaps the shadow
 * ConnectivityManager's active network and broadcasts the connectivity action to drive the
 * screen's toasts.
 */
package com.jaldavan.download.activity;

import static com.jaldavan.libDownload.DownloadTestSupport.clickRow;
import static com.jaldavan.libDownload.DownloadTestSupport.served;
import static com.jaldavan.libDownload.DownloadTestSupport.text;
import static com.jaldavan.libDownload.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.download.R;
import com.jaldavan.download.adapter.AliyunPlayerDownloadListAdapter;
import com.jaldavan.libDownload.DownloadTestSupport;
import com.jaldavan.libDownload.DownloadTestSupport.HeldRelay;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The downloading list at /download/downloading: pause, resume, select all and delete, network changes. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private StubServer server;
    private HeldRelay relay;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = backend.server();
        // The relay is built on the server's base URL, so relay.url paths map onto the same media
        // the stub server serves.
        relay = new HeldRelay(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        DownloadTestSupport.reset(app, 1L << 32);
        // A fresh list per test lets later checks such as get(0) and isEmpty see only the
        // downloads this test queued.
        Global.mDownloadMediaLists = new ArrayList<>();
    }

    @After
    public void tearDown() throws Exception {
        relay.stop();
        DownloadTestSupport.forget(app);
    }

    /**
     * Opens the screen by its route rather than by class alone, so the routing to
     * /download/downloading is exercised as well.
     */
    private DownloadingActivity open() {
        return DownloadTestSupport.open(app, "/download/downloading", DownloadingActivity.class);
    }

    private static RecyclerView list(DownloadingActivity activity) {
        return activity.findViewById(R.id.alivc_cache_video_recyclerView);
    }

    /**
     * Rows come from the adapter's data, not from laid-out views, so the checks hold whether or
     * not a row is on screen.
     */
    private static List<AliyunDownloadMediaInfo> rows(DownloadingActivity activity) {
        return ((AliyunPlayerDownloadListAdapter) list(activity).getAdapter()).getDatas();
    }

    @Test
    public void pausesAndResumesARunningDownload() throws Exception {
        // The download is queued before the screen opens, so the list must pick up an already
        // running task.
        DownloadManager.getInstance(app).download("102", relay.url("/media/vid102.mp4"), null, "清晨海边航拍", "", "");
        DownloadingActivity activity = open();
        waitFor(() -> rows(activity).size() == 1 && rows(activity).get(0).getStatus() == AliyunDownloadMediaInfo.Status.Start);

        // Clicking a running row pauses it; the wait below requires status Stop.
        clickRow(list(activity), 0);
        waitFor(() -> rows(activity).get(0).getStatus() == AliyunDownloadMediaInfo.Status.Stop);
        // Releasing only after the pause, then sleeping and idling the main looper, gives the
        // download a chance to restart on the freed data; the assertion fails if it did.
        relay.release();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AliyunDownloadMediaInfo.Status.Stop, rows(activity).get(0).getStatus());

        // A second click on the stopped row resumes it, and the row leaves this list once the
        // download completes.
        clickRow(list(activity), 0);
        waitFor(() -> rows(activity).isEmpty());
        assertTrue(Global.checkIsDownload("102"));
        File file = new File(Global.mDownloadMediaLists.get(0).getSavePath());
        // The saved file must be exactly as long as what the server serves for that path, so a
        // resume that lost or repeated bytes fails here.
        assertEquals(served(server.baseUrl() + "/media/vid102.mp4"), file.length());
    }

    @Test
    public void selectsAllAndDeletes() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.download("103", relay.url("/media/vid103.mp4"), null, "猫咪搞笑合集", "", "");
        manager.download("104", relay.url("/media/vid104.mp4"), null, "猫咪第一次见雪", "", "");
        DownloadingActivity activity = open();
        waitFor(() -> rows(activity).size() == 2);

        // Entering edit mode through the title view showing that label is what brings up the
        // select-all and delete controls.
        text(activity.findViewById(R.id.alivc_title), "编辑").performClick();
        TextView all = activity.findViewById(R.id.alivc_tv_all_selected);
        all.performClick();
        assertEquals("取消全选", all.getText().toString());
        // With both rows selected the delete label counts 2.
        assertEquals("删除(2)", ((TextView) activity.findViewById(R.id.alivc_tv_delete)).getText().toString());

        activity.findViewById(R.id.alivc_tv_delete).performClick();
        waitFor(() -> rows(activity).isEmpty());
        assertTrue(Global.mDownloadMediaLists.isEmpty());
        // The relay is released only after the delete, so the in-flight downloads are removed
        // while still running.
        relay.release();
        File root = new File(app.getExternalFilesDir(null), "Video");
        waitFor(() -> {
            // File.list returns null when Video does not exist, which counts as clean just like an
            // empty directory; only subdirectories are checked, so each deleted download's
            // directory must go.
            String[] left = root.list((dir, name) -> new File(dir, name).isDirectory());
            return left == null || left.length == 0;
        });
    }

    @Test
    public void leavesEditingOnceItsLastRowIsDeletedBesideAFinishedDownload() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(app);
        // This download goes by vid and not through the relay, so it can finish without a release;
        // the wait makes sure it is done before the screen opens.
        manager.aliDownload("101", "vid101", null, "航拍城市夜景", "");
        waitFor(() -> Global.checkIsDownload("101"));
        manager.download("103", relay.url("/media/vid103.mp4"), null, "猫咪搞笑合集", "", "");
        DownloadingActivity activity = open();
        // Only the unfinished download appears here: one row although two downloads exist.
        waitFor(() -> rows(activity).size() == 1);

        text(activity.findViewById(R.id.alivc_title), "编辑").performClick();
        clickRow(list(activity), 0);
        activity.findViewById(R.id.alivc_tv_delete).performClick();
        waitFor(() -> rows(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.alivc_fl_edit_bottom).getVisibility());
        assertTrue(Global.checkIsDownload("101"));
    }

    @Test
    public void tellsOfMobileDataAndOfALostNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is active when the screen opens, so only the later change to mobile can produce
        // the mobile-data toast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        open();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is queued, so the main looper must be idled before the toast exists.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("当前为移动网络，缓存将消耗流量", ShadowToast.getTextOfLatestToast());

        // A null active network is how the shadow reports no connection at all, which the screen
        // reports as disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
    }
}
