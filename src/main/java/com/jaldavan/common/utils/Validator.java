package com.jaldavan.common.utils;

import com.zhouyou.http.utils.HttpUtil;

/**
 * The TK-Token request signature: MD5 of the URL's path, its sorted parameter values, the
 * timestamp and the shared key, as HttpUtil.getTkToken computes it from the URL alone.
 */
public class Validator {
    public static String getTkToken(long timestamp, String url) {
        return HttpUtil.getTkToken(timestamp, url, null);
    }
}
