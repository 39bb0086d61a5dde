package com.jaldavan.common.global;

import com.jaldavan.base.utils.PreferencesManager;

/**
 * Addresses of the backend. The two API hosts come from the base-domain settings (server config
 * can change them); the rest are paths and pages on the first host.
 */
public class UrlConstant {
    public static String BASE_URL = PreferencesManager.getInstance().getConfigBaseDomain();
    public static String BASE_NEW_URL = PreferencesManager.getInstance().getConfigBaseDoubleDomain();

    /** 举报 (POST vid, type, cont) */
    public static final String JUBAO = "/api/user/report/add";
    /** 搜索结果（分页） */
    public static String SEARCH_DETAIL = BASE_URL + "/api/portal/opensearch/result";
    /** 搜索联想词 (GET word) */
    public static final String SEARCH_SUGGEST = "/api/portal/opensearch/suggest";
    /** 系统消息详情页 (?id=&user_id=) */
    public static String MSG_SYSTEM_DETAIL = BASE_URL + "/extend/msgDetail.html";
    /** 用户协议 */
    public static String USER_AGREEMENT = BASE_URL + "/user_file/agreement.html";
    /** 创作中心 */
    public static String USER_PUBLISH_CENTER = BASE_URL + "/extend/publishCenter.html";
    /** 注销协议 */
    public static String USER_REMOVE_COUNT_PROTOCAL = BASE_URL + "/user_file/removeAccount.html";
}
