/*
 * Holds one parsed search answer in four sections: a page of albums with its page number, users,
 * collections and a video section that uses the home list's data type. The fields have only
 * getters, so the parser that builds the object from the answer fills them. Any section missing
 * from the answer stays null.
 */
package com.jaldavan.search.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.bean.UserBean;

import java.util.List;

/**
 * One search answer: albums (paged), users, collections and videos (paged) that match the word.
 */
public class SearchResultBean extends BaseBean {
    private SearchResultDataBean data;

    public SearchResultDataBean getData() {
        return data;
    }

    public static class SearchResultDataBean {
        private SearchAlbumBean album;
        private List<UserBean> user;
        private List<SearchCollectBean> collect;
        /**
         * Uses the home list's data type so video results can be handled with the home list's
         * types.
         */
        private HomeVideoListBean.DataBean video;

        public SearchAlbumBean getAlbum() {
            return album;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public List<SearchCollectBean> getCollect() {
            return collect;
        }

        public HomeVideoListBean.DataBean getVideo() {
            return video;
        }
    }

    public static class SearchAlbumBean {
        /**
         * Page number of the album section as sent; it stays 0 when the answer leaves it out.
         */
        private int current_page;
        private List<AlbumDetailDataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<AlbumDetailDataBean> getData() {
            return data;
        }
    }

    public static class SearchCollectBean {
        /**
         * Ids are kept as strings as sent, not parsed into numbers.
         */
        private String id;
        private String title;
        private String fm;
        private String user_id;
        private String source;
        /**
         * Each collection carries its author's data alongside user_id.
         */
        private UserBean userinfo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFm() {
            return fm;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSource() {
            return source;
        }

        public UserBean getUserinfo() {
            return userinfo;
        }
    }
}
