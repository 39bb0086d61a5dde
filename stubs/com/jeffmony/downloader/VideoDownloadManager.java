/*
 * Each URL has at most one running Job on a fixed pool of three daemon threads; pause and delete
 * set its stopped flag, which the download is handed to poll, and the task list is rewritten to
 * tasks.json on each queue, pause, delete, success or failure.
 */
package com.jeffmony.downloader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.ContextUtils;
import com.jeffmony.downloader.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import standin.MediaHttp;

/**
 * Stand-in for JeffMony VideoDownloader's VideoDownloadManager (JitPack-only, not served). It
 * really downloads each task's URL over HTTP into {cacheRoot}/{md5 of the URL}/ (an MP4 as one
 * file, resumed by Range after a pause; an HLS playlist by its segments beside a local playlist),
 * three at a time, and reports pending, prepare, start, progress, speed, pause, error, success and
 * (after a delete) default to the global listener on the main thread. The task list is kept in
 * {cacheRoot}/tasks.json, so it survives a restart (unfinished tasks come back paused).
 */
public class VideoDownloadManager {
    private static final int PENDING = -1;
    private static final int DEFAULT = 0;
    private static final int PREPARE = 1;
    private static final int START = 2;
    private static final int DOWNLOADING = 3;
    private static final int SUCCESS = 5;
    private static final int ERROR = 6;
    private static final int PAUSE = 7;
    private static final String TAG = "VideoDownloadManager";
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    private final Map<String, VideoTaskItem> tasks = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final Set<IDownloadInfosCallback> infosCallbacks = new CopyOnWriteArraySet<>();
    /**
     * The pool size is fixed at three here, while the library reads its concurrent download count
     * from its config.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "video-download");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = MediaHttp.client(15_000, 30_000);
    private VideoDownloadConfig config;
    private volatile DownloadListener listener;

    /** One run of a task; pause or delete stops it. */
    private static final class Job {
        volatile boolean stopped;
        volatile boolean deleteFiles;
    }

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    public VideoDownloadConfig defaultConfig(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        return new VideoDownloadConfig(context.getApplicationContext(), new File(root, "Video"));
    }

    /** Takes the config and reads its saved task list. */
    public synchronized void initConfig(VideoDownloadConfig config) {
        this.config = config;
        ContextUtils.initApplicationContext(config.context);
        for (Job job : jobs.values()) job.stopped = true;
        jobs.clear();
        tasks.clear();
        try {
            File file = new File(config.cacheRoot, "tasks.json");
            if (file.exists()) {
                List<VideoTaskItem> saved = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8), new TypeToken<List<VideoTaskItem>>() { }.getType());
                for (VideoTaskItem item : saved) {
                    // Unfinished tasks from an earlier run come back as PAUSE, so none restarts
                    // until resumeDownload; finished and failed ones keep their state.
                    if (item.getTaskState() != SUCCESS && item.getTaskState() != ERROR) item.setTaskState(PAUSE);
                    tasks.put(item.getUrl(), item);
                }
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.w(TAG, "task list not read: " + e);
        }
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public synchronized void startDownload(VideoTaskItem item) {
        // Before initConfig there is no cacheRoot for dir and save, so the task fails at once
        // instead of queuing.
        if (config == null) {
            item.setTaskState(ERROR);
            notify(item, DownloadListener::onDownloadError);
            return;
        }
        if (jobs.containsKey(item.getUrl())) return;
        tasks.put(item.getUrl(), item);
        enqueue(item);
    }

    public synchronized void pauseDownloadTask(String url) {
        Job job = jobs.remove(url);
        VideoTaskItem item = tasks.get(url);
        if (job == null || item == null) return;
        job.stopped = true;
        item.setTaskState(PAUSE);
        item.setSpeed(0);
        save();
        notify(item, DownloadListener::onDownloadPause);
    }

    public synchronized void resumeDownload(String url) {
        VideoTaskItem item = tasks.get(url);
        if (item == null || jobs.containsKey(url) || item.getTaskState() == SUCCESS) return;
        enqueue(item);
    }

    public synchronized void deleteVideoTask(String url, boolean shouldDeleteSourceFile) {
        VideoTaskItem item = tasks.remove(url);
        Job job = jobs.remove(url);
        if (item == null) return;
        if (job != null) {
            job.stopped = true;
            job.deleteFiles = shouldDeleteSourceFile;
        } else if (shouldDeleteSourceFile && config != null) {
            delete(dir(url));
        }
        item.setTaskState(DEFAULT);
        item.setProgress(0, 0, 0, 0);
        item.setFilePath(null);
        save();
        notify(item, DownloadListener::onDownloadDefault);
    }

    /** Hands the task list to the callback on the main thread, unless it is removed before. */
    public synchronized void fetchDownloadItems(IDownloadInfosCallback callback) {
        infosCallbacks.add(callback);
        List<VideoTaskItem> items = new ArrayList<>(tasks.values());
        MediaHttp.onMain(() -> {
            if (infosCallbacks.contains(callback)) callback.onDownloadInfos(items);
        });
    }

    public void removeDownloadInfosCallback(IDownloadInfosCallback callback) {
        infosCallbacks.remove(callback);
    }

    private void enqueue(VideoTaskItem item) {
        Job job = new Job();
        jobs.put(item.getUrl(), job);
        item.setTaskState(PENDING);
        save();
        notify(item, DownloadListener::onDownloadPending);
        File dir = dir(item.getUrl());
        pool.execute(() -> run(item, job, dir));
    }

    private void run(VideoTaskItem item, Job job, File dir) {
        // a paused run of the same task may still be writing its last chunk: wait for it
        synchronized (dir.getPath().intern()) {
            try {
                if (!job.stopped) download(item, job, dir);
            } finally {
                if (job.deleteFiles) delete(dir);
            }
        }
    }

    private void download(VideoTaskItem item, Job job, File dir) {
        item.setTaskState(PREPARE);
        notify(item, DownloadListener::onDownloadPrepare);
        item.setTaskState(START);
        notify(item, DownloadListener::onDownloadStart);
        long[] last = {System.nanoTime(), size(dir)};
        try {
            String path = MediaHttp.download(item.getUrl(), dir, client, (bytes, total, partsDone, parts) -> {
                if (job.stopped) return;
                long now = System.nanoTime();
                if (now > last[0]) item.setSpeed((bytes - last[1]) * 1e9f / (now - last[0]));
                last[0] = now;
                last[1] = bytes;
                // Percent uses bytes when the total size is known, else finished HLS segments: 3
                // of 12 gives 25.
                float percent = total > 0 ? bytes * 100f / total : parts > 1 ? partsDone * 100f / parts : 0;
                item.setProgress(bytes, percent, partsDone, parts > 1 ? parts : 0);
                item.setTaskState(DOWNLOADING);
                notify(item, DownloadListener::onDownloadProgress);
                notify(item, DownloadListener::onDownloadSpeed);
            }, () -> job.stopped);
            if (path == null) return;
            synchronized (this) {
                // A pause or delete that came in meanwhile has already been reported, so the run
                // ends silently.
                if (job.stopped) return;
                jobs.remove(item.getUrl());
                item.setFilePath(path);
                item.setProgress(size(dir), 100, item.getTotalTs(), item.getTotalTs());
                item.setSpeed(0);
                item.setTaskState(SUCCESS);
                save();
            }
            notify(item, DownloadListener::onDownloadSuccess);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "download failed: " + item.getUrl() + ": " + e);
            synchronized (this) {
                if (job.stopped) return;
                jobs.remove(item.getUrl());
                item.setSpeed(0);
                item.setTaskState(ERROR);
                save();
            }
            notify(item, DownloadListener::onDownloadError);
        }
    }

    private interface Call {
        void on(DownloadListener listener, VideoTaskItem item);
    }

    private void notify(VideoTaskItem item, Call call) {
        MediaHttp.onMain(() -> {
            DownloadListener target = listener;
            if (target != null) call.on(target, item);
        });
    }

    private File dir(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(config.cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void save() {
        try {
            File root = config.cacheRoot;
            if (!root.isDirectory() && !root.mkdirs()) throw new IOException("cannot create " + root);
            Files.write(new File(root, "tasks.json").toPath(),
                    new Gson().toJson(new ArrayList<>(tasks.values())).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.w(TAG, "task list not saved: " + e);
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += child.getName().equals("index.m3u8") ? 0 : size(child);
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
