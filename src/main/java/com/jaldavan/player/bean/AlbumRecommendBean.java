/*
 * Holds one page of album recommendations: the outer bean carries a page object, and that object
 * carries the album list together with the current page, last page and page size.
 */
package com.jaldavan.player.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.util.List;

public class AlbumRecommendBean extends BaseBean {

    private AlbumRecommendPageDataBean data;

    public void setData(AlbumRecommendPageDataBean data) {
        this.data = data;
    }

    public AlbumRecommendPageDataBean getData() {
        return data;
    }

    public static class AlbumRecommendPageDataBean {
        /**
         * Page counters are kept as strings, so callers must parse them before comparing
         * current_page with last_page.
         */
        private String current_page;
        /**
         * Null until set; no empty list is created by default.
         */
        private List<AlbumDetailDataBean> data;
        private String last_page;
        private String per_page;

        public void setData(List<AlbumDetailDataBean> data) {
            this.data = data;
        }

        public List<AlbumDetailDataBean> getData() {
            return data;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setLast_page(String last_page) {
            this.last_page = last_page;
        }

        public String getLast_page() {
            return last_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

    }


}
