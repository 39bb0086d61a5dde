package com.jaldavan.common.comment.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.ArrayList;

/**
 * One page of the comment list answer: the top-level comments, the total and the next page's URL.
 */
public class CommentModelBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<FirstLevelBean> data;
        private int total;
        private String next_page_url;

        public ArrayList<FirstLevelBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public String getNextCommentPageUrl() {
            return next_page_url;
        }

        public String getNextAlbumCommentPageUrl() {
            return next_page_url;
        }
    }
}
