/*
 * Models the decoded answer that lists hot-list categories: getData returns a DataBean whose
 * categories list gives each category's id and display name. Every field has a getter only, and
 * nothing in these classes writes them.
 */
package com.jaldavan.search.searchhot.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * The hot types of the hot list screen (one ranking page each).
 */
public class SearchHotCategoryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing here assigns the list, so it reads as null whenever the response leaves it out.
         */
        private List<SearchhotSubCategoryBean> categories;

        public List<SearchhotSubCategoryBean> getCategories() {
            return categories;
        }
    }

    public static class SearchhotSubCategoryBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
