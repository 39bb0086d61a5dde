/*
 * Two no-argument callbacks, one to refresh and one to load more.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

/**
 * 下拉刷新，上拉加载
 */
public interface OnLoadDataListener {

    void onRefresh();

    void onLoadMore();

}
