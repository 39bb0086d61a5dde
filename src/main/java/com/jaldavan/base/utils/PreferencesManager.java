/*
 * Stores the app's settings, user profile fields, search history, ad timing values and cached JSON
 * objects in several named SharedPreferences files. Each accessor pairs a file-name constant with
 * a fixed key and a default, and goes through SharedPreferenceUtils. Instance methods use a lazily
 * built singleton whose static context is the application instance, while the static methods use
 * the Context the caller passes. Getters cast the returned Object back to a type, so each key must
 * always be written with the type its getter casts to. Several on/off switches are stored as the
 * strings "0"/"1", and their is-methods differ in how they treat other values.
 */
package com.jaldavan.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jaldavan.base.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PreferencesManager {
    /**
     * File names passed to SharedPreferenceUtils. Keys are only unique within one file, so the
     * same key string in two files names two separate values.
     */
    private static final String SETTINGS = "settings";

    public static final String CONFIG_UPGRADE_TAG = "config_upgrade_tag";
    public static final String AD_FREE_CONFIG = "ad_free_config";
    public static final String CONFIG_MODULE_ADS_TAG = "yfy_config_module_ads_tag";
    public static final String APP_CONFIG = "app_config";
    private static final String PERSONAL_CENTER_SP_NAME = "personal_center";
    private static final String SEARCH_HISTORY_WORDS = "search_history_words";
    public static final String PRIVACY = "privacy";
    private static final String LAST_FULLVIDEO_REFRESH_TIME = "last_fullvideo_refresh_time";
    public static final String OBJECT_DATA = "object_data";

    /**
     * Shared by every instance method. getInstance builds an instance only while context is null,
     * and the constructor's write to this static field is what makes later calls return the same
     * instance.
     */
    private static PreferencesManager instance = null;
    private static Context context = null;

    private PreferencesManager(Context context) {
        this.context = context;
    }

    /**
     * The first call wraps BaseApplication.getInstance(). If that returned null, context stays
     * null and each later call builds a fresh instance.
     */
    public static PreferencesManager getInstance() {
        if (context == null) {
            instance = new PreferencesManager(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * Wipes only the settings, personal-center and search-history files. Privacy consent, device
     * id, app config, ad-free values, cached objects and ad refresh times are kept.
     */
    public void clear() {
        SharedPreferenceUtils.clear(context,SETTINGS);
        SharedPreferenceUtils.clear(context,PERSONAL_CENTER_SP_NAME);
        SharedPreferenceUtils.clear(context,SEARCH_HISTORY_WORDS);
    }

    public void setFirstFollowTips(boolean value) {
        SharedPreferenceUtils.put(context,SETTINGS, "first_follow_tips", value);
    }

    public boolean isFirstFollowTips() {
        // Reads true until setFirstFollowTips stores a value.
        return (boolean) SharedPreferenceUtils.get(context,SETTINGS, "first_follow_tips", true);
    }

    /**
     * 用户ID
     */
    public void setUserId(String value) {
        SharedPreferenceUtils.put(context,PERSONAL_CENTER_SP_NAME, "userId", value);
    }

    public String getUserId() {
        return (String) SharedPreferenceUtils.get(context,PERSONAL_CENTER_SP_NAME, "userId", "");
    }

    /**
     * 用户名称
     */

    public void setUserName(String value) {
        SharedPreferenceUtils.put(context,PERSONAL_CENTER_SP_NAME, "username", value);
    }

    public String getUserName() {
        return (String) SharedPreferenceUtils.get(context,PERSONAL_CENTER_SP_NAME, "username", "");
    }

    public String getUserMobile() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "mobile", "");
    }

    public void setUserMobile(String value) {
        SharedPreferenceUtils.put(context,PERSONAL_CENTER_SP_NAME, "mobile", value);
    }

    public String getUserAvatar() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "avatar", "");
    }

    public void setUserAvatar(String value) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "avatar", value);
    }

    /**
     * sso_tk
     **/
    public void setSso_tk(String value) {
        // Kept in the personal-center file with the other user fields, so clear() removes it along
        // with them.
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "sso_tk", value);
    }

    /**
     * 循环播放开关
     */
    public void setLoopPlaySwitch(boolean value) {
        SharedPreferenceUtils.put(context,SETTINGS, "loop_play", value);
    }

    /**
     * 自动播放开关
     */
    public void setAutoPlaySwitch(boolean value) {
        SharedPreferenceUtils.put(context,SETTINGS, "auto_play", value);
    }

    /**
     * 视频弹幕开关
     */
    public void setDanmuSwitch(boolean value) {
        SharedPreferenceUtils.put(context,SETTINGS, "danmu_play", value);
    }

    /*
     *   非Wifi提示
     * */
    public void setNoWifiTipSwitch(boolean value) {
        SharedPreferenceUtils.put(context, SETTINGS, "no_wifi_tip", value);
    }

    /*
     *   储存选择非Wifi流量播放的选择数据
     * */
    public void setNoWifiTipSelect(boolean value) {
        SharedPreferenceUtils.put(context, SETTINGS, "no_wifi_tip_select", value);
    }

    public void setNoWifiNeverTip(boolean value) {
        SharedPreferenceUtils.put(context, SETTINGS, "no_wifi_tip_never", value);
    }

    /**
     * 推送消息开关
     */
    public void setPushMsgSwitch(boolean value) {
        SharedPreferenceUtils.put(context, SETTINGS, "push_msg", value);
    }

    /**
     * 推荐更新消息开关
     */
    public void setRecommendSwitch(boolean value) {
        SharedPreferenceUtils.put(context, SETTINGS, "recommend_msg", value);
    }

    public String getSso_tk() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "sso_tk", "");
    }

    public void setUserInfo(String value) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "user_info", value);
    }

    public String getUserInfo() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "user_info", "");
    }

    /**
     * Defaults differ by switch: loop play starts off, while auto play, danmu, the no-wifi tip,
     * push and recommend messages start on.
     */
    public boolean getLoopPlaySwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "loop_play", false);
    }

    public boolean getAutoPlaySwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "auto_play", true);
    }

    public boolean getDanmuSwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "danmu_play", true);
    }

    public boolean getNoWifiTipSwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "no_wifi_tip", true);
    }

    public boolean getPushMsgSwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "push_msg", true);
    }

    public boolean getRecommendMsgSwitch() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "recommend_msg", true);
    }

    public boolean getNoWifiTipSelect() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "no_wifi_tip_select", false);
    }

    public boolean getNoWifiTipNever() {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "no_wifi_tip_never", false);
    }

    public boolean getAreaVip() {
        // Defaults to false when unset. The setter takes a boxed Boolean but stores it under the
        // same key this getter casts to boolean.
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "area_vip", false);
    }

    public void setAreaVip(Boolean areaVip) {
        SharedPreferenceUtils.put(context, SETTINGS, "area_vip", areaVip);
    }

    public void setPlayerUA(String ua) {
        SharedPreferenceUtils.put(context, SETTINGS, "player_ua", ua);
    }

    public String getPlayerUA() {
        // The built-in user agent is returned only until setPlayerUA saves a value under
        // player_ua.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "player_ua", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36");
    }
    public void setMgtvPlayerUA(String ua) {
        SharedPreferenceUtils.put(context, SETTINGS, "player_mgtv_ua", ua);
    }

    public String getMgtvPlayerUA() {
        // Uses its own key, player_mgtv_ua, so it is set and read independently of getPlayerUA.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "player_mgtv_ua", "Mozilla/5.0 (X11; U; Linux i686; en-GB; rv:1.8.1.6) Gecko/20070914 imgotv-aphone-7.5.8");
    }

    public void setLocalPlayRecordOpen(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "local_playerecord_open", open);
    }

    /**
     * 返回 0 或者1   0是关闭  1是打开
     */
    public String getLocalPlayRecordOpen() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "local_playerecord_open", "0");
    }

    public boolean isUseLocalPlayRecord() {
        // True only for exactly "1". The default "0", or a value such as "true", reads as closed.
        if ("1".equals(getLocalPlayRecordOpen()))
            return true;
        return false;
    }


    public void setPreLoadOpen(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "preload_open", open);
    }

    /**
     * 返回 0 或者1   0是关闭  1是打开
     */
    public String getPreLoadOpen() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "preload_open", "1");
    }

    public boolean isPreLoadOpen() {
        // The test is inverted compared with the other switches: anything but "0" counts as open,
        // so the default "1", "" or "yes" all return true.
        if (!"0".equals(getPreLoadOpen()))
            return true;
        return false;
    }

    //////////////////////////推广相关 Start/////////////////////////////////
    /**
     * 推广开关
     */
    public void setPromoteOpen(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "promote_open", open);
    }

    /**
     * 获取推广开关
     */
    public String getPromoteOpen() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "promote_open", "0");
    }

    public boolean isPromoteOpen() {
        // As with the local play record switch, only the exact string "1" enables promotion, and
        // the default "0" leaves it off.
        if ("1".equals(getPromoteOpen()))
            return true;
        return false;
    }
    //////////////////////////推广相关 End/////////////////////////////////

    /**
     * 活动弹窗
     */
    public void setActivityDialogOpen(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "activity_dialog_open", open);
    }

    /**
     * 获取活动弹窗
     */
    public String getActivityDialogOpen() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "activity_dialog_open", "0");
    }

    /**
     * 记录上一次显示青少年弹窗时间
     * @param time
     */
    public void setLastShowAdolescentModelDialogTime(long time) {
        // The getter casts to long, so this key should only be written through this long setter.
        SharedPreferenceUtils.put(context, SETTINGS, "LastShowAdolescentModelTime", time);
    }

    /**
     * 获取上一次显示青少年弹窗时间
     */
    public long getLastShowAdolescentModelDialogTime() {
        return (long) SharedPreferenceUtils.get(context, SETTINGS, "LastShowAdolescentModelTime", 0L);
    }

    /**
     * 记录青少年模式播放的日期
     * @param date
     */
    public void setAdolescentModelPlayDate(String date) {
        SharedPreferenceUtils.put(context, SETTINGS, "AdolescentModelPlayDate", date);
    }

    /**
     * 获取青少年模式播放日期
     */
    public String getAdolescentModelPlayDate() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "AdolescentModelPlayDate","");
    }

    /**
     * 记录青少年模式的播放时间
     * @param date
     */
    public void setAdolescentModelPlayUnitTime(long date) {
        SharedPreferenceUtils.put(context, SETTINGS, "AdolescentModelPlayUnitTime", date);
    }

    /**
     * 获取青少年模式的播放时间
     */
    public long getAdolescentModelPlayUnitTime() {
        // Returns the built-in default when nothing is stored. The setter's parameter is named
        // date but is written under this same key as a long.
        return (long) SharedPreferenceUtils.get(context, SETTINGS, "AdolescentModelPlayUnitTime", 2400000L);
    }

    /**
     * 记录青少年模式状态
     * @param isAdolescentModel
     */
    public void setAdolescentModel(boolean isAdolescentModel) {
        SharedPreferenceUtils.put(context, SETTINGS, "AdolescentModel", isAdolescentModel);
    }

    /**
     * 获取青少年模式状态
     */
    public Boolean getAdolescentModel (){
        // Returns a boxed Boolean, which is false when unset.
        return (Boolean) SharedPreferenceUtils.get(context, SETTINGS, "AdolescentModel",false);
    }

    /**
     * 记录青少年模式密码
     * @param password
     */
    public void setAdolescentModelPassword(String password) {
        // Kept in the settings file, so clear() resets it together with the adolescent-mode flag,
        // date and times.
        SharedPreferenceUtils.put(context, SETTINGS, "AdolescentModelPassword", password);
    }

    /**
     * 获取青少年模式密码
     */
    public String getAdolescentModelPassword() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "AdolescentModelPassword","");
    }


    public boolean isActivityDialogOpen() {
        // Same exact-"1" rule as the other string switches, with a default of "0".
        if ("1".equals(getActivityDialogOpen()))
            return true;
        return false;
    }

    /**
     * 活动地址
     */
    public void setActivityImageUrl(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "activity_image_url", open);
    }

    /**
     * 获取活动地址
     */
    public String getActivityImageUr() {
        // Reads the key written by setActivityImageUrl and returns an empty string when unset.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "activity_image_url", "");
    }

    /**
     * 活动web地址
     */
    public void setActivityWebUrl(String open) {
        SharedPreferenceUtils.put(context, SETTINGS, "activity_url", open);
    }

    /**
     * 活动web地址
     */
    public String getActivityWebUr() {
        // Reads the activity_url key written by setActivityWebUrl.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "activity_url", "");
    }

    public void setSeachHistoryWord(String word) {
        // Null or empty words are ignored, so blank searches never enter the history.
        if (TextUtils.isEmpty(word))
            return;
        ArrayList<String> searchList = getSearchHistoryList();
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        // Removing an existing copy first keeps each word once, so searching a word again moves it
        // to the front: [a, b, c] plus b becomes [b, a, c].
        if (searchList.contains(word)) {
            searchList.remove(word);
        }

        searchList.add(0, word);
        // Caps the history at ten entries. When an insert makes eleven, the entry at index 10, the
        // oldest, is dropped.
        if (searchList.size() > 10) {
            searchList.removeAll(searchList.subList(10, searchList.size()));
        }

        // Written as a JSON string array with org.json and read back with fastjson in
        // getSearchHistoryList. Both libraries use the plain array form.
        JSONArray jsonArray = new JSONArray(searchList);
        jsonArray.toString();
        SharedPreferenceUtils.put(context, SEARCH_HISTORY_WORDS, "search_history_list", jsonArray.toString());
    }

    public ArrayList<String> getSearchHistoryList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Always returns a new list, which is empty when nothing has been stored, so callers get a
        // list they can modify.
        String arrayData = (String) SharedPreferenceUtils.get(context, SEARCH_HISTORY_WORDS, "search_history_list", "");
        if (!TextUtils.isEmpty(arrayData))
            arrayList.addAll(JSON.parseArray(arrayData, String.class));
        return arrayList;
    }

    public void clearSearchHistory() {
        // Drops the whole search-history file, the same step clear() takes for it.
        SharedPreferenceUtils.clear(context, SEARCH_HISTORY_WORDS);
    }

    /**
     * 推送
     **/
    public String getPushDeviceToken() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "push_device_token", "");
    }

    public void setPushDeviceToken(String value) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "push_device_token", value);
    }

    /**
     * 首次启动是否同意隐私条款
     **/
    public static boolean getConfigUserprivacyAgree(Context context) {
        // Static and tied to the caller's Context. The privacy file is not touched by clear(), so
        // consent survives a user data reset.
        return (boolean) SharedPreferenceUtils.get(context, PRIVACY, "config_userprivacy_agree", false);
    }

    public static void putConfigUserprivacyAgree(Context context, boolean agree) {
        SharedPreferenceUtils.put(context, PRIVACY, "config_userprivacy_agree", agree);
    }

    /**
     * 首次启动是否点击隐私政策
     **/
    public static boolean getClickPrivacyPolicy(Context context) {
        return (boolean) SharedPreferenceUtils.get(context, PRIVACY, "privacy_policy", false);
    }

    public static void putClickPrivacyPolicy(Context context, boolean click) {
        SharedPreferenceUtils.put(context, PRIVACY, "privacy_policy", click);
    }


    /**
     * 微信是否安装
     **/
    public static boolean getIsWxAppInstalled(Context context) {
        return (boolean) SharedPreferenceUtils.get(context, SETTINGS, "isWxAppInstalled", false);
    }

    public static void putIsWxAppInstalled(Context context, boolean isInstall) {
        SharedPreferenceUtils.put(context, SETTINGS, "isWxAppInstalled", isInstall);
    }

    /**
     * 设备ID
     **/
    public String getDeviceId(Context context) {
        // The context parameter shadows the static field, so the id is read through whatever
        // Context the caller passes.
        return (String) SharedPreferenceUtils.get(context, PRIVACY, "kpy_device_id", "");
    }

    public void setDeviceId(Context context, String deviceId) {
        SharedPreferenceUtils.put(context, PRIVACY, "kpy_device_id", deviceId);
    }


    /**
     * 首次调用返回true，并记录为已初始化推送
     */
    public static boolean firstInitPush(Context context) {
        // The default of true makes an unset key read as a first initialization. The null branch
        // treats a missing value the same way.
        Object object = SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "first_Init_Push", Boolean.valueOf(true));
        if (object == null) {
            SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "first_Init_Push", false);
            return true;
        } else {
            boolean isFirstInit = (boolean) object;
            // Writes false on the first true read, so the first call returns true and later calls
            // return false, until clear() empties the personal-center file.
            if (isFirstInit)
                SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "first_Init_Push", false);
            return isFirstInit;
        }

    }

    /**
     * 定位纬度
     */
    public String getLocationLatitude() {
        // Coordinates and area are kept as strings, empty when unset.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "mlocationLatitude", "");
    }

    public void setLocationLatitude(String lat) {
        SharedPreferenceUtils.put(context, SETTINGS, "mlocationLatitude", lat);
    }

    /**
     * 定位经度
     */
    public String getLocationLongitude() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "mlocationLongitude", "");
    }

    public void setLocationLongitude(String lng) {
        SharedPreferenceUtils.put(context, SETTINGS, "mlocationLongitude", lng);
    }

    /**
     * 定位区域
     */
    public String getLocationArea() {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "mlocationArea", "");
    }

    public void setLocationArea(String lng) {
        SharedPreferenceUtils.put(context, SETTINGS, "mlocationArea", lng);
    }

    /**
     * 存取对象
     *
     * @param context
     * @param key
     * @param object
     */
    public static <T> void setObjectData(Context context, String key, Object object) {
        // Null objects are skipped, so any earlier value under the key stays.
        if (object == null) {
            return;
        }
        // Serialized with Gson into the CONFIG_MODULE_ADS_TAG file, not OBJECT_DATA, so keys used
        // here and by setDataList don't overwrite each other.
        SharedPreferenceUtils.put(context, CONFIG_MODULE_ADS_TAG, key, new Gson().toJson(object));
    }

    /**
     * 获取对象
     *
     * @param context
     * @param key
     * @param clz
     * @param <T>
     */
    public static <T> T getObjectData(Context context, String key, Class<T> clz) {
        // An unset key reads as "", and Gson returns null for empty input, so callers get null
        // rather than a default object.
        String content = (String) SharedPreferenceUtils.get(context, CONFIG_MODULE_ADS_TAG, key, "");
        Gson gson = new Gson();
        return gson.fromJson(content, clz);
    }


    /**
     * 设置列表数据
     *
     * @param context
     * @param key
     * @param list
     * @param <T>
     */
    public static <T> void setDataList(Context context, String key, List<T> list) {
        // A null or empty list returns without writing, so an earlier list under the key stays and
        // cannot be emptied this way.
        if (null == list || list.size() <= 0) {
            return;
        }

        SharedPreferenceUtils.put(context, OBJECT_DATA, key, new Gson().toJson(list));
    }

    /**
     * 获取列表数据
     *
     * @param context
     * @param key
     * @param clz
     * @param <T>
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clz) {
        // The default is null. TextUtils.isEmpty treats null and "" alike, and both return the
        // fresh empty list.
        String json = (String) SharedPreferenceUtils.get(context, OBJECT_DATA, key, null);
        List<T> list = new ArrayList();
        if (TextUtils.isEmpty(json)) {
            return list;
        }

        try {
            Gson gson = new Gson();
            // Parses a generic array and converts each element to clz one by one, because List<T>
            // loses T at runtime and Gson cannot rebuild T from a List class alone.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存最后全屏视频广告请求时间
     */
    public void saveLastFullVideoRefreshTime(String source, String time) {
        // One key per source name in the refresh-time file, with times kept as strings.
        SharedPreferenceUtils.put(context, LAST_FULLVIDEO_REFRESH_TIME, source, time);
    }

    /**
     * 获取最后全屏视频广告请求时间
     */
    public String getLastFullVideoRefreshTime(String source) {
        // A source that has never been saved reads as "1".
        String time = (String) SharedPreferenceUtils.get(context, LAST_FULLVIDEO_REFRESH_TIME, source, "1");
        return time;
    }

    /**
     * 保存最后激励广告请求时间
     */
    public void saveLastRewardAdRefreshTime(String time) {
        // Stored in the same file as the per-source full-video times, under its own fixed key.
        SharedPreferenceUtils.put(context, LAST_FULLVIDEO_REFRESH_TIME, "last_rewardad_refresh_time", time);
    }

    /**
     * 获取最后激励广告请求时间
     */
    public String getLastRewardAdRefreshTime() {
        String time = (String) SharedPreferenceUtils.get(context, LAST_FULLVIDEO_REFRESH_TIME, "last_rewardad_refresh_time", "1");
        return time;
    }

    public void setAdFreeRewardVerifyTime(int time) {
        Log.e("lord-ting", "setAdFreeRewardVerifyTime time : " + time);
        // Ad-free values live in AD_FREE_CONFIG, which clear() leaves untouched.
        SharedPreferenceUtils.put(context, AD_FREE_CONFIG, "ad_free_reward_verify_time", time);
    }

    public int getAdFreeRewardVerifyTime() {
        return (int) SharedPreferenceUtils.get(context, AD_FREE_CONFIG, "ad_free_reward_verify_time", 0);
    }

    public void setAdFreeDividerTime(int time) {
        Log.e("lord-ting", "setAdFreeDividerTime : " + time);
        SharedPreferenceUtils.put(context, AD_FREE_CONFIG, "ad_free_divider_time", time);
    }

    public int getAdFreeDividerTime() {
        // Returns 1200 when unset. The setter stores an int, which this cast expects.
        return (int) SharedPreferenceUtils.get(context, AD_FREE_CONFIG, "ad_free_divider_time", 1200);
    }

    public void setSplashADIntervalTime(int intervalTime) {
        SharedPreferenceUtils.put(context, SETTINGS, "ad_splash_interval_time", intervalTime);
    }

    public int getSplashADIntervalTime() {
        // Returns 300 until setSplashADIntervalTime stores an int.
        return (int) SharedPreferenceUtils.get(context, SETTINGS, "ad_splash_interval_time", 300);
    }

    public void setPlayerType(String free) {
        SharedPreferenceUtils.put(context, SETTINGS, "player_type", free);
    }

    public String getPlayerType() {
        // Player type is a string that defaults to "0".
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "player_type", "0");
    }

    // 勾选了 忽略本次提示
    public void putConfigIgnoreHash(Context context, String bool) {
        // Uses the passed Context instead of the singleton's. Despite the parameter name, it
        // stores a string, and the getter returns "" when unset.
        SharedPreferenceUtils.put(context, SETTINGS, "update_ignore_hash", bool);
    }

    public String getConfigIgnoreHash(Context context) {
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "update_ignore_hash", "");
    }

    public void setPromoteUserId(String value) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "promote_userId", value);
    }

    public String getPromoteUserId() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "promote_userId", "");
    }

    /**
     * 设置是否是资讯模式
     */
    public void setInformationModel(boolean infoModel) {
        // Kept in the personal-center file, so clear() turns information mode back off.
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "isInformationModel", infoModel);
    }

    public boolean isInformationModel() {
        return (boolean) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "isInformationModel", false);
    }

    public void setPromoteUserName(String value) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "promote_username", value);
    }

    public String getpromote_UserName() {
        return (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "promote_username", "");
    }

    /**
     * 首页视频播放模式
     */
    public void setHomeVideoSource(int source) {
        SharedPreferenceUtils.put(context, APP_CONFIG, "homeVideoSource", source);
    }

    public int getHomeVideoSource() {
        Object videoSource = SharedPreferenceUtils.get(context, APP_CONFIG, "homeVideoSource", 0);
        // Returns 0 if SharedPreferenceUtils.get yields null. Otherwise the stored Integer is
        // unboxed.
        if (videoSource == null) {
            return 0;
        }

        return (int) videoSource;
    }

    /**
     * 当前首页选中的顶部Tab栏Id
     * @param tabId
     */
    public void setTabSelectedDefault(String tabId) {
        // An empty id is ignored and leaves the previous selection in place.
        if (TextUtils.isEmpty(tabId)) return;
        try {
            // Stored as an int so getTabSelectedDefault can cast it back. A non-numeric id such as
            // "news" throws NumberFormatException, which is caught and printed, and nothing is
            // written.
            SharedPreferenceUtils.put(context, APP_CONFIG, "tab_selected_default", Integer.parseInt(tabId));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public int getTabSelectedDefault(){
        Object tabSelectedDefault = SharedPreferenceUtils.get(context, APP_CONFIG, "tab_selected_default", 0);
        if (tabSelectedDefault == null) {
            return 0;
        }

        return (int) tabSelectedDefault;
    }

    public void setHomeSelectedDefault(String tabId) {
        try {
            // Stored as a string, unlike tab_selected_default, which holds an int.
            SharedPreferenceUtils.put(context, APP_CONFIG, "home_cate_id", tabId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getHomeSelectedDefault() {
        Object tabSelectedDefault = SharedPreferenceUtils.get(context, APP_CONFIG, "home_cate_id", "");
        // A null read becomes "", the same as an unset key.
        if (tabSelectedDefault == null) {
            return "";
        }

        return (String) tabSelectedDefault;
    }

    public void setConfigBaseDomain(String url) {
        SharedPreferenceUtils.put(context, SETTINGS, "config_base_domain", url);
    }

    public String getConfigBaseDomain() {
        // The built-in domain is returned until setConfigBaseDomain saves one. The key is in the
        // settings file, so clear() brings the default back.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "config_base_domain", "https://api.videohub.example");
    }

    public void setConfigBaseDoubleDomain(String url) {
        SharedPreferenceUtils.put(context, SETTINGS, "config_double_base_domain", url);
    }

    public String getConfigBaseDoubleDomain() {
        // Works the same way under its own key, with a separate built-in default.
        return (String) SharedPreferenceUtils.get(context, SETTINGS, "config_double_base_domain", "https://newapi.videohub.example");
    }
}
