/*
 * Records playback progress in two places. Progress goes to the server through fire-and-forget GET
 * requests, sent only for a logged-in user, and into a local database through RoomDataVideoManger.
 * Single-work records carry a one-letter id prefix for two sources, and album lookups use "vod_"
 * plus the album id. getPlayRecord and getAlbumPlayRecordVid read records back synchronously to
 * restore progress and the episode id.
 */
package com.jaldavan.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PlayHistoryUtils {
    private static final String TAG = PlayHistoryUtils.class.getSimpleName();


    public static final int VIDEOSOURCE_SHORT = 999;
    /**
     * These two codes select the "d" and "i" id prefixes in saveLocalPlayRecord; any other value,
     * 999 included, keeps ids unprefixed.
     */
    public static final int VIDEOSOURCE_DRAMA_DOUYIN = 1101;
    public static final int VIDEOSOURCE_COLLECT_IDIAN = 2202;


    /***
     * 提交播放历史
     * @param id 作品id
     * @param progress 进度
     */
    public static void submitPlayRecord(String id, long progress) {
        // Nothing is sent when no user is logged in, and the result is only logged either way.
        if (UserUtils.isUserLogin()) {
            EasyHttp.get("/api/user/profile/submit")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("id", StringUtils.getString(id))
                    .params("progress", progress + "")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onError(ApiException e) {
                            Log.d(TAG, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String t) {
                            Log.d(TAG, "submit playrecord-- id：" + id);
                        }
                    });
        }
    }

    /***
     * 提交播放历史
     * @param id 高清剧集id
     * @param episode 剧集第几集
     * @param progress 进度
     */
    public static void submitAlbumPlayRecord(String id, int episode, long progress) {
        // Same as submitPlayRecord with the episode number added; skipped for anonymous users.
        if (UserUtils.isUserLogin()) {
            EasyHttp.get("/api/user/profile/filmsubmit")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("id", StringUtils.getString(id))
                    .params("progress", progress + "")
                    .params("episode", episode + "")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onError(ApiException e) {
                            Log.d(TAG, e.getMessage());
                        }

                        @Override
                        public void onSuccess(String t) {
                            Log.d(TAG, "submit playrecord-- albumid：" + id);
                        }
                    });
        }
    }

    /***
     * 保存播放历史至本地
     * @param id 作品id
     * @param progress 进度
     */
    public static void saveLocalPlayRecord(String id, String title, String collect_id, long progress, long duration, String coverUrl, int videoCardSource) {

        VideoHeaderBean beanRecord = new VideoHeaderBean();
        beanRecord.workId = id;
        beanRecord.videoTitle = title;
        beanRecord.collect_id = collect_id;
        //按视频来源给 workId 和 collect_id 加前缀
        if (videoCardSource == VIDEOSOURCE_DRAMA_DOUYIN) {
            beanRecord.workId = "d" + id;
            beanRecord.collect_id = "d" + collect_id;
        } else if (videoCardSource == VIDEOSOURCE_COLLECT_IDIAN) {
            beanRecord.workId = "i" + id;
            beanRecord.collect_id = "i" + collect_id;
        }
        beanRecord.coverUrl = coverUrl;
        beanRecord.progress = progress;
        beanRecord.duration = duration;
        // updateTime is in seconds since the epoch, not milliseconds.
        beanRecord.updateTime = System.currentTimeMillis() / 1000;
        // The emptiness check uses the raw id, so an empty id is never saved even after a prefix
        // was applied.
        if (!TextUtils.isEmpty(id)) {
            RoomDataVideoManger.insertVodRecord(beanRecord);
        }
    }

    /***
     * 保存高清剧集播放历史至本地
     * @param id 高清剧集id
     * @param progress 进度
     */
    public static void saveLocalAlbumPlayRecord(String id, String title, String album_vid, long progress, long duration, String coverUrl) {
        // Album records fill album_id and album_vid instead of workId and collect_id, get no
        // source prefix, and are dropped when the album id is empty.
        VideoHeaderBean beanRecord = new VideoHeaderBean();
        beanRecord.album_id = id;
        beanRecord.videoTitle = title;
        beanRecord.album_vid = album_vid;
        beanRecord.coverUrl = coverUrl;
        beanRecord.progress = progress;
        beanRecord.duration = duration;
        if (!TextUtils.isEmpty(id)) {
            RoomDataVideoManger.insertVodRecord(beanRecord);
        }
    }


    public static void submitvvPlayStatistic(String id) {
        // Sent whether or not a user is logged in; both callbacks are empty, so the outcome is
        // ignored.
        EasyHttp.get("/api/user/public/vvPlayStatistic")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", id)
                .params("imei", DeviceUtils.getUMOAID())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String t) {
                    }
                });
    }


    public static void getPlayRecord(String workId, boolean isAlbum, GetPlayRecordListener listener) {
        // Defaults returned when no matching record exists: progress 0 and an empty vid.
        long progress = 0;
        String vid = "";
        // Albums are looked up under "vod_" plus the id, e.g. album 55 is read as "vod_55"; single
        // works use the id as it is.
        VideoHeaderBean videoInfo = RoomDataVideoManger.getVideoInfo(isAlbum ? ("vod_" + workId) : workId);
        if (videoInfo != null) {
            if (isAlbum) {
                // The stored id must equal workId before its progress is used; a record found
                // under the key but holding another id is ignored.
                if (!TextUtils.isEmpty(videoInfo.album_id) && videoInfo.album_id.equals(workId)) {
                    progress = videoInfo.progress;
                    vid = videoInfo.album_vid;
                }
            } else {
                if (!TextUtils.isEmpty(videoInfo.workId) && videoInfo.workId.equals(workId)) {
                    progress = videoInfo.progress;
                }
            }
        }

        // The listener is called synchronously on the calling thread, even when nothing was found.
        if (listener != null) {
            listener.onFinish(progress, vid);
        }
    }

    public static String getAlbumPlayRecordVid(String workId) {
        // An empty workId returns "" without a database lookup.
        if (TextUtils.isEmpty(workId)) {
            return "";
        }
        VideoHeaderBean videoInfo = RoomDataVideoManger.getVideoInfo("vod_" + workId);
        // Default when no usable record exists, e.g. workId "55" gives "55_1".
        String vid = workId + "_1";
        if (videoInfo != null) {
            // Unlike getPlayRecord, the stored album_id is only checked for being non-empty, not
            // compared with workId.
            if (!TextUtils.isEmpty(videoInfo.album_id) && !TextUtils.isEmpty(videoInfo.album_vid)) {
                vid = videoInfo.album_vid;
            }
        }

        return vid;
    }

    public interface GetPlayRecordListener {
        void onFinish(long progress, String vid);
    }


}
