package com.jaldavan.libDownload;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.manager.DownloadManager;
import com.jaldavan.libDownload.util.database.DatabaseManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.main.testing.ARouterReset;
import com.jeffmony.downloader.VideoDownloadManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The download singletons live as long as the Robolectric sandbox: each test starts them afresh. */
public final class DownloadTestSupport {
    private DownloadTestSupport() {
    }

    /**
     * Forgets the downloads and the routes of an earlier test; the downloader saves under this
     * app, whose storage has this much room.
     */
    public static void reset(Application app, long freeBytes) throws Exception {
        ARouterReset.reset();
        ARouter.init(app);
        forget(app);
        for (File dir : new File[]{Environment.getExternalStorageDirectory(), Environment.getDataDirectory()}) {
            ShadowStatFs.registerStats(dir, 1 << 20, (int) (freeBytes / 4096), (int) (freeBytes / 4096));
        }
    }

    /** Forgets the managers, the database, the cache list and the downloader's tasks, so that no later test sees these downloads. */
    public static void forget(Application app) throws Exception {
        set(DownloadManager.class, null, "mInstance", null);
        set(AliyunDownloadManager.class, null, "mInstance", null);
        set(DatabaseManager.class, DatabaseManager.getInstance(), "mDatabase", null);
        Global.mDownloadMediaLists = null;
        new File(app.getExternalFilesDir(null), "Video/tasks.json").delete();
        VideoDownloadManager.getInstance().initConfig(VideoDownloadManager.getInstance().defaultConfig(app));
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Opens the screen at this route as ARouter starts it. */
    public static <T extends Activity> T open(Application app, String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return started(app, type);
    }

    /** Creates the activity that the app has just started. */
    public static <T extends Activity> T started(Application app, Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void clickRow(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text view under view that shows this text. */
    public static TextView text(View view, String text) {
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

    /** Runs the main looper on, as the clock would, until done holds (downloads work on their own threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The length of what the server sends for this URL. */
    public static long served(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes().length;
        }
    }

    /** Bytes of the media files under a folder (a playlist's own text not counted). */
    public static long mediaBytes(File dir) {
        long total = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.getName().endsWith(".m3u8") ? 0 : file.length();
            }
        }
        return total;
    }

    /** A loopback relay to the backend stand-in that holds every answer until released: downloads caught midway. */
    public static final class HeldRelay {
        private final HttpServer http;
        private final CountDownLatch open = new CountDownLatch(1);

        public HeldRelay(String target) throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", exchange -> {
                try {
                    open.await();
                    byte[] body;
                    try (Response response = new OkHttpClient().newCall(new Request.Builder()
                            .url(target + exchange.getRequestURI()).build()).execute()) {
                        body = response.body().bytes();
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } catch (InterruptedException | IOException e) {
                    exchange.close();
                }
            });
            http.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        public void release() {
            open.countDown();
        }

        public void stop() {
            release();
            http.stop(0);
        }
    }
}
