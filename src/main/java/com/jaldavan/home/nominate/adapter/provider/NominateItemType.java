package com.jaldavan.home.nominate.adapter.provider;

/**
 * 精选model中用到的视图类型
 */
public interface NominateItemType {
    /**
     * banner
     */
    int BANNER_VIEW = 1;
    /**
     * 标题
     */
    int TITLE_VIEW = 2;

    /**
     * 关注视频
     */
    int FOLLOW_CARD_VIEW = 3;

    /**
     * 只有标题的视图
     */
    int SINGLE_TITLE_VIEW = 4;


    /**
     * 首页视频卡片
     */
    int VIDEO_CARD_VIEW = 5;

    /**
     * 首页垂直视频卡片
     */
    int VERTICAL_VIDEO_CARD_VIEW = 6;

    /**
     * 关注的用户的视图
     */
    int ATTENTION_USER_CARD_VIEW = 7;

    /**
     * 推荐关注的用户的视图
     */
    int ATTENTION_REC_USER_CARD_VIEW = 8;


    /**
     * 作者视频项
     */
    int AUTHOR_VIDEO_CARD_VIEW = 9;

    /**
     * 免广告
     */
    int AD_FREE_CARD_VIEW = 10;


}
