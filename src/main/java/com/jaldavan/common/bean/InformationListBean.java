/*
 * Cursor-paged article feed. The data object holds the cursor to send for the next page and the
 * list of articles, each with a small author record. The refresh flag is not part of the answer:
 * it is transient, so Gson and Java serialization skip it. It stays false until the model sets it
 * on the page.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * The information (article) feed, paged by cursor: the next page starts at cursor.
 */
public class InformationListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing key reads as 0. No last-page field exists, so the end of the feed
         * must be told some other way.
         */
        private int cursor;
        private List<InformationBean> list;

        public int getCursor() {
            return cursor;
        }

        public List<InformationBean> getList() {
            return list;
        }

        /** Set by the model: whether this page replaces the list (the first page). */
        private transient boolean refresh;

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }

    public static class InformationBean {
        private String item_id;
        private String title;
        private String summary;
        private String fm;
        private long create_time;
        private UserinfoBean userinfo;

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getFm() {
            return fm;
        }

        public long getCreate_time() {
            return create_time;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }
    }

    /**
     * Author of an article with only id, nickname and avatar; a separate class from the other
     * beans' user records.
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
