package com.jaldavan.common.utils;

import com.zhouyou.http.utils.HttpUtil;

/**
 * The TK-Token request signature: MD5 of the URL's path, its sorted parameter values, the
 * timestamp and the shared key, as HttpUtil.getTTTTKKKK computes it from the URL alone.
 */
public class Validator {
    public static String getTTTTKKKK(long timestamp, String url) {
        return HttpUtil.getTTTTKKKK(timestamp, url, null);
    }
}
