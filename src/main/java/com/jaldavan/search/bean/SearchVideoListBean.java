/*
 * Holds one page of search video results: the list of video cards plus paging data under
 * ext.page_info. PageInfo records the total, the per-page count and the current page. It builds
 * the next request URL from the current page number.
 */
package com.jaldavan.search.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.global.UrlConstant;

import java.util.ArrayList;

public class SearchVideoListBean extends BaseBean {

    /**
     * Starts as an empty list, so getData returns null only if setData was given null.
     */
    private ArrayList<HomeVideoListBean.DataBean.HomeCardBean> data = new ArrayList<>();
    private extInfo ext;


    public ArrayList<HomeVideoListBean.DataBean.HomeCardBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeVideoListBean.DataBean.HomeCardBean> data) {
        this.data = data;
    }

    public void setExt(extInfo extdata) {
        this.ext = extdata;
    }

    public extInfo getExt() {
        return ext;
    }

    /**
     * Wraps page_info. ext stays null until setExt is called.
     */
    public static class extInfo {
        private PageInfo page_info;

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }
    }

    public static class PageInfo {
        private int total;
        private int per_page;
        private int current;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * Adds one to current to form the next page query. For example, current 2 gives
         * SEARCH_DETAIL followed by ?page=3. No check against total or per_page is made here, so
         * callers must compare with total themselves.
         */
        public String getNextSearchPageUrl() {
            return UrlConstant.SEARCH_DETAIL + "?page=" + (current + 1);
        }
    }
}
