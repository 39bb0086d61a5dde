/*
 * Parsed answer whose data object carries one string, PlayAuth, read as getData().getPlayAuth();
 * data is absent until the answer is parsed.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * Play credential of a VOD video.
 */
public class AliyunPlayAuthBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String PlayAuth;

        public String getPlayAuth() {
            return PlayAuth;
        }
    }
}
