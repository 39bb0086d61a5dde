/*
 * Reports a click or a long click on a list item by position p.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

/**
 * 点击回调
 */
public interface OnRecyclerViewItemClickListener {

    void onItemClick(int p);

    void onItemLongClick(int p);

}
