/*
 * Appends URL-encoded key=value pairs from an ordered map to a base URL, picking the separator
 * from what the base already holds. Map order is kept and blank entries are dropped; null comes
 * back for an empty map or base, or when encoding throws.
 */
package com.jaldavan.common.builder;

import android.text.TextUtils;

import com.jaldavan.base.utils.BaseTypeUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class ParameterBuilder {
    private static final String ENCODING = "utf-8";

    /**
     * 解析参数
     * 在通用请求url后面加上公共参数
     *
     * */
    public static String getQueryUrlNoGenlang(LinkedHashMap<String, String> parameters, String urlBegin) {
        if (!BaseTypeUtils.isMapEmpty(parameters) && !TextUtils.isEmpty(urlBegin)) {
            StringBuilder query = new StringBuilder();
            StringBuilder querystring = new StringBuilder();
            String url;
            try {
                // A base ending in ? needs no separator; one already holding ? gets &, so
                // a.com/x?p=1 becomes a.com/x?p=1&k=v, and a bare path gets ?.
                if (!urlBegin.endsWith("?")) {
                    if (urlBegin.contains("?")) {
                        query.append("&");
                    } else {
                        query.append("?");
                    }
                }
                Set<String> keys = parameters.keySet();
                for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
                    String paramKey = iterator.next();
                    String paramValue = parameters.get(paramKey);

                    // Trimming comes after the emptiness check, so a value of only spaces is kept
                    // and encoded as empty, giving k=.
                    if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
                        paramKey = paramKey.trim();
                        paramValue = paramValue.trim();
                    } else {
                        continue;
                    }

                    query.append(URLEncoder.encode(paramKey, ENCODING))
                            .append("=")
                            .append(URLEncoder.encode(paramValue, ENCODING));
                    query.append("&");
                }

                url = query.toString();
                // Cuts the trailing & or, when every entry was skipped, the lone separator,
                // returning just the base; url is empty only for a base ending in ? with no usable
                // entry.
                if (!TextUtils.isEmpty(url)) {
                    querystring.append(urlBegin)
                            .append(url.substring(0, url.length() - 1));
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return querystring.toString();
        }

        return null;
    }
}
