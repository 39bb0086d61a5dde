/*
 * Holds the filter category data of a response: a data object with five lists of name/value pairs
 * for area, subcat, year, type and order. These are the same five rows, in the same order, that
 * selectFilter numbers 0 to 4.
 */
package com.jaldavan.community.filmFilter.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class FilmFilterCategoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list stays null until its setter is called; no getter replaces null with an empty list.
     */
    public static class DataBean {
        private List<KeyValueBean> area;
        private List<KeyValueBean> subcat;
        private List<KeyValueBean> year;
        private List<KeyValueBean> type;
        private List<KeyValueBean> order;

        public List<KeyValueBean> getArea() {
            return area;
        }

        public void setArea(List<KeyValueBean> area) {
            this.area = area;
        }

        public List<KeyValueBean> getSubcat() {
            return subcat;
        }

        public void setSubcat(List<KeyValueBean> subcat) {
            this.subcat = subcat;
        }

        public List<KeyValueBean> getYear() {
            return year;
        }

        public void setYear(List<KeyValueBean> year) {
            this.year = year;
        }

        public void setType(List<KeyValueBean> type) {
            this.type = type;
        }

        public List<KeyValueBean> getType() {
            return type;
        }

        public void setOrder(List<KeyValueBean> order) {
            this.order = order;
        }

        public List<KeyValueBean> getOrder() {
            return order;
        }
    }

    /**
     * One selectable entry of a filter row: a name paired with a value, both plain strings with no
     * checks.
     */
    public static class KeyValueBean {

        private String name;
        private String value;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
