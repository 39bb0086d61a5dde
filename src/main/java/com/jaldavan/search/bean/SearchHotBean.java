package com.jaldavan.search.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * Hot words of the search page: textholder words (the first is the box's hint) and hot words.
 */
public class SearchHotBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> textholder;
        private List<String> hotwords;

        public List<String> getTextholder() {
            return textholder;
        }

        public List<String> getHotwords() {
            return hotwords;
        }
    }
}
