/*
 * Public static, mutable cache and timing settings shared process-wide; readers see the last
 * assignment, and CACHE_FREE_STORAGE_SIZE starts at 0.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.utils;

public class GlobalSettings {

    public static boolean CACHE_IS_ENABLE = true; // 缓存是否开启，默认开启
    public static String CACHE_DIR = ""; // 缓存目录路径

    public static int CACHE_SIZE = 20480; // 缓存大小
    public static int CACHE_MEMORY_SIZE = 10; // 内存缓存大小

    public static int DURATION = 5000;
    public static int CACHE_EXPIRED_TIME = 7; // 缓存过期时间

    public static int CACHE_FREE_STORAGE_SIZE;

}
