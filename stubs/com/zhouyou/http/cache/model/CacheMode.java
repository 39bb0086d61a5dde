package com.zhouyou.http.cache.model;

/**
 * Stand-in for RxEasyHttp's CacheMode (not served): the only mode the app uses is NO_CACHE, the
 * default, so every answer comes from the network.
 */
public enum CacheMode {
    NO_CACHE
}
