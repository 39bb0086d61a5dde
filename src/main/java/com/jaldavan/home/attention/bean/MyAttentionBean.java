/*
 * Holds the parsed follow answer. Its data object holds videos, which carries one page of
 * HomeCardBean items and a nextPageUrl, and a data list of the followed authors. Both nested
 * classes offer getters only.
 */
package com.jaldavan.home.attention.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.UserInfoNew;

import java.util.List;

/**
 * The follow feed of /api/user/public/myfollow: a page of the followed authors' videos and the
 * followed authors themselves.
 */
public class MyAttentionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AttentionVideosBean videos;
        /**
         * Note the two fields named data: the outer one is this DataBean, and this inner one is
         * the list of followed authors.
         */
        private List<UserInfoNew> data;

        public AttentionVideosBean getVideos() {
            return videos;
        }

        public List<UserInfoNew> getData() {
            return data;
        }
    }

    public static class AttentionVideosBean {
        private List<HomeVideoListBean.DataBean.HomeCardBean> data;
        /**
         * Kept as given by the server.
         */
        private String nextPageUrl;

        public List<HomeVideoListBean.DataBean.HomeCardBean> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
