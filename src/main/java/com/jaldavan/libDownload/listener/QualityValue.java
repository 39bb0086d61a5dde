/*
 * String codes for video quality levels, two characters each apart from QUALITY_INVALIDATE;
 * compare incoming strings with equals rather than ==, since strings built at run time are not the
 * same objects as these constants.
 */
package com.jaldavan.libDownload.listener;

/**
 * 视频质量配置
 */
public class QualityValue {

    public static final String QUALITY_INVALIDATE = "";
    public static final String QUALITY_FLUENT = "FD";
    public static final String QUALITY_LOW = "LD";
    public static final String QUALITY_HIGH = "HD";
    public static final String QUALITY_HQ = "HQ";
    public static final String QUALITY_SQ = "SQ";
    public static final String QUALITY_STAND = "SD";
    public static final String QUALITY_2K = "2K";
    public static final String QUALITY_4K = "4K";
    public static final String QUALITY_ORIGINAL = "OD";

}
