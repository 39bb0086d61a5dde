/*
 * Keys for values shared across the app, such as user click tracking, the home featured list and
 * the full-screen ad refresh interval.
 */
package com.jaldavan.base.base;

/**
 * describe:特有数据常量
 */
public class DataConst {

    //用户特殊行为点击
    public final static String USER_CLICK="USER_CLICK";
    //首页精选
    public final static String HOME_SELECT_FEATURED="home_select_featured";
    //全屏广告刷新时间间隔
    public final static String FULL_SCREEN_AD_REFRESH_TIME="full_screen_ad_refresh_time";

    public final static String COLLECT_LIST_BEAN="COLLECT_LIST_BEAN";
    public final static String PLAYLET_TAG_LIST="PLAYLET_TAG_LIST";
    public final static String PLAYLET_TAG_LIST_SELECT="PLAYLET_TAG_LIST_SELECT";

}
