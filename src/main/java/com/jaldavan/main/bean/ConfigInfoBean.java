/*
 * Turns a remote configuration response into locally stored settings. The payload in data is a
 * DataBean, mostly lists of key/value pairs grouped by feature. parseDataJson walks each list and
 * matches known keys. It either writes flags and strings straight into the PreferencesManager
 * singleton, or builds ad-slot and upgrade objects that are saved whole with
 * PreferencesManager.setObjectData under fixed tags. data must be set before parseDataJson runs,
 * and sections are applied in a fixed order, so a later section can overwrite a preference an
 * earlier one set, as happens with the VIP flag.
 */
package com.jaldavan.main.bean;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.UpgradeBean;

import java.util.List;

/**
 * 远程配置
 */
public class ConfigInfoBean extends BaseBean{
    /**
     * Must be non-null when parseDataJson is called, because its very first statement reads
     * getData().isInformationModel.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Applies the whole payload in one pass and returns nothing; its results show only through
     * PreferencesManager. Each section reads one DataBean list and skips it when
     * BaseTypeUtils.isListEmpty reports it empty. Otherwise it loops over every pair and compares
     * the key with case-sensitive equals, so unknown keys, keys differing in case and null keys
     * are ignored. When a key repeats, the last pair wins because each match simply overwrites. An
     * exception thrown midway leaves earlier sections applied and later ones untouched.
     */
    public void parseDataJson() {
        // Only the integer 1 turns information mode on. 0, an absent field (the int stays 0) or
        // any other number such as 2 stores false.
        PreferencesManager.getInstance().setInformationModel(getData().isInformationModel==1);//资讯模式
        //广告缓存
        List<DataBean.KeyValueObject> app_global_ad=getData().getApp_global_ad();
        // One container for all ad slots, filled section by section below and persisted once after
        // the splash slot, so every slot it carries comes from this same payload.
        CommonConfigInfoBean.ModuleAdPositonBean module_ad = new CommonConfigInfoBean.ModuleAdPositonBean();
        // A fresh PositionBean per slot keeps slots from sharing field values; fields whose keys
        // never appear keep the PositionBean defaults.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean app_global_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(app_global_ad)){
            for(DataBean.KeyValueObject keyValueObject:app_global_ad){
                // Example: pairs size=640x100, posid=123, extra=x set size and posid, drop the
                // extra key, and leave pos, advendor, appid and adType at their defaults.
                if ("size".equals(keyValueObject.key)){
                    app_global_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    app_global_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    app_global_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    app_global_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    app_global_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    app_global_ad_position.adType = keyValueObject.value;
                }
            }
            // The slot is attached whenever the list had at least one pair, even if none of its
            // keys matched; in that case it holds only defaults.
            module_ad.app_global_ad = app_global_ad_position;
        }else {
            // A null or empty list stores null rather than an empty PositionBean, so the saved
            // object separates configured slots from unconfigured ones.
            module_ad.app_global_ad = null;
        }

        // The reward, fullscreen, infoflow, download and splash blocks repeat the same six-key
        // mapping as the global slot, so a new key has to be added to each block on its own.
        List<DataBean.KeyValueObject> reward_ad=getData().getReward_ad();
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean reward_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(reward_ad)){
            for(DataBean.KeyValueObject keyValueObject:reward_ad){
                if ("size".equals(keyValueObject.key)){
                    reward_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    reward_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    reward_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    reward_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    reward_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    reward_ad_position.adType = keyValueObject.value;
                }
            }
            module_ad.reward_ad = reward_ad_position;
        }else {
            module_ad.reward_ad = null;
        }

        List<DataBean.KeyValueObject> fullscreen_ad=getData().getFullscreen_ad();

        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean fullscreen_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(fullscreen_ad)){
            for(DataBean.KeyValueObject keyValueObject:fullscreen_ad){
                if ("size".equals(keyValueObject.key)){
                    fullscreen_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    fullscreen_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    fullscreen_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    fullscreen_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    fullscreen_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    fullscreen_ad_position.adType = keyValueObject.value;
                }
            }
            module_ad.fullscreen_ad = fullscreen_ad_position;
        }else {
            module_ad.fullscreen_ad = null;
        }

        List<DataBean.KeyValueObject> my_infoflow_ad=getData().getMy_infoflow_ad();
        // The payload list my_infoflow_ad is stored in the setting_page_ad slot; the two names
        // differ, so renaming either side needs the other checked.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean setting_page_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(my_infoflow_ad)){
            for(DataBean.KeyValueObject keyValueObject:my_infoflow_ad){
                if ("size".equals(keyValueObject.key)){
                    setting_page_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    setting_page_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    setting_page_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    setting_page_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    setting_page_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    setting_page_ad_position.adType = keyValueObject.value;
                }
            }
            module_ad.setting_page_ad = setting_page_ad_position;
        }else {
            module_ad.setting_page_ad = null;
        }

        // player_infoflow_ad and download_infoflow_ad map to slots of the same names, using the
        // same key rules as above.
        List<DataBean.KeyValueObject> player_infoflow_ad=getData().getPlayer_infoflow_ad();
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean player_infoflow_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(player_infoflow_ad)){
            for(DataBean.KeyValueObject keyValueObject:player_infoflow_ad){
                if ("size".equals(keyValueObject.key)){
                    player_infoflow_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    player_infoflow_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    player_infoflow_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    player_infoflow_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    player_infoflow_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    player_infoflow_ad_position.adType = keyValueObject.value;
                }
            }
            module_ad.player_infoflow_ad = player_infoflow_ad_position;
        }else {
            module_ad.player_infoflow_ad = null;
        }

        List<DataBean.KeyValueObject> download_infoflow_ad=getData().getDownload_infoflow_ad();
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean download_infoflow_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(download_infoflow_ad)){
            for(DataBean.KeyValueObject keyValueObject:download_infoflow_ad){
                if ("size".equals(keyValueObject.key)){
                    download_infoflow_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    download_infoflow_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    download_infoflow_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    download_infoflow_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    download_infoflow_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    download_infoflow_ad_position.adType = keyValueObject.value;
                }
            }
            module_ad.download_infoflow_ad = download_infoflow_ad_position;
        }else {
            module_ad.download_infoflow_ad = null;
        }

        //闪屏
        List<DataBean.KeyValueObject> app_splash_ad_value_object=getData().getSplash_ad();
        // The splash slot accepts one key beyond the usual six: adBgIntervalTime.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean app_splash_ad_position = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if(!BaseTypeUtils.isListEmpty(app_splash_ad_value_object)){
            for(DataBean.KeyValueObject keyValueObject:app_splash_ad_value_object){
                if ("size".equals(keyValueObject.key)){
                    app_splash_ad_position.size = keyValueObject.value;
                }else if("pos".equals(keyValueObject.key)){
                    app_splash_ad_position.pos = keyValueObject.value;
                }else if("advendor".equals(keyValueObject.key)){
                    app_splash_ad_position.advendor = keyValueObject.value;
                }else if("posid".equals(keyValueObject.key)){
                    app_splash_ad_position.posid = keyValueObject.value;
                }else if("appid".equals(keyValueObject.key)){
                    app_splash_ad_position.appid = keyValueObject.value;
                }else if("adType".equals(keyValueObject.key)){
                    app_splash_ad_position.adType = keyValueObject.value;
                }else if("adBgIntervalTime".equals(keyValueObject.key)){
                    app_splash_ad_position.adBgIntervalTime = keyValueObject.value;
                    // adBgIntervalTime is kept twice: as the raw string on the slot, and converted
                    // by BaseTypeUtils.stoi into an int preference. That preference is written at
                    // once, before the module object is saved.
                    int time = BaseTypeUtils.stoi(keyValueObject.value);
                    PreferencesManager.getInstance().setSplashADIntervalTime(time);
                }
            }
            module_ad.app_splash_ad = app_splash_ad_position;
        }else {
            module_ad.app_splash_ad = null;
        }
        // Runs after all seven slots are filled; moving it earlier would persist an object lacking
        // the later slots. Slots left null above are saved as null in this object.
        PreferencesManager.setObjectData(BaseApplication.getInstance(), "yfy_config_module_ads_tag", module_ad);

        //播放器UA ua mgtv_ua player_type
        if(!BaseTypeUtils.isListEmpty(getData().getPlayer_ua())){
            // The three player keys are tested with separate ifs rather than else-if. Because each
            // key equals only one literal, the effect is the same. A key missing from the list
            // means its setter is not called here.
            for (DataBean.KeyValueObject keyValueObject:getData().getPlayer_ua()){
                if("ua".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setPlayerUA(keyValueObject.value);
                }
                if("mgtv_ua".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setMgtvPlayerUA(keyValueObject.value);
                }
                if("player_type".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setPlayerType(keyValueObject.value);
                }
            }
        }

        // The top-level is_vip string is applied first. Only the exact string "1" means true, so
        // null, "0" or "true" all store false.
        String is_vip =getData().getIs_vip();
        PreferencesManager.getInstance().setAreaVip("1".equals(is_vip));
        //付费执照 1是0否
        List<DataBean.KeyValueObject> value =getData().getVip_setting();
        // An is_vip_open pair in vip_setting overrides the top-level flag. Example: is_vip "1"
        // with is_vip_open "0" stores true, then false, leaving false.
        if(!BaseTypeUtils.isListEmpty(value)){
            for(DataBean.KeyValueObject keyValueObject:value){
                if("is_vip_open".equals(keyValueObject.key)){
                    is_vip = keyValueObject.value;
                    PreferencesManager.getInstance().setAreaVip("1".equals(is_vip));
                }
            }
        }

        //播放记录
        List<DataBean.KeyValueObject> playrecord_value =getData().getPlayrecord();
        // Only the local key is read, and its string value goes to preferences without conversion.
        if(!BaseTypeUtils.isListEmpty(playrecord_value)){
            for(DataBean.KeyValueObject keyValueObject:playrecord_value){
                if("local".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setLocalPlayRecordOpen(keyValueObject.value);
                }
            }
        }

        //预加载
        List<DataBean.KeyValueObject> preload =getData().getPreload();
        // Only isOpen is read; the raw string is stored without conversion, as with the promote
        // section below.
        if(!BaseTypeUtils.isListEmpty(preload)){
            for(DataBean.KeyValueObject keyValueObject:preload){
                if("isOpen".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setPreLoadOpen(keyValueObject.value);
                }
            }
        }


        //免广告时长
        List<DataBean.KeyValueObject> no_ad_time =getData().getNo_ad_time();
        if(!BaseTypeUtils.isListEmpty(no_ad_time)){
            for(DataBean.KeyValueObject keyValueObject:no_ad_time){
                if("time".equals(keyValueObject.key)){
                    // Integer.valueOf throws NumberFormatException for a value such as "30s" or
                    // null, which ends parseDataJson here and skips every later section. "30"
                    // stores 30.
                    PreferencesManager.getInstance().setAdFreeDividerTime(Integer.valueOf(keyValueObject.value));
                }
            }
        }

        //推广
        List<DataBean.KeyValueObject> app_promote =getData().getApp_promote();
        if(!BaseTypeUtils.isListEmpty(app_promote)){
            for(DataBean.KeyValueObject keyValueObject:app_promote){
                if("isOpen".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setPromoteOpen(keyValueObject.value);
                }
            }
        }

        //活动配置
        List<DataBean.KeyValueObject> activity_config =getData().getActivity_config();
        // Activity dialog settings become three independent string preferences, each written only
        // when its key is present.
        if(!BaseTypeUtils.isListEmpty(activity_config)){
            for(DataBean.KeyValueObject keyValueObject:activity_config){
                if("isOpen".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setActivityDialogOpen(keyValueObject.value);
                }else if("imageUrl".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setActivityImageUrl(keyValueObject.value);
                }else if("activityUrl".equals(keyValueObject.key)){
                    PreferencesManager.getInstance().setActivityWebUrl(keyValueObject.value);
                }
            }
        }

        //appVersion
        List<DataBean.KeyValueObject> appVersion =getData().getUpgrade_android();
        if(!BaseTypeUtils.isListEmpty(appVersion)){
            // A new upgrade object is built only when the list has pairs; fields for missing keys
            // keep the UpgradeBean defaults.
            UpgradeBean.DataBean upgradeBean = new UpgradeBean.DataBean();
            for(DataBean.KeyValueObject keyValueObject:appVersion){
                if("hasUpdate".equals(keyValueObject.key)){
                    // hasUpdate, isForce and isIgnorable are converted with BaseTypeUtils.stoi;
                    // url, updateContent, version_name and hash are stored as strings.
                    upgradeBean.setHasUpdate(BaseTypeUtils.stoi(keyValueObject.value));
                }else if("isForce".equals(keyValueObject.key)){
                    upgradeBean.setIsForce(BaseTypeUtils.stoi(keyValueObject.value));
                }else if("updateContent".equals(keyValueObject.key)){
                    upgradeBean.setUpdateContent(keyValueObject.value);
                }else if("isIgnorable".equals(keyValueObject.key)){
                    upgradeBean.setIsIgnorable(BaseTypeUtils.stoi(keyValueObject.value));
                }else if("url".equals(keyValueObject.key)){
                    upgradeBean.setUrl(keyValueObject.value);
                }else if("version_name".equals(keyValueObject.key)){
                    upgradeBean.setVersion_name(keyValueObject.value);
                }else if("hash".equals(keyValueObject.key)){
                    upgradeBean.setHash(keyValueObject.value);
                }
            }
            // Saved under its own tag, apart from the ad module object. The home video source and
            // the cold-start selections after it sit inside this branch, so they apply only when
            // upgrade_android has at least one pair.
            PreferencesManager.setObjectData(BaseApplication.getInstance(), "config_upgrade_tag", upgradeBean);

            //homeVideoSource
            if(getData()!=null) PreferencesManager.getInstance().setHomeVideoSource(getData().getHomeVideoSource());
            //cold_start_channel_selected
            List<DataBean.KeyValueObject> cold_start_channel_selected =getData().getCold_start_channel_selected();
            // Only null is checked here, not emptiness. An empty list runs the loop zero times, so
            // the outcome matches the other sections.
            if(cold_start_channel_selected!=null){
                for(DataBean.KeyValueObject bean:cold_start_channel_selected ){
                    // tab_selected_default and cate_id go to two different preferences, both as
                    // raw strings.
                    if("tab_selected_default".equals(bean.key)){
                        PreferencesManager.getInstance().setTabSelectedDefault(bean.value);
                    }else if("cate_id".equals(bean.key)){
                        PreferencesManager.getInstance().setHomeSelectedDefault(bean.value);
                    }
                };
            }
        }

    }

    /**************************************实体类*********************************************************************************************/

    public static class DataBean {

        /**
         * Each list holds key/value pairs for one feature, and parseDataJson gives the keys their
         * meaning. Every section it runs treats a null list the same as an empty one.
         */
        private List<KeyValueObject> app_global_ad;
        private List<KeyValueObject> player_ua;
        private List<KeyValueObject> vip_setting;
        private List<KeyValueObject> playrecord;
        /**
         * Plain string compared with "1" in parseDataJson; vip_setting's is_vip_open overrides it
         * when that pair exists.
         */
        private String is_vip;
        private List<KeyValueObject> reward_ad;
        private List<KeyValueObject> fullscreen_ad;
        private List<KeyValueObject> my_infoflow_ad;
        private List<KeyValueObject> download_infoflow_ad;
        private List<KeyValueObject> player_infoflow_ad;
        private List<KeyValueObject> splash_ad;
        private List<KeyValueObject> preload;
        private List<KeyValueObject> no_ad_time;
        private List<KeyValueObject> app_promote;
        private List<KeyValueObject> cold_start_channel_selected;
        /**
         * Copied as-is into preferences, but only inside the upgrade branch of parseDataJson; it
         * stays 0 when never set.
         */
        private int homeVideoSource;
        private int isInformationModel;//1是资讯模式 0非资讯

        public int getIsInformationModel() {
            return isInformationModel;
        }

        public void setIsInformationModel(int isInformationModel) {
            this.isInformationModel = isInformationModel;
        }

        public List<KeyValueObject> getCold_start_channel_selected() {
            return cold_start_channel_selected;
        }

        public void setCold_start_channel_selected(List<KeyValueObject> cold_start_channel_selected) {
            this.cold_start_channel_selected = cold_start_channel_selected;
        }

        public int getHomeVideoSource() {
            return homeVideoSource;
        }

        public void setHomeVideoSource(int homeVideoSource) {
            this.homeVideoSource = homeVideoSource;
        }

        public void setApp_global_ad(List<KeyValueObject> app_global_ad) {
            this.app_global_ad = app_global_ad;
        }

        public List<KeyValueObject> getApp_global_ad() {
            return app_global_ad;
        }

        public List<KeyValueObject> getPlayer_ua() {
            return player_ua;
        }

        public void setPlayer_ua(List<KeyValueObject> player_ua) {
            this.player_ua = player_ua;
        }

        public List<KeyValueObject> getVip_setting() {
            return vip_setting;
        }

        public void setVip_setting(List<KeyValueObject> vip_setting) {
            this.vip_setting = vip_setting;
        }

        public List<KeyValueObject> getPlayrecord() {
            return playrecord;
        }

        public void setPlayrecord(List<KeyValueObject> playrecord) {
            this.playrecord = playrecord;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public List<KeyValueObject> getReward_ad() {
            return reward_ad;
        }

        public void setReward_ad(List<KeyValueObject> reward_ad) {
            this.reward_ad = reward_ad;
        }

        public List<KeyValueObject> getFullscreen_ad() {
            return fullscreen_ad;
        }

        public void setFullscreen_ad(List<KeyValueObject> fullscreen_ad) {
            this.fullscreen_ad = fullscreen_ad;
        }

        public List<KeyValueObject> getMy_infoflow_ad() {
            return my_infoflow_ad;
        }

        public void setMy_infoflow_ad(List<KeyValueObject> my_infoflow_ad) {
            this.my_infoflow_ad = my_infoflow_ad;
        }

        public List<KeyValueObject> getDownload_infoflow_ad() {
            return download_infoflow_ad;
        }

        public void setDownload_infoflow_ad(List<KeyValueObject> download_infoflow_ad) {
            this.download_infoflow_ad = download_infoflow_ad;
        }

        public List<KeyValueObject> getPlayer_infoflow_ad() {
            return player_infoflow_ad;
        }

        public void setPlayer_infoflow_ad(List<KeyValueObject> player_infoflow_ad) {
            this.player_infoflow_ad = player_infoflow_ad;
        }

        public List<KeyValueObject> getSplash_ad() {
            return splash_ad;
        }

        public void setSplash_ad(List<KeyValueObject> splash_ad) {
            this.splash_ad = splash_ad;
        }

        public void setPreload(List<KeyValueObject> preload) {
            this.preload = preload;
        }

        public List<KeyValueObject> getPreload() {
            return preload;
        }

        public List<KeyValueObject> getNo_ad_time() {
            return no_ad_time;
        }

        public void setNo_ad_time(List<KeyValueObject> no_ad_time) {
            this.no_ad_time = no_ad_time;
        }

        public List<KeyValueObject> getApp_promote() {
            return app_promote;
        }

        public void setApp_promote(List<KeyValueObject> app_promote) {
            this.app_promote = app_promote;
        }

        /**
         * One configuration pair with public fields read directly. A null key matches no section.
         * A null value is passed along unchanged to string setters, while the numeric paths
         * convert it.
         */
        public static class KeyValueObject {
            public String key;
            public String value;
        }
        /**
         * Holds one ad slot's settings as plain strings with bean accessors; the public fields and
         * the accessors read and write the same state.
         */
        public static class PositionBean {
            public String size;
            public String advendor;
            public String appid;
            public String pos;
            public String posid;
            public String gmposid;
            /**
             * Starts as "0", so a slot that never receives an adType reads as "0" rather than
             * null.
             */
            public String adType="0";

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getAdvendor() {
                return advendor;
            }

            public void setAdvendor(String advendor) {
                this.advendor = advendor;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public String getGmposid() {
                return gmposid;
            }

            public void setGmposid(String gmposid) {
                this.gmposid = gmposid;
            }

            public String getPosid() {
                return posid;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }
        }

        /**
         * parseDataJson reads this list for the isOpen, imageUrl and activityUrl keys.
         */
        private List<KeyValueObject> activity_config;
        public void setActivity_config(List<KeyValueObject> activity_config) {this.activity_config = activity_config;}
        public List<KeyValueObject> getActivity_config() {return activity_config;}



        private List<KeyValueObject> content_platform;
        public List<KeyValueObject> getContent_platform() {
            return content_platform;
        }
        public void setContent_platform(List<KeyValueObject> content_platform) {
            this.content_platform = content_platform;
        }

        /**
         * Key/value pairs for the upgrade object built in parseDataJson. Having any pairs also
         * gates the home video source and cold-start sections.
         */
        private List<KeyValueObject> upgrade_android;
        public List<KeyValueObject> getUpgrade_android()  {
            return upgrade_android;
        }
        public void setUpgrade_android(List<KeyValueObject> upgrade_android) {
            this.upgrade_android = upgrade_android;
        }

    }
}
