/*
 * Models one play-history record, with getters only. A record can carry a nested VideoBean for a
 * short video, or an AlbumDetailDataBean film plus an episode number; whichever object the
 * response leaves out stays null.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;

/**
 * One play record: a short video (video) or an album episode (film, episode); times in seconds.
 */
public class HistoryManagerCardBean {
    private int id;
    private String video_id;
    private String collect_id;
    /**
     * Progress arrives as a string rather than a number, so parse it before doing arithmetic with
     * it.
     */
    private String progress;
    /**
     * Defaults to 0 when the response has no episode, which cannot be told apart from an explicit
     * 0.
     */
    private int episode;
    /**
     * These are seconds; multiply by 1000 before comparing with System.currentTimeMillis, so
     * 1700000000 becomes 1700000000000 ms.
     */
    private long create_time;
    private long update_time;
    private AlbumDetailDataBean film;
    private VideoBean video;

    public int getId() {
        return id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getProgress() {
        return progress;
    }

    public int getEpisode() {
        return episode;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public AlbumDetailDataBean getFilm() {
        return film;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * The played short video.
     */
    public static class VideoBean {
        private String title;
        private String fm;
        private int playCount;
        private int comment;
        private String user_nickname;

        public String getTitle() {
            return title;
        }

        public String getFm() {
            return fm;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getComment() {
            return comment;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
