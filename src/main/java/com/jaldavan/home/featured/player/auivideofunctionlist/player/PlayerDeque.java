/*
 * Wraps a private ArrayDeque of AliyunRenderView, created with the caller's initial capacity,
 * which the deque grows beyond as needed.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player;

import java.util.ArrayDeque;

/**
 * 播控器队列
 */
class PlayerDeque {
    private final ArrayDeque<AliyunRenderView> mDequeue;

    public PlayerDeque(int initialCapacity) {
        mDequeue = new ArrayDeque<>(initialCapacity);
    }
}
