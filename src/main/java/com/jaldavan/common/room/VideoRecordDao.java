/*
 * Room DAO for the play history: it writes, deletes and reads videoRecord rows, with lists ordered
 * newest first by updateTime.
 */
package com.jaldavan.common.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface VideoRecordDao {
    /**
     * A row whose id is already stored replaces that row, which is how insertVodRecord overwrites
     * a record by reusing its stored id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VideoRecord record);

    @Delete
    int delete(VideoRecord record);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(VideoRecord record);

    @Query("DELETE FROM videoRecord")
    int deleteAll();

    @Query("select * from videoRecord order by updateTime desc")
    List<VideoRecord> getAll();

    /**
     * Returns one row or null. Since videoId is not unique in the table, a duplicate key would
     * return only one of its rows.
     */
    @Query("select *from videoRecord where `videoId`=:videoId")
    VideoRecord getVideoRecord(String videoId);

    @Query("select * from videoRecord order by updateTime desc limit 20")
    List<VideoRecord> getRecentRecords();
}
