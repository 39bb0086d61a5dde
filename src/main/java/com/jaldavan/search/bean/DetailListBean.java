package com.jaldavan.search.bean;

/**
 * A result list of the search page; SearchActivity keeps its entries as DetailListBean.Data.
 */
public class DetailListBean {

    public static class Data {
    }
}
