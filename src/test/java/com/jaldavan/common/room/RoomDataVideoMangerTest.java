package com.jaldavan.common.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaldavan.common.contract.VideoHeaderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local play history in Room: one record per video or album, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RoomDataVideoMangerTest {

    private static VideoHeaderBean shortVideo(String workId, long progress, long updateTime) {
        VideoHeaderBean bean = new VideoHeaderBean();
        bean.workId = workId;
        bean.progress = progress;
        bean.updateTime = updateTime;
        return bean;
    }

    @Test
    public void recordsAreKeptPerVideoAndComeBackNewestFirst() {
        RoomDataVideoManger.insertVodRecord(shortVideo("101", 5000, 100));
        VideoHeaderBean album = new VideoHeaderBean();
        album.album_id = "401";
        album.album_vid = "401_2";
        album.progress = 9000;
        RoomDataVideoManger.insertVodRecord(album);
        RoomDataVideoManger.insertVodRecord(shortVideo("101", 7000, 300));

        List<VideoHeaderBean> recent = RoomDataVideoManger.getRecentRecord();
        assertEquals(2, recent.size());
        assertEquals("401", recent.get(0).album_id);
        assertEquals("101", recent.get(1).workId);
        assertEquals(7000, RoomDataVideoManger.getVideoInfo("101").progress);
        assertEquals("401_2", RoomDataVideoManger.getVideoInfo("vod_401").album_vid);
        assertNull(RoomDataVideoManger.getVideoInfo("102"));
    }
}
