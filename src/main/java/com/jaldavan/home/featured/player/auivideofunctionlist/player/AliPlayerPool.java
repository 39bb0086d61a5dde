/*
 * Keeps one eagerly created instance alongside static, initially empty deques of AliyunRenderView,
 * three string tags and two public flags; every deque and flag is static, so all callers share
 * them.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player;

import java.util.ArrayDeque;

public class AliPlayerPool {
    /**
     * Only an initial deque capacity: ArrayDeque grows past it, so it does not cap a deque.
     */
    public static final int TOTAL_SIZE = 8;
    public static final String PLAYER_FEATURED = "home_featured";
    public static final String PLAYER_FEATURED_COLLECT = "home_featured_collect";
    public static final String PLAYER_COLLECT_DETAILS = "Featured_Collect_Details";
    private static final AliPlayerPool instance = new AliPlayerPool();
    private static final ArrayDeque<AliyunRenderView> mDequeue = new ArrayDeque<>(TOTAL_SIZE);
    // 用于详情页
    private static final ArrayDeque<AliyunRenderView> mDetailsDequeue = new ArrayDeque<>(TOTAL_SIZE);
    // 用于收藏 详情页
    private static final ArrayDeque<AliyunRenderView> mCollectDetailsDequeue = new ArrayDeque<>(TOTAL_SIZE);
    // 用于交换缓存 播放
    private static final ArrayDeque<AliyunRenderView> swapDeque = new ArrayDeque<>(2);
    /**
     * Per-instance, unlike the static deques.
     */
    private OnRenderViewChange onRenderViewChange;
    public static boolean useDetails = false;
    public static boolean useCollectDetails = false;

    public interface OnRenderViewChange {
        void onViewChange(AliyunRenderView renderView);
    }

    public static AliPlayerPool getInstance() {
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the pool.
     */
    private AliPlayerPool() {
    }
}
