/*
 * Serializable configuration holder for module ad positions and a status string, plus static
 * checks that read saved state through PreferencesManager. isAppGlobalAdSwitchOn combines three
 * inputs in order. Adolescent mode forces false. Next, the ModuleAdPositonBean stored under
 * "yfy_config_module_ads_tag" must have an app_global_ad whose size converts above zero. Finally,
 * ad-free mode from AdFreeUtil forces false.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.utils.AdFreeUtil;

import java.io.Serializable;

/**
 * 通用、全局配置信息
 */
public class CommonConfigInfoBean implements Serializable {



    /**
     * 判断是否开启广告
     * 全局广告位 size 大于0且未开启去广告时才返回 true
     *
     */
    public static boolean isAppGlobalAdSwitchOn() {
        // 如果开启了青少年模式，则不显示广告

        if (PreferencesManager.getInstance().getAdolescentModel()) {
            // Returning here skips loading the stored ad positions entirely.
            return false;
        }

        boolean appGlobalSwitchOn = false;
        ModuleAdPositonBean moduleAdPositonBean =
                PreferencesManager.getObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", ModuleAdPositonBean.class);
        if (moduleAdPositonBean != null && moduleAdPositonBean.app_global_ad != null) {
            // size is a String converted with BaseTypeUtils.stoi: "3" turns the switch on, while
            // "0" or a missing app_global_ad leaves it off.
            int globalAdPositionSize = BaseTypeUtils.stoi(moduleAdPositonBean.app_global_ad.size);
            if (globalAdPositionSize > 0) {
                appGlobalSwitchOn = true;
            }
        }

        // 若开启去广告，则全局广告开关无论如何都是关闭的
        if (appGlobalSwitchOn && AdFreeUtil.isAdFree()) {
            // AdFreeUtil is consulted only when the switch would otherwise be on.
            appGlobalSwitchOn = false;
        }

        return appGlobalSwitchOn;
    }



    /**
     * 模块广告站位bean
     */
    public static class ModuleAdPositonBean {

        /**
         * One public PositionBean per named placement; any of them may be null when the
         * configuration lacks that placement.
         */
        public PositionBean app_exitapp_ad;
        public PositionBean app_global_ad;//全局广告
        public PositionBean app_splash_ad;
        public PositionBean detail_recommend;
        public PositionBean download_infoflow_ad;
        public PositionBean fullscreen_ad;
        public PositionBean home_block_h_ad;
        public PositionBean home_focus_ad;
        public PositionBean home_list_h_ad;
        public PositionBean home_navi_stream;
        public PositionBean navi_page;
        public PositionBean player_infoflow_ad;
        public PositionBean player_insertVideo_ad;
        public PositionBean player_pause_ad;
        public PositionBean player_prevideo_ad;
        public PositionBean reward_ad;
        public PositionBean search_mainpage_ad;
        public PositionBean searchresult_ad;
        public PositionBean setting_page_ad;


        /**
         * 单个广告位的属性值
         */
        public static class PositionBean {
            /**
             * For app_global_ad, this is the string isAppGlobalAdSwitchOn converts to decide
             * whether global ads are on.
             */
            public String size;
            public String pos;//广告位标签,广告位唯一性识别标识
            public String posid;//广告平台广告位ID
            public String advendor;//广告平台
            /**
             * adType and maxDuration keep these defaults when no value is assigned; the other
             * fields start as null.
             */
            public String adType = "0";//模板类型
            public String maxDuration = "50";
            public String appid;//gromore聚合渠道appid
            public String gmposid;//gromore聚合渠道广告位id
            public String newposid;//新的posid
            public String adBgIntervalTime;//信息流广告出现的间隔位置

            @Override
            public String toString() {
                // Covers size through gmposid only; newposid and adBgIntervalTime are left out of
                // the text.
                return "PositionBean{" +
                        "size='" + size + '\'' +
                        "pos='" + pos + '\'' +
                        ", posid='" + posid + '\'' +
                        ", advendor='" + advendor + '\'' +
                        ", adType='" + adType + '\'' +
                        ", maxDuration='" + maxDuration + '\'' +
                        ", appid='" + appid + '\'' +
                        ", gmposid='" + gmposid + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            // Prints only navi_page, detail_recommend and home_navi_stream, each through
            // PositionBean.toString.
            return "ModuleAdPositonBean{" +
                    "navi_page='" + navi_page + '\'' +
                    "detail_recommend='" + detail_recommend + '\'' +
                    ", home_navi_stream='" + home_navi_stream + '\'' +
                    '}';
        }
    }


    /**
     * isAppGlobalAdSwitchOn does not read this field; it loads its own copy from preferences.
     */
    public ModuleAdPositonBean module_adsBean;//广告设置的bean

    public String status;

    /**
     * 是否是资讯模式-服务端的控制
     */
    public static boolean isInformationModel() {
        // Delegates entirely to the flag that PreferencesManager keeps.
        return PreferencesManager.getInstance().isInformationModel();
    }


}
