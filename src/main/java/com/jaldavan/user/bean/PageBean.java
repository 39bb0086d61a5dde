package com.jaldavan.user.bean;

import java.util.List;

/**
 * One page of a list as the backend sends it (current_page, last_page, per_page, total, data and
 * the URL of the next page, null on the last one).
 */
public class PageBean<T> {
    private int current_page;
    private int last_page;
    private int per_page;
    private int total;
    private String next_page_url;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public String getNextPageUrl() {
        return next_page_url;
    }

    public List<T> getData() {
        return data;
    }
}
