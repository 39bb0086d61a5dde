package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * Answer of the play-address parser: the address to play.
 */
public class ParseURLBean extends BaseBean {
    private ParseUrlDataBean data;

    public ParseUrlDataBean getData() {
        return data;
    }

    public static class ParseUrlDataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
