package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Stand-in for RxEasyHttp's CallBack (not served): gets the answer, or the error, of one request
 * on the main thread. T is String for the raw body, any other type is parsed with Gson.
 */
public abstract class CallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
