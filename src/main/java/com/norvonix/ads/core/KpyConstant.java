/*
 * Groups the shared constants of the ad core: cache keys, log tags, integer codes for source
 * platforms, SDK kinds, bidding categories and ad placements, error codes, and the analytics event
 * names for the request, load, render, exposure, click and close stages.
 */
package com.norvonix.ads.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KpyConstant {

    public static final String AD_CONFIG = "ad_config";

    /**
     * 来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformType {
        /**
         * Nothing ties a field or parameter to these groups at run time, so any int can be passed
         * where one of these codes is expected.
         */
        int gdt = 1, gromore = 2, baidu = 3, ks = 4, oppo = 5;
    }

    /**
     * SOURCE retention drops these annotations after compilation. Only the int constants inside
     * them remain, and as compile-time constants they are inlined into callers, so changing a
     * value means rebuilding every user.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SdkType {
        int kpy = 1, gm = 2;
    }

    /**
     * 价格权重
     * 1-bidding
     * 2-price
     * 3-base
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessType {
        int bidding = 1, price = 2, base = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionType {
        /**
         * Placement codes run from 1 to 6 without gaps, and no group in this class uses 0.
         */
        int splash = 1, rewardVideo = 2, feed = 3, interstitial = 4, fullScreen = 5, draw = 6;
    }

    public static final String LOG = "KPY";
    public static final String LOG_2 = "KPYLOG";

    public static final String AD_INIT_CONFIG = "ad_init_config";

    public static final int NO_AD_ECPM = -3;

    /**
     * The error codes count up from 640001 to 640005, and the digits in each name differ from its
     * value. Compare against the constant, never against a literal made from the name.
     */
    public static final int ERROR_CODE_40001 = 640001;
    public static final int ERROR_CODE_40002 = 640002;
    public static final int ERROR_CODE_40003 = 640003;
    public static final int ERROR_CODE_40004 = 640004;
    public static final int ERROR_CODE_70001 = 640005;

    /**
     * Each string value is recorded as the event name exactly as written, spelling included
     * (request_ad_conifg_result). Changing a value therefore changes what is logged, even if the
     * field name stays the same.
     */
    public interface Event {
        /**
         * 获取广告配置开始
         */
        String request_ad_config_start = "request_ad_config_start";
        /**
         * 获取广告配置结果
         */
        String request_ad_conifg_result = "request_ad_conifg_result";
        /**
         * 广告竞价选择结果
         */
        String request_ad_choose_result = "request_ad_choose_result";
        /**
         * 平台广告请求开始
         */
        String ad_platform_request_start = "ad_platform_request_start";
        /**
         * 平台广告加载失败
         */
        String ad_platform_load_fail = "ad_platform_load_fail";
        /**
         * 平台广告加载成功
         */
        String ad_platform_load_success = "ad_platform_load_success";
        /**
         * 平台广告渲染成功
         */
        String ad_platform_render_success = "ad_platform_render_success";
        /**
         * 平台广告渲染失败
         */
        String ad_platform_render_fail = "ad_platform_render_fail";
        /**
         * 平台广告展示
         */
        String ad_platform_exposure = "ad_platform_exposure";
        /**
         * 平台广告点击
         */
        String ad_platform_click = "ad_platform_click";
        /**
         * 广告关闭
         */
        String ad_platform_close = "ad_platform_close";

        /**
         * SDK广告请求开始
         */
        String ad_sdk_request_start = "ad_sdk_request_start";
        /**
         * SDK广告加载失败
         */
        String ad_sdk_load_fail = "ad_sdk_load_fail";
        /**
         * SDK广告加载成功
         */
        String ad_sdk_load_success = "ad_sdk_load_success";
        /**
         * SDK广告渲染成功
         */
        String ad_sdk_render_success = "ad_sdk_render_success";
        /**
         * SDK广告渲染失败
         */
        String ad_sdk_render_fail = "ad_sdk_render_fail";
        /**
         * SDK广告展示
         */
        String ad_sdk_exposure = "ad_sdk_exposure";
        /**
         * SDK广告点击
         */
        String ad_sdk_click = "ad_sdk_click";
        /**
         * SDK广告关闭
         */
        String ad_sdk_close = "ad_sdk_close";
    }
}
