package com.zhouyou.http.callback;

/** Stand-in for RxEasyHttp's SimpleCallBack (not served): the callback the app implements. */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
