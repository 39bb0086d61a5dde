package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * Sub categories of a top category (the tabs of the home and film pages). alias holds a channel's
 * type number.
 */
public class CategoryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubCategoryBean> categories;

        public List<SubCategoryBean> getCategories() {
            return categories;
        }
    }

    public static class SubCategoryBean {
        private String id;
        private String name;
        private String alias;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }
    }
}
