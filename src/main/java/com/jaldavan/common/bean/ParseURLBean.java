package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.Map;

/**
 * Answer of the play-address parser: the address to play and the headers to fetch it with.
 */
public class ParseURLBean extends BaseBean {
    private ParseUrlDataBean data;

    public ParseUrlDataBean getData() {
        return data;
    }

    public static class ParseUrlDataBean {
        private String url;
        private Map<String, String> playHeader;

        public String getUrl() {
            return url;
        }

        public Map<String, String> getPlayHeader() {
            return playHeader;
        }
    }
}
