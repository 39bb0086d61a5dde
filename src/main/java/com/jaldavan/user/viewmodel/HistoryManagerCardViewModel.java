package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One play-history card: a short video (video_id, collect_id; isdrama / isFromIdian for drama and
 * Idian records) or an album episode (album_id, album_vid); updatetime in seconds.
 */
public class HistoryManagerCardViewModel extends BaseCustomViewModel {
    public int id;
    public String video_id;
    public String collect_id;
    public String album_id;
    public String album_vid;
    public String title;
    public String fm;
    public String user_nickname;
    public String playCount;
    public String comment;
    public String create_time;
    public long updatetime;
    public long progress;
    public boolean isdrama;
    public boolean isFromIdian;
    public boolean isSelect;

    @Override
    public String toString() {
        return "HistoryManagerCardViewModel{video_id=" + video_id + ", collect_id=" + collect_id + ", album_id=" + album_id
                + ", album_vid=" + album_vid + ", title=" + title + ", isdrama=" + isdrama + ", isFromIdian=" + isFromIdian + "}";
    }
}
