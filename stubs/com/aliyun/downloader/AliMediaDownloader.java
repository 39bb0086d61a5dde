/*
 * start only runs once prepare has delivered MediaInfo on the main thread and a save dir is set;
 * otherwise, and while a download is running, it returns silently.
 */
package com.aliyun.downloader;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.player.source.VodService;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import standin.MediaHttp;

/**
 * Stand-in for the Aliyun player SDK's AliMediaDownloader (native SDK, not served). prepare asks
 * the VOD service for the vid (VodService) and reports its MediaInfo; start downloads the selected
 * track over HTTP into {saveDir}/{vid}_{index}/ (an MP4 as one file, resumed by Range after stop;
 * an HLS playlist by its segments beside a local playlist), reporting the percentage, then
 * completion, or an error. Listeners run on the main thread.
 */
public class AliMediaDownloader {
    private String saveDir;
    private DownloaderConfig config = new DownloaderConfig();
    private VidAuth vidAuth;
    private VidSts vidSts;
    private MediaInfo mediaInfo;
    private int selected;
    private volatile String filePath;
    private volatile boolean stopped;
    private volatile boolean running;
    private volatile boolean deleted;
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        this.config = config;
    }

    public void setDataSource(VidAuth source) {
        vidAuth = source;
        vidSts = null;
    }

    public void setDataSource(VidSts source) {
        vidSts = source;
        vidAuth = null;
    }

    public void updateSource(VidAuth source) {
        setDataSource(source);
    }

    public void updateSource(VidSts source) {
        setDataSource(source);
    }

    public void prepare() {
        final VidAuth auth = vidAuth;
        final VidSts sts = vidSts;
        final OkHttpClient client = client();
        if (auth == null && sts == null) {
            error(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source");
            return;
        }
        MediaHttp.background(() -> {
            try {
                MediaInfo info = sts != null ? VodService.resolve(sts, client) : VodService.resolve(auth, client);
                MediaHttp.onMain(() -> {
                    mediaInfo = info;
                    if (preparedListener != null) preparedListener.onPrepared(info);
                });
            } catch (VodService.VodException e) {
                error(e.code, e.getMessage());
            }
        });
    }

    public void selectItem(int index) {
        selected = index;
    }

    public void start() {
        if (running || mediaInfo == null || saveDir == null) return;
        final String url = mediaInfo.getTrackInfos().get(Math.min(selected, mediaInfo.getTrackInfos().size() - 1)).getVodPlayUrl();
        final File dir = new File(saveDir, mediaInfo.getVideoId() + "_" + selected);
        final OkHttpClient client = client();
        running = true;
        stopped = false;
        deleted = false;
        MediaHttp.background(() -> {
            try {
                String path = MediaHttp.download(url, dir, client, (bytes, total, partsDone, parts) -> {
                    int percent = (int) (total > 0 ? bytes * 100 / total : parts > 1 ? partsDone * 100L / parts : 0);
                    MediaHttp.onMain(() -> {
                        if (progressListener != null) progressListener.onDownloadingProgress(percent);
                    });
                }, () -> stopped);
                if (path != null) {
                    filePath = path;
                    MediaHttp.onMain(() -> {
                        if (progressListener != null) progressListener.onProcessingProgress(100);
                        if (completionListener != null) completionListener.onCompletion();
                    });
                }
            } catch (IOException | RuntimeException e) {
                if (!stopped) error(ErrorCode.ERROR_NETWORK_UNKNOWN, "download failed: " + e);
            } finally {
                running = false;
                if (deleted) delete(dir);
            }
        });
    }

    /** Stops the download; start resumes it. */
    public void stop() {
        stopped = true;
    }

    public void deleteFile() {
        stopped = true;
        if (mediaInfo == null || saveDir == null) return;
        File dir = new File(saveDir, mediaInfo.getVideoId() + "_" + selected);
        deleted = true;
        if (!running) delete(dir);
        filePath = null;
    }

    public void release() {
        stopped = true;
        preparedListener = null;
        progressListener = null;
        completionListener = null;
        errorListener = null;
    }

    public String getFilePath() {
        return filePath;
    }

    private OkHttpClient client() {
        return MediaHttp.client(config.mConnectTimeoutS * 1000L, config.mNetworkTimeoutMs);
    }

    private void error(ErrorCode code, String message) {
        MediaHttp.onMain(() -> {
            if (errorListener != null) errorListener.onError(new ErrorInfo(code, message));
        });
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
