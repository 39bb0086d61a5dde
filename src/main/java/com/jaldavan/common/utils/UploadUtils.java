/*
 * Uploads one local image file to a remote image host as a signed multipart POST and reports the
 * result to an optional UploadResultListener. The request carries an id, a timestamp in seconds
 * and an MD5 signature built from the id, token and that same timestamp. The asynchronous response
 * is parsed as JSON into a FileUploadBean, and its err code decides whether the returned URL or an
 * empty string goes to the listener.
 */
package com.jaldavan.common.utils;

import android.util.Log;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.FileUploadBean;
import com.jaldavan.common.services.listener.UploadResultListener;
import com.norvonix.ads.utils.MD5;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadUtils {

    public static void uploadImage(String uelocalImg, UploadResultListener listener) {
        List<File> files = new ArrayList<>();
        files.add(new File(uelocalImg));
        String requestPath = " https://api.superbed.cn/upload";
        // The timestamp is computed once because the same value must appear both inside the signed
        // string and in the ts parameter; if they differ, the signature no longer matches the
        // request.
        long ts = System.currentTimeMillis() / 1000;
        // sign = MD5("<id>-<token>-<timestamp>")
        String token = "YOUR_SUPERBED_ID-YOUR_SUPERBED_TOKEN-" + ts;
        String sign = MD5.encode(token);
        ((PostRequest) ((PostRequest) EasyHttp.post(requestPath).params("id", "YOUR_SUPERBED_ID")
                .params("ts", ts + "")
                .params("sign", sign))
                .addFileParams("file", files, null))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("onError", "msg" + e.toString());
                        // On a transport or HTTP error the listener gets an empty URL.
                        if (listener != null) {
                            listener.onUploadResult(true,"");
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("onSuccess", s);
                        FileUploadBean fileUploadBean = GsonUtils.fromLocalJson(s, FileUploadBean.class);
                        // A body that fails to parse, or any non-zero err, counts as failure. The
                        // server message is toasted only when a bean was parsed, and the listener
                        // gets an empty URL.
                        if (fileUploadBean == null || fileUploadBean.getErr()!=0){
                            if (fileUploadBean!=null){
                                ToastUtil.show(fileUploadBean.getMsg());
                            }
                            if (listener != null) {
                                listener.onUploadResult(true,"");
                            }
                           return;
                        }
                        if (listener != null) {
                            // This is the only path that hands the returned URL to the listener.
                            listener.onUploadResult(true,fileUploadBean.getUrl());
                        }

                    }
                });
    }
}
