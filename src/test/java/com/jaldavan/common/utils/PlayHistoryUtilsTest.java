package com.jaldavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.testing.BackendRule;
import com.zhouyou.http.EasyHttp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Play history: a watched video goes to Room and to the backend; Room gives the recent ones back. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryUtilsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void watchedVideosAreRecordedUploadedAndComeBackNewestFirst() throws Exception {
        ScreenSupport.signIn();
        PlayHistoryUtils.submitPlayRecord("101", 6000);
        PlayHistoryUtils.saveLocalPlayRecord("101", "航拍城市夜景", "0", 6000, 62000, "", PlayHistoryUtils.VIDEOSOURCE_SHORT);
        PlayHistoryUtils.saveLocalAlbumPlayRecord("404", "长安烟火", "404_2", 3000, 2400000, "");
        PlayHistoryUtils.saveLocalPlayRecord("101", "航拍城市夜景", "0", 9000, 62000, "", PlayHistoryUtils.VIDEOSOURCE_SHORT);

        List<VideoHeaderBean> recent = RoomDataVideoManger.getRecentRecord();
        assertEquals(1, recent.stream().filter(r -> "101".equals(r.workId)).count());
        assertEquals(9000, recent.get(0).progress);
        assertEquals("404_2", PlayHistoryUtils.getAlbumPlayRecordVid("404"));
        long[] progress = new long[1];
        PlayHistoryUtils.getPlayRecord("404", true, (p, vid) -> progress[0] = p);
        assertEquals(3000, progress[0]);

        String history = "";
        for (int i = 0; i < 50 && !history.contains("\"progress\":\"6000\""); i++) {
            history = ScreenSupport.call(EasyHttp.get("/api/user/profile/history")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())).toString();
        }
        assertTrue(history, history.contains("\"video_id\":101") && history.contains("\"progress\":\"6000\""));
    }
}
