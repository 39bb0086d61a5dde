/*
 * Declares the queues a player pool sorts render views into: playing, swap, prepared and idle.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player

import java.util.ArrayDeque
import java.util.concurrent.ArrayBlockingQueue

abstract class PlayerPool {
    companion object {
        const val TOTAL_SIZE = 6
        const val TOTAL_PREPARED_SIZE = 2


    }

    /**
     * Holds at most one view; the ArrayDeque sizes below are only starting capacities and can
     * grow.
     */
    private val playingDeque = ArrayBlockingQueue<AliyunRenderView>(1)
    private val swapDeque = ArrayDeque<AliyunRenderView>(TOTAL_PREPARED_SIZE)
    private val preparedDeque = ArrayDeque<AliyunRenderView>(TOTAL_PREPARED_SIZE)
    private val idleDeque = ArrayDeque<AliyunRenderView>(TOTAL_SIZE)

}
