/*
 * Drives Aliyun VOD downloads through one lazily created singleton. prepareDownload asks the SDK
 * for a vid's tracks and reports one AliyunDownloadMediaInfo per track. startDownload reuses or
 * prepares the downloader of the info's work id, then start picks the track, saves a Start record
 * and begins downloading. Progress, completion, errors, pauses and deletes update the info, queue
 * a database write on mDbExecutor and notify every listener. mDownloaders holds one downloader per
 * work id, and setDownloadDir must come before start, which passes the folder on as the save dir.
 */
package com.jaldavan.libDownload.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.libDownload.util.Formatter;
import com.jaldavan.libDownload.util.database.DatabaseManager;
import com.jaldavan.libDownload.util.database.LoadDbDatasListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads Aliyun VOD videos by vid with the Aliyun media downloader (one per work id) into the
 * download folder, keeps their records in the database and tells the listeners on the main thread.
 */
public class AliyunDownloadManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile AliyunDownloadManager mInstance;
    private final Context mContext;
    /**
     * Posts record lists and downloader releases to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs database work in submission order, so of two saves of one info, e.g.
     * Start then Complete, the later one is what stays.
     */
    private final ExecutorService mDbExecutor = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write lets a listener add or remove itself while the others are being notified.
     */
    private final List<AliyunDownloadInfoListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Filled only once a downloader has prepared, and cleared on delete or quality change; pause
     * leaves the entry so a later start resumes with it.
     */
    private final Map<String, AliMediaDownloader> mDownloaders = new HashMap<>();
    private String mDownloadDir;
    /**
     * Read only in newDownloader, so a new config affects only downloaders created after it.
     */
    private DownloaderConfig mDownloaderConfig = new DownloaderConfig();
    private VidAuth mVidAuth;
    private VidSts mVidSts;

    public static AliyunDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AliyunDownloadManager.class) {
                if (mInstance == null) {
                    // The application context is kept, so the singleton holds no Activity.
                    mInstance = new AliyunDownloadManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    private AliyunDownloadManager(Context context) {
        mContext = context;
        // Opens the database before any save or query can be queued.
        DatabaseManager.getInstance().createDataBase(context);
    }

    public void setDownloadDir(String downloadDir) {
        mDownloadDir = downloadDir;
    }

    public String getDownloadDir() {
        return mDownloadDir;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        mDownloaderConfig = config;
    }

    /** The credential that downloads prepared without their own use. */
    public void setmVidAuth(VidAuth vidAuth) {
        mVidAuth = vidAuth;
    }

    public void setmVidSts(VidSts vidSts) {
        mVidSts = vidSts;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        // The contains check keeps a listener from being notified twice.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    /** Asks the VOD service for the vid's tracks; onPrepared gets one info per track. */
    public void prepareDownload(VidAuth vidAuth, String coverUrl, String workId, String title) {
        // Each call makes a new downloader; it joins mDownloaders only once it has prepared.
        AliMediaDownloader downloader = newDownloader();
        downloader.setDataSource(vidAuth);
        // This bare info, with just work id, vid and title, is what onError receives if preparing
        // fails.
        AliyunDownloadMediaInfo failed = new AliyunDownloadMediaInfo();
        failed.setWorkId(workId);
        failed.setVid(vidAuth.getVid());
        failed.setTitle(title);
        setErrorListener(downloader, failed);
        downloader.setOnPreparedListener(mediaInfo -> {
            List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
            // One info per track, e.g. three quality tracks give three infos that differ in
            // qualityIndex and size.
            for (TrackInfo track : mediaInfo.getTrackInfos()) {
                infos.add(newInfo(mediaInfo, track, vidAuth, coverUrl, workId, title));
            }
            // A prepared downloader takes the work id's slot, and the one it replaces is released.
            AliMediaDownloader previous = mDownloaders.put(workId, downloader);
            if (previous != null && previous != downloader) {
                previous.release();
            }
            for (AliyunDownloadInfoListener listener : mListeners) {
                listener.onPrepared(infos);
            }
        });
        downloader.prepare();
    }

    private AliyunDownloadMediaInfo newInfo(MediaInfo mediaInfo, TrackInfo track, VidAuth vidAuth, String coverUrl,
                                            String workId, String title) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setWorkId(workId);
        info.setVid(mediaInfo.getVideoId());
        info.setVidAuth(vidAuth);
        // The caller's title and cover win; the media's own values fill in only when the caller's
        // are empty or null.
        info.setTitle(TextUtils.isEmpty(title) ? mediaInfo.getTitle() : title);
        info.setCoverUrl(TextUtils.isEmpty(coverUrl) ? mediaInfo.getCoverUrl() : coverUrl);
        info.setQualityIndex(track.getIndex());
        info.setSize(track.getVodFileSize());
        info.setTotalSize(Formatter.getFileSizeDescription(track.getVodFileSize()));
        // The media duration is divided by 1000, e.g. 125000 becomes 125.
        info.setDuration(mediaInfo.getDuration() / 1000);
        info.setCreateTime(System.currentTimeMillis());
        // work id of an album episode: albumId_episode
        if (workId != null && workId.contains("_")) {
            // A work id such as "88_3" gives tvId "88"; an id without an underscore leaves tvId
            // unset.
            info.setTvId(workId.split("_")[0]);
        }
        // The status is Prepare, but nothing is saved until start.
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        return info;
    }

    /** Prepares the info again with its current credential and starts it at this quality. */
    public void prepareDownloadByQuality(AliyunDownloadMediaInfo info, int qualityIndex) {
        info.setQualityIndex(qualityIndex);
        // Removing and releasing the old downloader makes startDownload prepare a fresh one, which
        // selects the new qualityIndex.
        AliMediaDownloader downloader = mDownloaders.remove(info.getWorkId());
        if (downloader != null) {
            downloader.release();
        }
        startDownload(info);
    }

    /** Starts or resumes the info's download, once the storage has room for what is left of it. */
    public void startDownload(AliyunDownloadMediaInfo info) {
        // When isStorageAlarm returns false, only a toast is shown: no status changes, nothing is
        // saved and no listener is told.
        if (!DownloadUtils.isStorageAlarm(mContext, info)) {
            ToastUtil.show("存储空间不足，无法缓存");
            return;
        }
        AliMediaDownloader downloader = mDownloaders.get(info.getWorkId());
        if (downloader == null) {
            AliMediaDownloader fresh = newDownloader();
            // The info's own credentials come first, then the manager-wide ones.
            VidSts vidSts = info.getVidSts() != null ? info.getVidSts() : mVidSts;
            VidAuth vidAuth = info.getVidAuth() != null ? info.getVidAuth() : mVidAuth;
            // vidType 0 with an STS credential uses STS, anything else the auth credential. With
            // neither credential no data source is set. setVid writes this vid into the credential
            // object itself, which may be the shared one.
            if (info.getVidType() == 0 && vidSts != null) {
                vidSts.setVid(info.getVid());
                fresh.setDataSource(vidSts);
            } else if (vidAuth != null) {
                vidAuth.setVid(info.getVid());
                fresh.setDataSource(vidAuth);
            }
            setErrorListener(fresh, info);
            fresh.setOnPreparedListener(mediaInfo -> {
                // The downloader joins the map only after preparing; if preparing fails, the error
                // listener sees it missing and releases it.
                mDownloaders.put(info.getWorkId(), fresh);
                start(fresh, info);
            });
            fresh.prepare();
            return;
        }
        // A downloader already in the map, e.g. one that was paused, starts at once without
        // preparing again.
        start(downloader, info);
    }

    private void start(AliMediaDownloader downloader, AliyunDownloadMediaInfo info) {
        downloader.setSaveDir(mDownloadDir);
        // The index is the track index that newInfo stored, or the one set by
        // prepareDownloadByQuality.
        downloader.selectItem(info.getQualityIndex());
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                info.setProgress(percent);
                for (AliyunDownloadInfoListener listener : mListeners) {
                    listener.onProgress(info, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                // Processing progress reaches listeners as onFileProgress, without the percent.
                for (AliyunDownloadInfoListener listener : mListeners) {
                    listener.onFileProgress(info);
                }
            }
        });
        downloader.setOnCompletionListener(() -> {
            info.setSavePath(downloader.getFilePath());
            // The size is taken from the folder holding the file, skipping .m3u8 files, e.g. two
            // 500 KB segments plus a playlist give 1000 KB.
            info.setSize(sizeOf(new File(downloader.getFilePath()).getParentFile()));
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            save(info);
            for (AliyunDownloadInfoListener listener : mListeners) {
                listener.onCompletion(info);
            }
        });
        setErrorListener(downloader, info);
        // The Start record is saved and listeners are told before downloader.start, so they see
        // Start before any progress.
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        save(info);
        for (AliyunDownloadInfoListener listener : mListeners) {
            listener.onStart(info);
        }
        downloader.start();
    }

    private void setErrorListener(AliMediaDownloader downloader, AliyunDownloadMediaInfo info) {
        downloader.setOnErrorListener(errorInfo -> {
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            info.setErrorMsg(errorInfo.getMsg());
            // Errors of a downloader in the map are saved; a downloader not in the map, such as
            // one that failed to prepare, is not saved and is released in a later main-thread
            // post, after this callback returns.
            if (mDownloaders.containsValue(downloader)) {
                save(info);
            } else {
                mMainHandler.post(downloader::release);
            }
            for (AliyunDownloadInfoListener listener : mListeners) {
                listener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null);
            }
        });
    }

    public void pauseDownload(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader = mDownloaders.get(info.getWorkId());
        if (downloader != null) {
            // The downloader is stopped but kept in the map; the Stop status is saved and reported
            // even when there is no downloader.
            downloader.stop();
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        save(info);
        for (AliyunDownloadInfoListener listener : mListeners) {
            listener.onStop(info);
        }
    }

    /** Stops the info's download, deletes its files and its record. */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader = mDownloaders.remove(info.getWorkId());
        if (downloader != null) {
            // A live downloader deletes its own files. Otherwise the whole folder holding savePath
            // is removed, and with no savePath no files are touched.
            downloader.deleteFile();
            downloader.release();
        } else if (!TextUtils.isEmpty(info.getSavePath())) {
            delete(new File(info.getSavePath()).getParentFile());
        }
        // The record delete queues behind any pending saves of the same info, so it runs last.
        mDbExecutor.execute(() -> DatabaseManager.getInstance().delete(info));
        for (AliyunDownloadInfoListener listener : mListeners) {
            listener.onDelete(info);
        }
    }

    /** Reads the records on a worker thread and hands them over on the main thread. */
    public void findDatasByDb(LoadDbDatasListener listener) {
        mDbExecutor.execute(() -> {
            List<AliyunDownloadMediaInfo> list = DatabaseManager.getInstance().selectAll();
            // The list is read on the database thread and handed over on the main thread.
            mMainHandler.post(() -> listener.onLoadSuccess(list));
        });
    }

    private AliMediaDownloader newDownloader() {
        AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        downloader.setDownloaderConfig(mDownloaderConfig);
        return downloader;
    }

    private void save(AliyunDownloadMediaInfo info) {
        mDbExecutor.execute(() -> DatabaseManager.getInstance().insertOrUpdate(info));
    }

    /**
     * Recursive: a plain file, whose listFiles is null, counts its length, and .m3u8 files inside
     * a folder count as zero.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += child.getName().endsWith(".m3u8") ? 0 : sizeOf(child);
        }
        return size;
    }

    /**
     * Children are deleted first because a folder can only be deleted once it is empty.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
