/*
 * Ad placement IDs and SDK app IDs kept as public static strings. None of them is final, so code
 * can reassign one at runtime, and any read after that sees the new value.
 */
package com.jaldavan.advertise;

public class AdConfig {

    public static String GROMORE_MYPAGE_INFOFLOW_ID = "102057123";//我的界面信息流
    public static String GROMORE_PLAYER_INFOFLOW_ID = "102707564";//播放界面信息流
    public static String GROMORE_NOAD_REWARD_ID = "102176275";
    public static String GROMORE_PLAYER_REWARD_ID = "102063896";//播放界面激励广告
    public static String GROMORE_DOWNLOAD_InterFull_ID = "102056925";
    public static String GROMORE_DRAW_FEATURED_ID = "102974000";
    public static String GROMORE_FULLSCRREN_VIDEO_POSID = "946978263";

    public static String KPY_APPID = "YOUR_KPY_APP_ID";
    public static String TT_APPID = "YOUR_TT_APP_ID";
    public static String GROMORE_SPLASH_ID = "887606077";//开屏广告
    public static String GROMORE_REWARD_ID = "101495518";//激励视频广告
    public static String OMAS_APPID = "YOUR_OMAS_APP_ID";

}
