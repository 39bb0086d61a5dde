package com.jaldavan.community.tikTok;

/**
 * Callbacks from a paging video list. For onPageRelease, isNext tells which side of the current
 * page the released page lies on.
 */
public interface OnViewPagerListener {

    /**
     * 初始化播放事件
     */
    void onInitComplete();

    /**
     * 释放播放事件
     *
     * @param isNext   释放的position 是在当前position 的下一个还是上一个
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中播放事件
     *
     * @param isBottom 滑动到了底部，可以加载更多
     */
    void onPageSelected(int position, boolean isBottom);
}
