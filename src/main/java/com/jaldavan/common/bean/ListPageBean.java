package com.jaldavan.common.bean;

/**
 * Paging fields of a list page the backend sends.
 */
public class ListPageBean {
    private int current_page;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
