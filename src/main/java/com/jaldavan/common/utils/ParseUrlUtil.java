/*
 * Resolves a playable video address in two network hops: a parser service returns a target address
 * and optional play headers, then that target is fetched and its JSON gives the final URL.
 * getRealPlayUrl starts the chain and getUrl finishes it. A failure in the second hop restarts the
 * chain once by raising retryNum from 0 to 1. Results arrive through GetUrlListener, and two
 * static checks classify a source code.
 */
package com.jaldavan.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.ParseURLBean;
import com.jeffmony.downloader.utils.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.util.Map;

public class ParseUrlUtil {

    /**
     * null signals failure; the original URL comes back when the parser returned no data.
     */
    public interface GetUrlListener {
        void parseUrl(String url);
    }

    /**
     * retryNum also gates the retry in getUrl: only values below 1 allow another pass, so 0 gives
     * one retry and 1 gives none.
     */
    public static void getRealPlayUrl(String url, int retryNum, GetUrlListener listener) {
        HttpHeaders headers = new HttpHeaders();
        // setUserAgent is static, so it sets a shared user agent rather than a field of the empty
        // headers object built above.
        HttpHeaders.setUserAgent("Dalvik/2.1.0");
        EasyHttp.get("https://parser.example/api.php/provide/parserUrl")
                .headers(headers)
                .removeHeader("version")
                .params("url", url)
                .params("retryNum", retryNum + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("parseUrl", "msg" + e.toString());
                        if (listener != null) {
                            listener.parseUrl(null);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.w("parseUrl", "parseUrl：" + data);
                        ParseURLBean beans = GsonUtils.fromLocalJson(data, ParseURLBean.class);
                        // A body that fails to decode or lacks a data block returns the original
                        // url unchanged; a parser error instead yields null and is never retried.
                        if (beans != null && beans.getData() != null) {
                            if (listener != null) {
                                getUrl(beans.getData().getUrl(), beans.getData().getPlayHeader(), url, retryNum, listener);
                            }
                        } else {
                            if (listener != null) {
                                listener.parseUrl(url);
                            }
                        }
                    }
                });
    }

    /**
     * orignUrl and retryNum are carried along so a failure here can restart getRealPlayUrl from
     * the page URL rather than the intermediate target.
     */
    private static void getUrl(String url, Map<String, String> playHeader, String orignUrl, int retryNum, GetUrlListener listener) {
        HttpHeaders headers = new HttpHeaders();
        // Parser-supplied headers are copied one by one into this request; without them the stored
        // player user agent is set through the static setter instead.
        if (playHeader != null) {
            for (Map.Entry<String, String> stringStringEntry : playHeader.entrySet()) {
                headers.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        } else {
            HttpHeaders.setUserAgent(PreferencesManager.getInstance().getPlayerUA());
        }
        EasyHttp.get(url)
                .headers(headers)
                .removeHeader("version")
                .removeHeader("pcode")
                .removeHeader("XX-Device-Type")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.w("parseUrl", "msg" + e.toString());
                        // With retryNum 0 an error restarts from the parser at 1; on that second
                        // pass the same error delivers null.
                        if (retryNum < 1) {
                            getRealPlayUrl(orignUrl, retryNum + 1, listener);
                        } else {
                            if (listener != null) {
                                listener.parseUrl(null);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.w("parseUrl", data);
                        ParseURLBean.ParseUrlDataBean bean = GsonUtils.fromLocalJson(data, ParseURLBean.ParseUrlDataBean.class);
                        String rotateUrl = "";
                        if (bean != null) {
                            rotateUrl = bean.getUrl();
                            if (!TextUtils.isEmpty(rotateUrl) && rotateUrl.startsWith("//")) {
                                rotateUrl = "http:" + rotateUrl;
                            }
                        }
                        // A missing bean or url takes the one retry; at retryNum 1 the listener
                        // gets the empty value as it is, either null or "".
                        if ((bean == null || TextUtils.isEmpty(rotateUrl)) && retryNum < 1) {
                            getRealPlayUrl(orignUrl, retryNum + 1, listener);
                        } else {
                            if (listener != null) {
                                listener.parseUrl(rotateUrl);
                            }
                        }
                    }
                });
    }

    /**
     * 是否需去官网解析播放
     *
     * @return true 是  false 不是
     */
    public static boolean isOfficialSource(String playUrl, String mSouceCode) {
        // An empty play URL is never official, whatever the source code.
        if (TextUtils.isEmpty(playUrl)) {
            return false;
        }
        //需要解析的第三方视频源
        Boolean aBoolean = !TextUtils.isEmpty(mSouceCode)
                && (mSouceCode.equals("qq")
                || mSouceCode.equals("qiyi")
                || mSouceCode.equals("youku")
                || mSouceCode.equals("mgtv")
                || mSouceCode.equals("pptv")
                || mSouceCode.equals("letv")
                || mSouceCode.equals("wasu")
                || mSouceCode.equals("sohu")
                || mSouceCode.equals("cntv")
                || mSouceCode.equals("bilibili")
                || mSouceCode.equals("migu")
                || mSouceCode.equals("xigua")
                || mSouceCode.equals("official")
        );

        //官网地址结尾是html，或者是需要解析官网的播放源
        if (playUrl.endsWith("html") || aBoolean) {
            // Either test suffices: a URL ending in "html" with a null code returns true, as does
            // any non-empty URL with one of the thirteen listed codes.
            return true;
        }

        return false;
    }

    /**
     * 是否为阿里云视频源
     */
    public static boolean isAlivc(String mSouceCode) {
        // Calling equals on the constant makes a null code return false instead of throwing.
        return "alivc".equals(mSouceCode);
    }

}
