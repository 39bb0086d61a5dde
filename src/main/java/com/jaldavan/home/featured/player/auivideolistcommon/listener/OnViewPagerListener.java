/*
 * Paging callbacks keyed by page position p: initialization done, and a page selected, shown,
 * scrolled to, half hidden or released.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(int p);

    /**
     * 切换
     */
    void onPageSelected(int p);

    void onPageShow(int p);

    /**
     * 界面移动
     */
    void onPageScrollTo(int p);

    /**
     * 界面移动
     */
    void onPageHideHalf(int p);

}
