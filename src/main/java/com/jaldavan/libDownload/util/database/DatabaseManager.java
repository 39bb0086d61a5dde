/*
 * Keeps download records in one SQLite database through a process-wide singleton. createDataBase
 * opens the database and creates the download_media table. insertOrUpdate, delete and selectAll
 * map AliyunDownloadMediaInfo fields to and from the columns. Every method is synchronized on the
 * one instance, so calls from different threads run one at a time. createDataBase has to run
 * before the others, which use mDatabase without a null check.
 */
package com.jaldavan.libDownload.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download records (one row per work id) in the app's SQLite database, so that the cache
 * screens find them again after a restart.
 */
public class DatabaseManager {
    private static final String DB_NAME = "aliyun_download.db";
    private static final String TABLE = "download_media";
    /**
     * Created eagerly when the class loads; the database itself opens only in createDataBase.
     */
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private SQLiteDatabase mDatabase;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Later calls do nothing once the database is open.
     */
    public synchronized void createDataBase(Context context) {
        if (mDatabase != null) {
            return;
        }
        // The application context is used, so the singleton holds no Activity.
        mDatabase = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // work_id is the primary key, so each work id has at most one row; the column names here
        // must match the keys written in insertOrUpdate and read in selectAll.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (work_id TEXT PRIMARY KEY, vid TEXT, title TEXT,"
                + " cover_url TEXT, save_path TEXT, tv_id TEXT, tv_name TEXT, total_size TEXT, quality_index INTEGER,"
                + " progress INTEGER, status TEXT, vid_type INTEGER, size INTEGER, duration INTEGER, create_time INTEGER)");
    }

    /** Writes the record of the info's work id, replacing the one there. */
    public synchronized void insertOrUpdate(AliyunDownloadMediaInfo info) {
        ContentValues values = new ContentValues();
        values.put("work_id", info.getWorkId());
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("cover_url", info.getCoverUrl());
        values.put("save_path", info.getSavePath());
        values.put("tv_id", info.getTvId());
        values.put("tv_name", info.getTvName());
        values.put("total_size", info.getTotalSize());
        values.put("quality_index", info.getQualityIndex());
        values.put("progress", info.getProgress());
        // The status is stored as the enum constant's name and read back with valueOf, so renaming
        // a constant makes selectAll throw on older rows.
        values.put("status", info.getStatus().name());
        values.put("vid_type", info.getVidType());
        values.put("size", info.getSize());
        values.put("duration", info.getDuration());
        values.put("create_time", info.getCreateTime());
        // With CONFLICT_REPLACE an existing row with the same work_id is removed and this one
        // inserted, so every column, create_time included, takes the new value.
        mDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(AliyunDownloadMediaInfo info) {
        // Matches on the work id alone; when no row matches, nothing is deleted.
        mDatabase.delete(TABLE, "work_id = ?", new String[]{info.getWorkId()});
    }

    /** Every record, newest first. */
    public synchronized List<AliyunDownloadMediaInfo> selectAll() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        // The cursor closes even when a read throws; getColumnIndexOrThrow throws if a column is
        // missing, and create_time DESC puts the latest write first.
        try (Cursor cursor = mDatabase.query(TABLE, null, null, null, null, null, "create_time DESC")) {
            while (cursor.moveToNext()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setWorkId(cursor.getString(cursor.getColumnIndexOrThrow("work_id")));
                info.setVid(cursor.getString(cursor.getColumnIndexOrThrow("vid")));
                info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                info.setCoverUrl(cursor.getString(cursor.getColumnIndexOrThrow("cover_url")));
                info.setSavePath(cursor.getString(cursor.getColumnIndexOrThrow("save_path")));
                info.setTvId(cursor.getString(cursor.getColumnIndexOrThrow("tv_id")));
                info.setTvName(cursor.getString(cursor.getColumnIndexOrThrow("tv_name")));
                info.setTotalSize(cursor.getString(cursor.getColumnIndexOrThrow("total_size")));
                info.setQualityIndex(cursor.getInt(cursor.getColumnIndexOrThrow("quality_index")));
                info.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
                info.setStatus(AliyunDownloadMediaInfo.Status.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("status"))));
                info.setVidType(cursor.getInt(cursor.getColumnIndexOrThrow("vid_type")));
                info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
                info.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                list.add(info);
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
}
