/*
 * Backend answer whose payload is a nested DataBean holding a single url string, read through
 * getData().getUrl().
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * An answer that carries one address.
 */
public class UrlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
