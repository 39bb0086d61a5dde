/*
 * One page of short dramas with current and last page numbers. Unlike most beans here, both the
 * page data and each drama have setters. A list can therefore be rebuilt in the app, with dramas
 * of the SDK written in beside the albums parsed from the backend, and replaced through setData.
 * DJXDrama and djxdrama_index tell the two kinds apart.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * Short dramas (playlets): albums from the backend, and dramas of the drama SDK mixed in
 * (DJXDrama true, with their index in the SDK list).
 */
public class PlayletListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Paging numbers; no helper compares them, so callers decide from them whether another
         * page exists.
         */
        private int current_page;
        private int last_page;
        private List<PlayletBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<PlayletBean> getData() {
            return data;
        }

        /**
         * Replaces the list reference, e.g. with a merged list; it does not copy entries.
         */
        public void setData(List<PlayletBean> data) {
            this.data = data;
        }
    }

    public static class PlayletBean {
        private String albumid;
        private String title;
        private String fm;
        private String tags;
        private int episodes;
        private int play_num;
        private String user_id;
        /**
         * A boolean that defaults to false, so a parsed album counts as a backend drama unless the
         * flag is sent or set.
         */
        private boolean DJXDrama;
        /**
         * Only meaningful when DJXDrama is true. The default 0 is also a valid first index, so
         * check the flag before using it.
         */
        private int djxdrama_index;

        public String getAlbumid() {
            return albumid;
        }

        public String getTitle() {
            return title;
        }

        public String getFm() {
            return fm;
        }

        public String getTags() {
            return tags;
        }

        public int getEpisodes() {
            return episodes;
        }

        public int getPlay_num() {
            return play_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public boolean isDJXDrama() {
            return DJXDrama;
        }

        public int getDjxdrama_index() {
            return djxdrama_index;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setDJXDrama(boolean DJXDrama) {
            this.DJXDrama = DJXDrama;
        }

        public void setDjxdrama_index(int djxdrama_index) {
            this.djxdrama_index = djxdrama_index;
        }
    }
}
