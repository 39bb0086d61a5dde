package com.jaldavan.common.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local play history: the record's key (a work id, or "vod_" + album id), when it
 * was last written (seconds) and the played video as JSON (a VideoHeaderBean).
 */
@Entity(tableName = "videoRecord")
public class VideoRecord {
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String videoId;
    public long updateTime;
    public String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
