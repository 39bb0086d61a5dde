package com.jaldavan.download.activity;

import static com.jaldavan.libDownload.DownloadTestSupport.served;
import static com.jaldavan.libDownload.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.download.R;
import com.jaldavan.download.adapter.AliyunPlayerDownloadListAdapter;
import com.jaldavan.libDownload.DownloadTestSupport;
import com.jaldavan.libDownload.DownloadTestSupport.HeldRelay;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.main.testing.ARouterReset;
import com.jaldavan.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        relay = new HeldRelay(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        DownloadTestSupport.reset(app, 1L << 32);
        ARouterReset.reset();
        ARouter.init(app);
        Global.mDownloadMediaLists = new ArrayList<>();
    }

    @After
    public void tearDown() {
        relay.stop();
    }

    private DownloadingActivity open() {
        ARouter.getInstance().build("/download/downloading").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DownloadingActivity.class, intent).setup().get();
    }

    private static List<AliyunDownloadMediaInfo> rows(DownloadingActivity activity) {
        RecyclerView list = activity.findViewById(R.id.alivc_cache_video_recyclerView);
        return ((AliyunPlayerDownloadListAdapter) list.getAdapter()).getDatas();
    }

    private static void clickRow(DownloadingActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.alivc_cache_video_recyclerView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pausesAndResumesARunningDownload() throws Exception {
        DownloadManager.getInstance(app).download("102", relay.url("/media/vid102.mp4"), null, "清晨海边航拍", "", "");
        DownloadingActivity activity = open();
        waitFor(() -> rows(activity).size() == 1 && rows(activity).get(0).getStatus() == AliyunDownloadMediaInfo.Status.Start);

        clickRow(activity, 0);
        waitFor(() -> rows(activity).get(0).getStatus() == AliyunDownloadMediaInfo.Status.Stop);
        relay.release();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AliyunDownloadMediaInfo.Status.Stop, rows(activity).get(0).getStatus());

        clickRow(activity, 0);
        waitFor(() -> rows(activity).isEmpty());
        assertTrue(Global.checkIsDownload("102"));
        File file = new File(Global.mDownloadMediaLists.get(0).getSavePath());
        assertEquals(served(server.baseUrl() + "/media/vid102.mp4"), file.length());
    }

    @Test
    public void selectsAllAndDeletes() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(app);
        manager.download("103", relay.url("/media/vid103.mp4"), null, "猫咪搞笑合集", "", "");
        manager.download("104", relay.url("/media/vid104.mp4"), null, "猫咪第一次见雪", "", "");
        DownloadingActivity activity = open();
        waitFor(() -> rows(activity).size() == 2);

        text(activity.findViewById(R.id.alivc_title), "编辑").performClick();
        TextView all = activity.findViewById(R.id.alivc_tv_all_selected);
        all.performClick();
        assertEquals("取消全选", all.getText().toString());
        assertEquals("删除(2)", ((TextView) activity.findViewById(R.id.alivc_tv_delete)).getText().toString());

        activity.findViewById(R.id.alivc_tv_delete).performClick();
        waitFor(() -> rows(activity).isEmpty());
        assertTrue(Global.mDownloadMediaLists.isEmpty());
        relay.release();
        Thread.sleep(300);
        File root = new File(app.getExternalFilesDir(null), "Video");
        String[] left = root.list((dir, name) -> new File(dir, name).isDirectory());
        assertFalse(left != null && left.length > 0);
    }

    @Test
    public void tellsOfMobileDataAndOfALostNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        open();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("当前为移动网络，缓存将消耗流量", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
    }
}
