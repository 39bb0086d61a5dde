/*
 * Coordinates offline video downloads across two downloaders: vid-based videos go through
 * AliyunDownloadManager after a play auth is fetched over HTTP, and direct URLs become
 * VideoDownloadManager tasks. Both paths record entries in the shared Global.mDownloadMediaLists,
 * which downloader callbacks keep in sync by work id and which the album lookups and removal read.
 * URL task events are converted to AliyunDownloadMediaInfo, throttled for progress and speed, and
 * passed to two optional observers and posted as an EventBus DownloadStatusEvent. getCacheData
 * merges database records with downloader tasks into one newest-first list for the cache observer.
 * Analytics events are sent when downloads are requested and when they fail.
 */
package com.jaldavan.libDownload.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.svideo.common.utils.FileUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.libDownload.R;
import com.jaldavan.libDownload.bean.AliyunPlayAuthBean;
import com.jaldavan.libDownload.global.DownloadStatusEvent;
import com.jaldavan.libDownload.global.Global;
import com.jaldavan.libDownload.util.NetWatchdog;
import com.jaldavan.libDownload.util.database.LoadDbDatasListener;
import com.jaldavan.libDownload.util.download.AliyunDownloadInfoListener;
import com.jaldavan.libDownload.util.download.AliyunDownloadManager;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;
import com.jaldavan.libDownload.util.download.DownloadUtils;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.ContextUtils;
import com.jeffmony.downloader.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();
    /**
     * Held as volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private volatile static DownloadManager mInstance;
    /**
     * Set true when a download request begins, and cleared after prepare results arrive, on an
     * Aliyun error, or when no source is usable.
     */
    private boolean mIsLoadDownloadInfo = false;
    private Context mContext;
    private MyDownloadInfoListener myDownloadInfoListener;
    private AliyunDownloadManager mAliyunDownloadManager;
    /**
     * Time in ms of the last progress event let through; because it starts at 0, the first event
     * always passes.
     */
    private long mLastProgressTimeStamp;
    /**
     * Same throttle for speed events, kept apart so that speed and progress events never suppress
     * each other.
     */
    private long mLastSpeedTimeStamp;
    /**
     * Single observer for the merged cache list and per-task updates; public, and replaced by
     * setCacheListener.
     */
    public DownLoadCacheListener cacheListener;
    /**
     * Working list for getCacheData: cleared and refilled with database records, then extended
     * with downloader tasks; this same list object is handed to cacheListener.
     */
    private List<AliyunDownloadMediaInfo> cacheInfoList = new ArrayList<>();

    /**
     * Second observer, told of task changes except the default state and speed ticks.
     */
    public DownloadNotifyListener mainPageNotifyListener;

    /**
     * Receives the downloader's task list, adds each task whose work id is not already present,
     * sorts the whole list newest first and hands it to cacheListener.
     */
    private IDownloadInfosCallback mInfosCallback = new IDownloadInfosCallback() {
        @Override
        public void onDownloadInfos(List<VideoTaskItem> cacheList) {
            for (VideoTaskItem item : cacheList) {
                AliyunDownloadMediaInfo info = convertToMediaInfo(item);
                // Tasks with an empty work id are dropped, and a task whose work id is already
                // listed, for example by a database record, is not added again.
                if (cacheInfoList != null && !TextUtils.isEmpty(info.getWorkId()) && !isExsit(info)) {
                    cacheInfoList.add(info);
                }
            }
            // Sorts by createTime descending: with t1 at 100 and t2 at 200, t1 is before t2, so 1
            // is returned and t1 goes after t2.
            Collections.sort(cacheInfoList, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo t1, AliyunDownloadMediaInfo t2) {
                    Date date1 = new Date(t1.getCreateTime());
                    Date date2 = new Date(t2.getCreateTime());
                    if (date1.before(date2)) {
                        return 1;
                    }
                    return date1.after(date2) ? -1 : 0;
                }
            });
            if (cacheListener != null) {
                cacheListener.getCacheData(cacheInfoList);
            }
        }
    };

    /**
     * Matches by work id only; a null entry or an empty work id never counts as present.
     */
    private boolean isExsit(AliyunDownloadMediaInfo cache) {
        boolean isExsit = false;
        if (cacheInfoList == null) {
            return false;
        }
        if (cache == null) {
            return false;
        }
        for (AliyunDownloadMediaInfo info : cacheInfoList) {
            if (!TextUtils.isEmpty(cache.getWorkId()) && cache.getWorkId().equals(info.getWorkId())) {
                isExsit = true;
                break;
            }
        }
        return isExsit;
    }

    /**
     * Double-checked locking: only the context from the first call is used, and later contexts are
     * ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Points the Aliyun downloader at the app directory plus Global.DOWNLOAD_DIR_PATH, attaches
     * MyDownloadInfoListener and sets the timeouts. mListener is a field initializer, so it is
     * already built when it is registered as the global listener at the end.
     */
    public DownloadManager(Context context) {
        this.mContext = context;
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(context.getApplicationContext());
        mAliyunDownloadManager.setDownloadDir(FileUtils.getDir(context.getApplicationContext()) + Global.DOWNLOAD_DIR_PATH);
        myDownloadInfoListener = new MyDownloadInfoListener(context, this);
        mAliyunDownloadManager.addDownloadInfoListener(myDownloadInfoListener);
        DownloaderConfig mConfig = new DownloaderConfig();
        mConfig.mConnectTimeoutS = 3;   //连接超时，单位秒
        mConfig.mNetworkTimeoutMs = 5 * 1000;   //读取超时，单位毫秒
        mAliyunDownloadManager.setDownloaderConfig(mConfig);
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener);
    }

    public AliyunDownloadManager getmAliyunDownloadManager() {
        return mAliyunDownloadManager;
    }

    /**
     * Requests a vid-based download through the V2 play-auth endpoint and passes the title on. On
     * mobile data a warning toast shows, but the download still goes ahead.
     */
    public void aliDownload(String workId, String vid, String coverUrl, String title, String groupName) {
        if (NetWatchdog.is4GConnected(mContext.getApplicationContext())) {
            Toast.makeText(mContext, mContext.getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
        }
        // Duplicate check by work id against the shared list, made before any network request; a
        // listed work id only gets the repeat toast.
        if (!DownloadUtils.isDownloadWorkIdContainInList(workId, Global.mDownloadMediaLists)) {
            mIsLoadDownloadInfo = true;
            downloadLongVideo(vid, coverUrl, workId, title);
            // The analytics event is sent as soon as the request starts, before the asynchronous
            // auth fetch succeeds or fails.
            addDownloadEvent(title, groupName);
        } else {
            ToastUtil.show(mContext.getString(R.string.alivc_player_download_repeat_add));
        }
    }

    /**
     * 设置视频下载
     *
     * @param workId   作品id
     * @param path     下载路径
     * @param imgUrl   封面
     * @param title    标题
     * @param videoVid vid
     * @param groupName     组名
     */
    public void download(String workId, String path, String imgUrl, String title, String videoVid, String groupName) {
        if (NetWatchdog.is4GConnected(mContext.getApplicationContext())) {
            Toast.makeText(mContext, mContext.getString(R.string.alivc_player_doawload_operator), Toast.LENGTH_SHORT).show();
        }
        // Picks a source: an empty path with a vid goes the Aliyun way, any non-empty path becomes
        // a plain URL task even when a vid is given, and neither gives the cannot-download toast.
        if (!DownloadUtils.isDownloadWorkIdContainInList(workId, Global.mDownloadMediaLists)) {
            if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(videoVid)) {
                mIsLoadDownloadInfo = true;
                // Uses the first play-auth endpoint, which prepares with an empty title.
                downloadVideo(videoVid, imgUrl, workId);
                addDownloadEvent(title, groupName);
            } else if (!TextUtils.isEmpty(path)) {
                mIsLoadDownloadInfo = true;
                String taskGroupName = groupName;
                // A missing group name is replaced with group-1 for the task only; the analytics
                // event still receives the original groupName.
                if (TextUtils.isEmpty(taskGroupName)) {
                    //不存在组
                    taskGroupName = "group-1";
                }
                VideoTaskItem item = new VideoTaskItem(path, imgUrl, title, taskGroupName);
                item.setCreateTime(System.currentTimeMillis());
                item.setWordId(workId);
                Log.e(TAG, "==普通下载==" + path);
                // An empty work id is refused here, so a URL task is only queued when it carries a
                // work id that later callbacks can match.
                if (TextUtils.isEmpty(workId) || DownloadUtils.isDownloadWorkIdContainInList(workId, Global.mDownloadMediaLists)) {
                    ToastUtil.show(mContext.getString(R.string.alivc_player_download_repeat_add));
                } else {
                    // Inserted at the front before the task starts, so the entry is already there
                    // when progress callbacks look it up by work id, and the list stays newest
                    // first.
                    Global.mDownloadMediaLists.add(0, convertToMediaInfo(item));
                    VideoDownloadManager.getInstance().startDownload(item);
                    ToastUtil.show("已添加到缓存队列");
                    addDownloadEvent(title, groupName);
                }
            } else {
                // Clears the loading flag because neither a path nor a vid is available.
                mIsLoadDownloadInfo = false;
                ToastUtil.show("该视频暂时无法下载");
            }
        } else {
            ToastUtil.show(mContext.getString(R.string.alivc_player_download_repeat_add));
        }
    }
    /**
     * Answers synchronously through the listener with the first shared entry whose work id
     * matches. It passes null when the list is missing or empty, the work id is empty or nothing
     * matches.
     */
    public void getAlbumDownloadInfo(String workId, IDownloadInfoListener iDownloadInfoListener) {
        if (Global.mDownloadMediaLists == null || Global.mDownloadMediaLists.isEmpty() || TextUtils.isEmpty(workId)) {
            if (iDownloadInfoListener != null) {
                iDownloadInfoListener.onDownloadinfo(null);
            }
            return;
        }
        AliyunDownloadMediaInfo selectItem = null;
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            if (workId.equals(info.getWorkId())) {
                selectItem = info;
                break;
            }
        }
        if (iDownloadInfoListener != null) {
            iDownloadInfoListener.onDownloadinfo(selectItem);
        }
    }

    /**
     * Returns null, not an empty list, when the shared list is missing or empty or tvId is empty;
     * otherwise it returns the completed entries of that album, possibly none.
     */
    public List<AliyunDownloadMediaInfo> getDownloadedListInAlbum(String tvId) {
        if (Global.mDownloadMediaLists == null || Global.mDownloadMediaLists.isEmpty() || TextUtils.isEmpty(tvId)) {
            return null;
        }
        List<AliyunDownloadMediaInfo> selectItems = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : Global.mDownloadMediaLists) {
            if (tvId.equals(info.getTvId()) && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                selectItems.add(info);
            }
        }
        return selectItems;
    }

    /**
     * Bridges Aliyun downloader callbacks back to this manager, holding the context and the
     * manager only through weak references.
     */
    private class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        private WeakReference<Context> weakReference;
        private WeakReference<DownloadManager> downloadWeakReference;

        public MyDownloadInfoListener(Context context, DownloadManager downloadManager) {
            weakReference = new WeakReference<>(context);
            downloadWeakReference = new WeakReference<>(downloadManager);
        }

        /**
         * Sorts the prepared entries by size ascending and forwards them; onDownloadPrepared
         * starts only the first, so with sizes 300, 100 and 200 the 100 entry is the one
         * downloaded.
         */
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            //准备完成之后，开始添加监听已经准备好的下载信息
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo o1, AliyunDownloadMediaInfo o2) {
                    if (o1.getSize() > o2.getSize()) {
                        return 1;
                    } else if (o1.getSize() < o2.getSize()) {
                        return -1;
                    } else {
                        o1.getSize();
                        o2.getSize();
                        return 0;
                    }
                }
            });
            Context context = weakReference.get();
            // If the context has been collected, nothing is started and mIsLoadDownloadInfo keeps
            // its value.
            if (context != null) {
                downloadWeakReference.get().onDownloadPrepared(context, infos);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo infos, int progress) {

        }

        @Override
        public void onStop(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onError(AliyunDownloadMediaInfo infos, ErrorCode code, String msg, String requestId) {
            Log.e(TAG, code + "==onError==" + msg);
            // Clears the loading flag and records an analytics error named title-message, for
            // example Intro-timeout for title Intro and message timeout.
            downloadWeakReference.get().mIsLoadDownloadInfo = false;
            addDownloadErrorEvent(infos.getTitle() + "-" + msg, infos.getUrl());
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo infos) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo infos) {
            // List.remove uses equals, so only an entry equal to the deleted info is dropped from
            // the shared list.
            if (infos != null && Global.mDownloadMediaLists.size() > 0) {
                Global.mDownloadMediaLists.remove(infos);
            }
        }

        @Override
        public void onDeleteAll() {
            // Drops every entry from the shared list, including entries for URL tasks added by
            // download.
            if (Global.mDownloadMediaLists.size() > 0) {
                Global.mDownloadMediaLists.clear();
            }
        }
    }

    /**
     * Fetches a play auth for the vid without cache, builds a VidAuth, stores it on the Aliyun
     * manager and prepares the download with an empty title; a failed request only shows a toast.
     */
    private void downloadVideo(String vid, String coverImg, String workId) {
        if (mAliyunDownloadManager == null) {
            return;
        }
        EasyHttp.get("/api/user/aliyun_video/getvideoplayauth")
                .params("videoId", vid).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show("该视频无法下载");
            }

            @Override
            public void onSuccess(String response) {
                AliyunPlayAuthBean aliyunPlayAuthBean = GsonUtils.fromLocalJson(response, AliyunPlayAuthBean.class);
                // A response that does not parse or has no data is handled like a request error.
                if (aliyunPlayAuthBean == null || aliyunPlayAuthBean.getData() == null) {
                    ToastUtil.show("该视频无法下载");
                    return;
                }
                String videoPlayAuth = aliyunPlayAuthBean.getData().getPlayAuth();
                Log.e(TAG, "==VidAuth==");
                VidAuth vidAuth = getVidAuth(vid, videoPlayAuth);
                mAliyunDownloadManager.setmVidAuth(vidAuth);
                mAliyunDownloadManager.prepareDownload(vidAuth, coverImg, workId, "");
            }
        });
    }

    /**
     * Same flow as downloadVideo, but against the V2 endpoint and with the title passed to
     * prepareDownload.
     */
    private void downloadLongVideo(String vid, String coverImg, String workId, String title) {
        if (mAliyunDownloadManager == null) {
            return;
        }
        EasyHttp.get("/api/user/aliyun_video/getvideoplayauthV2")
                .params("videoId", vid).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show("该视频无法下载");
            }

            @Override
            public void onSuccess(String response) {
                AliyunPlayAuthBean aliyunPlayAuthBean = GsonUtils.fromLocalJson(response, AliyunPlayAuthBean.class);
                if (aliyunPlayAuthBean == null || aliyunPlayAuthBean.getData() == null) {
                    ToastUtil.show("该视频无法下载");
                    return;
                }
                String videoPlayAuth = aliyunPlayAuthBean.getData().getPlayAuth();
                Log.e(TAG, "==VidAuth==");
                VidAuth vidAuth = getVidAuth(vid, videoPlayAuth);
                mAliyunDownloadManager.setmVidAuth(vidAuth);
                mAliyunDownloadManager.prepareDownload(vidAuth, coverImg, workId, title);
            }
        });
    }

    /**
     * Builds the VidAuth from the vid, Global.mRegion and the fetched play auth. A preview config
     * is attached only when Global.mPreviewTime is above 0, so with 0 no play config is set and
     * with 30 a preview time of 30 is set.
     */
    private VidAuth getVidAuth(String vid, String playAuth) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setRegion(Global.mRegion);
        vidAuth.setPlayAuth(playAuth);
        if (Global.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(Global.mPreviewTime);
            vidAuth.setPlayConfig(vidPlayerConfigGen);
        }
        return vidAuth;
    }

    /**
     * Handles only the first prepared entry. If it is already listed, it restarts only when no
     * file exists at the listed saved path; otherwise it starts and is added at the front of the
     * shared list.
     */
    private void onDownloadPrepared(Context context, List<AliyunDownloadMediaInfo> infos) {
        if (infos.size() > 0) {
            AliyunDownloadMediaInfo alivcDownloadMediaInfo = infos.get(0);
            // Other methods check this list for null, so it is created here on first use.
            if (Global.mDownloadMediaLists == null) {
                Global.mDownloadMediaLists = new ArrayList<>();
            }
            if (DownloadUtils.isDownloadItemContainInList(alivcDownloadMediaInfo, Global.mDownloadMediaLists)) {
                // The saved path is read from the listed entry equal to the prepared one, not from
                // the prepared entry itself.
                String savePath = Global.mDownloadMediaLists.get(Global.mDownloadMediaLists.indexOf(alivcDownloadMediaInfo)).getSavePath();
                if (TextUtils.isEmpty(savePath)) {
                    savePath = "";
                }
                File file = new File(savePath);
                // A file at the saved path stops a second download; only the repeat toast is
                // shown.
                if (file.exists()) {
                    Toast.makeText(context, context.getString(R.string.alivc_player_download_repeat_add), Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(TAG, "==阿里云下载==");
                    mAliyunDownloadManager.startDownload(alivcDownloadMediaInfo);
                }
            } else {
                mAliyunDownloadManager.startDownload(alivcDownloadMediaInfo);
                if (!Global.mDownloadMediaLists.contains(alivcDownloadMediaInfo)) {
                    Global.mDownloadMediaLists.add(0, alivcDownloadMediaInfo);
                }
            }
        }
        // Reached even for an empty list, so the loading flag is cleared whenever prepare results
        // arrive here.
        mIsLoadDownloadInfo = false;
    }

    /**
     * Global listener for URL tasks: each event goes to the observers, and start, progress, pause,
     * error and success also post a DownloadStatusEvent for EventBus subscribers.
     */
    private DownloadListener mListener = new DownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem item) {
            // Only the cache observer hears about the default state.
            LogUtils.w(TAG, "onDownloadDefault: " + item);
            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
        }

        @Override
        public void onDownloadPending(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadPending: " + item);
            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadPrepare: " + item);

            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
        }

        @Override
        public void onDownloadStart(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadStart: " + item);
            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
            // The posted event carries a freshly converted object, not the shared-list entry.
            EventBus.getDefault().post(new DownloadStatusEvent(convertToMediaInfo(item)));
        }

        @Override
        public void onDownloadProgress(VideoTaskItem item) {
            long curTimestamp = System.currentTimeMillis();
            // Throttled to one pass per second: with the last pass at 5000 ms, a callback at 5800
            // is dropped, while one at 6001 passes and becomes the new mark.
            if ((curTimestamp - mLastProgressTimeStamp) > 1000) {
                LogUtils.w(TAG, "onDownloadProgress: " + item.getPercentString() + ", curTs="
                        + item.getCurTs() + ", totalTs=" + item.getTotalTs());

                if (cacheListener != null) {
                    cacheListener.notifyItem(item);
                }
                if (mainPageNotifyListener != null) {
                    mainPageNotifyListener.notifyItem(item);
                }

                mLastProgressTimeStamp = curTimestamp;
                // Replaces the first shared entry with the same work id by a fresh conversion, so
                // the list follows the task's progress, size and state; a task without a work id
                // updates nothing.
                for (int i = 0; i < Global.mDownloadMediaLists.size(); i++) {
                    AliyunDownloadMediaInfo alivcDownloadMediaInfo = Global.mDownloadMediaLists.get(i);
                    if (!TextUtils.isEmpty(item.getWordId())) {
                        if (item.getWordId().equals(alivcDownloadMediaInfo.getWorkId())) {
                            if (item.getPercent() >= 100) {
                                alivcDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                            } else {
                                alivcDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
                            }
                            Global.mDownloadMediaLists.set(i, convertToMediaInfo(item));
                            break;
                        }
                    }
                }
                EventBus.getDefault().post(new DownloadStatusEvent(convertToMediaInfo(item)));
            }
        }

        @Override
        public void onDownloadSpeed(VideoTaskItem item) {
            long curTimestamp = System.currentTimeMillis();
            // Speed ticks use the same one-second rule but reach only the cache observer and post
            // no event.
            if ((curTimestamp - mLastSpeedTimeStamp) > 1000) {
                if (cacheListener != null) {
                    cacheListener.notifyItem(item);
                }

                mLastSpeedTimeStamp = curTimestamp;
            }
        }

        @Override
        public void onDownloadPause(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadPause: " + item.getUrl());

            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
            EventBus.getDefault().post(new DownloadStatusEvent(convertToMediaInfo(item)));
        }

        @Override
        public void onDownloadError(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadError: " + item.getUrl());

            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
            EventBus.getDefault().post(new DownloadStatusEvent(convertToMediaInfo(item)));
            // Also records an analytics error with the task's title and URL.
            addDownloadErrorEvent(item.getTitle(), item.getUrl());
        }

        @Override
        public void onDownloadSuccess(VideoTaskItem item) {
            LogUtils.w(TAG, "onDownloadSuccess: " + item);
            if (cacheListener != null) {
                cacheListener.notifyItem(item);
            }
            if (mainPageNotifyListener != null) {
                mainPageNotifyListener.notifyItem(item);
            }
            // Unlike the progress loop, this one does not stop at the first match, so every entry
            // with this work id is replaced by the converted task.
            for (int i = 0; i < Global.mDownloadMediaLists.size(); i++) {
                AliyunDownloadMediaInfo alivcDownloadMediaInfo = Global.mDownloadMediaLists.get(i);
                if (!TextUtils.isEmpty(item.getWordId())) {
                    if (item.getWordId().equals(alivcDownloadMediaInfo.getWorkId())) {
                        alivcDownloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                        Global.mDownloadMediaLists.set(i, convertToMediaInfo(item));
                    }
                }
            }
            EventBus.getDefault().post(new DownloadStatusEvent(convertToMediaInfo(item)));
        }
    };


    /**
     * Callback for getAlbumDownloadInfo; it receives null when no entry matches.
     */
    public interface IDownloadInfoListener {
        void onDownloadinfo(AliyunDownloadMediaInfo mediaInfo);
    }

    //删除下载任务
    public void removeDownload(String workId, boolean deleteFile, String url) {
        // Without file deletion, the downloader task for the url is deleted and the first shared
        // entry with this work id is removed; no database lookup is done.
        if (!deleteFile) {
            VideoDownloadManager.getInstance().deleteVideoTask(url, true);
            for (int i = 0; i < Global.mDownloadMediaLists.size(); i++) {
                AliyunDownloadMediaInfo mediaInfo = Global.mDownloadMediaLists.get(i);
                if (!TextUtils.isEmpty(mediaInfo.getWorkId()) && mediaInfo.getWorkId().equals(workId)) {
                    AliyunDownloadMediaInfo removeItem = mediaInfo;
                    //从缓存列表中清除
                    Global.mDownloadMediaLists.remove(removeItem);
                    return;
                }
            }
        } else {
            // With file deletion, database records load asynchronously; the first record with this
            // work id has its file deleted and is removed from the shared list by equality.
            mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
                @Override
                public void onLoadSuccess(List<AliyunDownloadMediaInfo> list) {
                    Log.e(TAG, "==aliyun==onLoadSuccess==" + list.size());
                    for (AliyunDownloadMediaInfo item : list) {
                        if (workId.equals(item.getWorkId())) {
                            AliyunDownloadManager.getInstance(mContext).deleteFile(item);
                            if (Global.mDownloadMediaLists != null && Global.mDownloadMediaLists.size() > 0) {
                                //从缓存列表中清除
                                Global.mDownloadMediaLists.remove(item);
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置下载缓存信息
     *
     * @param cacheListener 下载缓存观察者
     */
    public void setCacheListener(DownLoadCacheListener cacheListener) {
        // Only one cache observer is kept: a new one replaces the old, and null stops cache
        // updates.
        this.cacheListener = cacheListener;
        LogUtils.w(TAG, "setCacheListener: " + cacheListener);
    }

    /**
     * 设置下载回调观察者
     *
     * @param downloadNotifyListener 下载回调观察者
     */
    public void setMainPageNotifyListener(DownloadNotifyListener downloadNotifyListener) {
        // Replaces any earlier main page observer; null stops its updates.
        this.mainPageNotifyListener = downloadNotifyListener;
    }

    /**
     * 读取数据库缓存
     */
    public void getCacheData() {
        // The order matters: once the records arrive the list is cleared and they are added (so
        // overlapping calls add them once), and only then are downloader tasks fetched and merged
        // by work id in mInfosCallback.
        mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
            @Override
            public void onLoadSuccess(List<AliyunDownloadMediaInfo> list) {
                Log.e(TAG, "==aliyun==onLoadSuccess==" + list.size());
                cacheInfoList.clear();
                cacheInfoList.addAll(list);
                // Configures the downloader with its default config when it has no application
                // context yet, before fetchDownloadItems is called.
                if (ContextUtils.getApplicationContext() == null) {
                    if (mContext != null) {
                        VideoDownloadManager.getInstance()
                                .initConfig(VideoDownloadManager.getInstance().defaultConfig(mContext));
                    }
                }
                VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
            }
        });
    }

    /**
     * convert videoTaskItem to AliyunDownloadMediaInfo
     *
     * @param item {@link VideoTaskItem} no null
     * @return {@link AliyunDownloadMediaInfo}
     */
    public AliyunDownloadMediaInfo convertToMediaInfo(VideoTaskItem item) {
        AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
        //普通视频
        mediaInfo.setVideoType(1);
        mediaInfo.setCreateTime(item.getCreateTime());

        mediaInfo.setTitle(item.getTitle());
        mediaInfo.setCoverUrl(item.getCoverUrl());
        // The percent is cast to int, so 57.9 becomes 57.
        mediaInfo.setProgress((int) item.getPercent());
        mediaInfo.setUrl(item.getUrl());
        mediaInfo.setSize(item.getDownloadSize());
        mediaInfo.setSavePath(item.getFilePath());
        Log.e(TAG, "==size==" + item.toString());
        mediaInfo.setProgress((int) item.getPercent());
        mediaInfo.setWorkId(item.getWordId());
        // The album id is the text before the first underscore: work id 42_7 gives tvId 42 and the
        // task's group as tvName, and _7 gives an empty tvId. Without an underscore, both stay
        // unset.
        if (!TextUtils.isEmpty(item.getWordId()) && item.getWordId().contains("_")) {
            String[] split = mediaInfo.getWorkId().split("_");
            mediaInfo.setTvId(split.length > 0 ? split[0] : "");
            mediaInfo.setTvName(item.getGroupName());
        }
        setStatus(mediaInfo, item);
        return mediaInfo;
    }

    /**
     * Maps task states 0, 1, -1, 2 and 3, 7, 5 and 6 to Idle, Prepare, Wait, Start, Stop, Complete
     * and Error. Any other state, such as 4, also becomes Error.
     */
    private void setStatus(AliyunDownloadMediaInfo mediaInfo, VideoTaskItem item) {
        if (item.getTaskState() == 0) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Idle);
        } else if (item.getTaskState() == 1) {
            // 准备下载
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        } else if (item.getTaskState() == -1) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        } else if (item.getTaskState() == 2 || item.getTaskState() == 3) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
        } else if (item.getTaskState() == 7) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        } else if (item.getTaskState() == 5) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        } else if (item.getTaskState() == 6) {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        } else {
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        }
    }

    /**
     * Only detaches mInfosCallback; the global task listener and the singleton stay in place.
     */
    public void release() {
        VideoDownloadManager.getInstance().removeDownloadInfosCallback(mInfosCallback);
    }

    /**
     * 点击下载事件
     *
     * @param videoName 视频名称
     * @param groupName 视频分类
     */
    private void addDownloadEvent(String videoName, String groupName) {
        // The album key is added only for a non-empty group name, so downloads without a group
        // report just the video name.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoName);
        if (!TextUtils.isEmpty(groupName)) {
            map.put("Um_Key_AlbumName", groupName);
        }
        MobclickAgent.onEventObject(mContext, "Um_Event_Download", map);
    }

    /**
     * 下载失败统计
     *
     * @param videoName 视频名称
     * @param videoUrl  视频URL
     */
    private void addDownloadErrorEvent(String videoName, String videoUrl) {
        // The URL key is added only when the URL is non-empty; the title is always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", videoName);
        if (!TextUtils.isEmpty(videoUrl)) {
            map.put("Um_Key_VideoUrl", videoUrl);
        }
        MobclickAgent.onEventObject(mContext, "Um_Event_Download_Error", map);
    }
}
