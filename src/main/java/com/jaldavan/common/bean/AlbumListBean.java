/*
 * Paged list response that adds to the BaseBean fields a DataBean, which extends ListPageBean with
 * a list of AlbumDetailDataBean and builds next-page request addresses from the inherited current
 * page.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.global.GlobalConfig;

import java.util.ArrayList;

/**
 * 视频列表基本信息bean
 */
public class AlbumListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends ListPageBean {
        /**
         * Starts as an empty list, so getData is non-null unless setData(null) is called.
         */
        private ArrayList<AlbumDetailDataBean> data = new ArrayList<>();

        public void setData(ArrayList<AlbumDetailDataBean> data) {
            this.data = data;
        }

        public ArrayList<AlbumDetailDataBean> getData() {
            return data;
        }
        public String getNextFilterResultPageUrl() {
            // The page number is the inherited current page plus one, e.g. current page 3 gives
            // "...?page=4", prefixed with GlobalConfig's API base.
            return GlobalConfig.getApiBaseUrl() + "/api/portal/videos/filmListAll?page=" + (getCurrent_page() + 1);
        }

        public String getNextRankListPageUrl() {
            return GlobalConfig.getApiBaseUrl() + "/api/portal/videos/videorank?page=" + (getCurrent_page() + 1);
        }
    }
}
