package com.jaldavan.common.room;

import android.text.TextUtils;

import androidx.room.Room;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.contract.VideoHeaderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local play history in Room: one record per short video (keyed by its workId) or per album
 * (keyed by "vod_" + album_id), holding the VideoHeaderBean as JSON. The callers read it on the
 * main thread.
 */
public class RoomDataVideoManger {
    private static volatile VideoDatabase sDatabase;

    private static VideoRecordDao dao() {
        if (sDatabase == null) {
            synchronized (RoomDataVideoManger.class) {
                if (sDatabase == null) {
                    sDatabase = Room.databaseBuilder(BaseApplication.getInstance(), VideoDatabase.class, "video_record.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sDatabase.videoRecordDao();
    }

    /**
     * Writes the record of a played video, replacing the one stored under the same key. A short
     * drama's record (workId "d" + id + "_" + episode) stands under its drama, collect_id "d" + id,
     * where the drama entries look up the episode last played.
     */
    public static void insertVodRecord(VideoHeaderBean bean) {
        String key = TextUtils.isEmpty(bean.workId) ? "vod_" + bean.album_id : key(bean.workId, bean.collect_id);
        if (bean.updateTime == 0) {
            bean.updateTime = System.currentTimeMillis() / 1000;
        }
        VideoRecord record = new VideoRecord();
        VideoRecord stored = dao().getVideoRecord(key);
        if (stored != null) {
            record.setId(stored.getId());
        }
        record.videoId = key;
        record.updateTime = bean.updateTime;
        record.data = GsonUtils.toJson(bean);
        dao().insert(record);
    }

    /**
     * The record stored under the key, or null.
     */
    public static VideoHeaderBean getVideoInfo(String key) {
        VideoRecord record = dao().getVideoRecord(key);
        return record == null ? null : GsonUtils.fromLocalJson(record.data, VideoHeaderBean.class);
    }

    private static String key(String workId, String collectId) {
        return workId != null && workId.startsWith("d") ? collectId : workId;
    }

    /**
     * Deletes the record of the video (workId, or "vod_" + album id) and its collect_id, stored
     * under the key that insertVodRecord gave it; a video with no record changes nothing.
     */
    public static void deleteRecord(String workId, String collectId) {
        VideoRecord record = dao().getVideoRecord(key(workId, collectId));
        if (record != null) {
            dao().delete(record);
        }
    }

    /**
     * The 20 most recently written records, newest first.
     */
    public static List<VideoHeaderBean> getRecentRecord() {
        List<VideoHeaderBean> list = new ArrayList<>();
        for (VideoRecord record : dao().getRecentRecords()) {
            list.add(GsonUtils.fromLocalJson(record.data, VideoHeaderBean.class));
        }
        return list;
    }
}
