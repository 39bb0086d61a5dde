/*
 * Holds the parsed response of /api/user/public/uservideos: the author's userinfo, a collect list
 * of cards, and one VideosBean each for the horizontal and vertical videos, each with the link to
 * its next page.
 */
package com.jaldavan.home.author.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.HomeVideoListBean;

import java.util.List;

/**
 * An author's page from /api/user/public/uservideos: the author, the author's collections and one
 * page each of the horizontal and the vertical videos.
 */
public class AuthorInfoBean extends BaseBean {
    /**
     * Null when the response carries no data; AuthorActivity then builds no tabs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null; AuthorActivity then leaves the title as the layout set it.
         */
        private HomeVideoListBean.DataBean.HomeCardBean.UserinfoBean userinfo;
        private List<HomeVideoListBean.DataBean.HomeCardBean> collect;
        private VideosBean horizontal;
        private VideosBean vertical;

        public HomeVideoListBean.DataBean.HomeCardBean.UserinfoBean getUserinfo() {
            return userinfo;
        }

        public List<HomeVideoListBean.DataBean.HomeCardBean> getCollect() {
            return collect;
        }

        public VideosBean getHorizontal() {
            return horizontal;
        }

        public VideosBean getVertical() {
            return vertical;
        }
    }

    public static class VideosBean {
        private List<HomeVideoListBean.DataBean.HomeCardBean> data;
        private String next_page_url;

        public List<HomeVideoListBean.DataBean.HomeCardBean> getData() {
            return data;
        }

        /**
         * Both getters return next_page_url, so either gives the same link.
         */
        public String getNextUpperInfoPageUrl() {
            return next_page_url;
        }

        public String getNextUpperInfoPageIdianUrl() {
            return next_page_url;
        }
    }
}
