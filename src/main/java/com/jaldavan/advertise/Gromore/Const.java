package com.jaldavan.advertise.Gromore;

/**
 * 广告错误码(自己的业务类型)
 */

public class Const {

    // 加载成功失败错误码
    public static int LOAD_ERROR = 40000;
    // 播放错误
    public static int VIDEO_ERROR = 40002;
    // 广告后台配置错误
    public static int AD_ERROR = 40001;
    // 渲染失败
    public static int RENDER_FAIL = 40003;
}
