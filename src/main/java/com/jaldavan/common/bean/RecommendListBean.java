/*
 * One page of the recommend feed, with paging numbers and a list of items. Each item carries its
 * author and, for articles, a picture list. getViewType maps an item to one of four row types from
 * resource_type, orientation and the size of fm_arr, so a list adapter can pick a layout per row.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * The recommend feed: videos (resource_type 0) and articles (1) with their author; fm_arr holds
 * an article's pictures and create_time is in seconds.
 */
public class RecommendListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Paging numbers; nothing here compares them.
         */
        private int current_page;
        private int last_page;
        private List<RecommendBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<RecommendBean> getData() {
            return data;
        }
    }

    public static class RecommendBean {
        private int id;
        private String video_id;
        private String title;
        private String fm;
        private List<String> fm_arr;
        /**
         * ratio is a String here, while the card of HomeVideoListBean holds a float, so it must be
         * parsed before any arithmetic.
         */
        private String ratio;
        private int orientation;
        private int time_long;
        private long create_time;
        private int playCount;
        private int support;
        private int comment;
        private int source_type;
        private String cate_id;
        private String subject_ids;
        private int resource_type;
        /**
         * An int, so an item without the key reads as 0.
         */
        private int collect_id;
        private UserinfoBean userinfo;

        public int getId() {
            return id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getFm() {
            return fm;
        }

        public List<String> getFm_arr() {
            return fm_arr;
        }

        public String getRatio() {
            return ratio;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getTime_long() {
            return time_long;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getSupport() {
            return support;
        }

        public int getComment() {
            return comment;
        }

        public int getSource_type() {
            return source_type;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getSubject_ids() {
            return subject_ids;
        }

        public int getResource_type() {
            return resource_type;
        }

        public int getCollect_id() {
            return collect_id;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * Row type of the feed: a video (resource_type 1) in landscape (orientation 2) is 3,
         * another video 2; an article with three or more pictures 1, else 0 (single picture).
         */
        public int getViewType() {
            // Example: resource_type 1 with orientation 2 gives 3, and with orientation 0 or 1
            // gives 2. fm_arr is not looked at for these.
            if (resource_type == 1) {
                return orientation == 2 ? 3 : 2;
            }
            // Any other resource_type follows the picture count: fm_arr null or with 2 pictures
            // gives 0, and 3 or 5 pictures give 1.
            return fm_arr != null && fm_arr.size() >= 3 ? 1 : 0;
        }
    }

    /**
     * Author of an item with only id, nickname and avatar.
     */
    public static class UserinfoBean {
        private String user_id;
        private String user_nickname;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
