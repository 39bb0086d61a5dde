package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * Danmaku of a video: each text with the second it appears at.
 */
public class DanMuListBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String txt;
        private int start;

        public String getTxt() {
            return txt;
        }

        public int getStart() {
            return start;
        }
    }
}
