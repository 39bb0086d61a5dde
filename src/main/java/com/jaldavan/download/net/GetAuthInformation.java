/*
 * Makes two independent GET requests, one for a play credential and one for an STS credential,
 * both with caching turned off. Each parses the response string with GsonUtils. The listener
 * passed in then receives either the success callback with the parsed data object or the error
 * callback with a message. The class keeps no state of its own, so one instance can serve both
 * requests.
 */
package com.jaldavan.download.net;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.libDownload.bean.AliyunPlayAuth;
import com.jaldavan.libDownload.bean.AliyunSts;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Asks the backend for a fresh play credential (PlayAuth) or STS credential when a download's has
 * expired.
 */
public class GetAuthInformation {

    public void getVideoPlayAuthInfo(OnGetPlayAuthInfoListener listener) {
        // NO_CACHE makes every call reach the server, so an expired credential is never replayed
        // from cache.
        EasyHttp.get("/api/user/aliyun_video/getvideoplayauth").cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                listener.onGetPlayAuthError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                AliyunPlayAuth playAuth = GsonUtils.fromLocalJson(response, AliyunPlayAuth.class);
                // An unparsable response makes playAuth null, and the raw response text becomes
                // the error. A parsed answer without data passes on the server's msg instead.
                if (playAuth == null || playAuth.getData() == null) {
                    listener.onGetPlayAuthError(playAuth == null ? response : playAuth.getMsg());
                } else {
                    listener.onGetPlayAuthSuccess(playAuth.getData());
                }
            }
        });
    }

    public void getVideoPlayStsInfo(OnGetStsInfoListener listener) {
        EasyHttp.get("/api/user/aliyun_video/getVideoStsAuth").cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                listener.onGetStsError(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                AliyunSts sts = GsonUtils.fromLocalJson(response, AliyunSts.class);
                if (sts == null || sts.getData() == null) {
                    // Both failure cases here pass on the raw response, unlike the play-auth path,
                    // which passes msg when the bean parses.
                    listener.onGetStsError(response);
                } else {
                    listener.onGetStsSuccess(sts.getData());
                }
            }
        });
    }

    /**
     * Implemented by the caller of getVideoPlayAuthInfo to receive its result.
     */
    public interface OnGetPlayAuthInfoListener {
        void onGetPlayAuthError(String errorMsg);

        void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean playAuthBean);
    }

    /**
     * Implemented by the caller of getVideoPlayStsInfo to receive its result.
     */
    public interface OnGetStsInfoListener {
        void onGetStsError(String errorMsg);

        void onGetStsSuccess(AliyunSts.StsBean stsBean);
    }
}
