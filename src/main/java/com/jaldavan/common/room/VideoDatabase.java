package com.jaldavan.common.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The local play-history database (videoRecord). Room opens it through VideoDatabase_Impl.
 */
@Database(entities = {VideoRecord.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {
    public abstract VideoRecordDao videoRecordDao();
}
