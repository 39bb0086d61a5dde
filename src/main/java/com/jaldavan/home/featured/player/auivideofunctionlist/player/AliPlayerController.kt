/*
 * Hands out reusable video render views by play id from one queue. Each view it hands out moves to
 * the tail, so the head holds the view that has waited longest and is recycled first. init must
 * run before createPlayerView. The other methods look up a view by id, or send a setting or
 * command to every queued view.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.player

import android.content.Context
import com.aliyun.player.source.StsInfo
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerObserver
import java.util.LinkedList

class AliPlayerController : IPlayerController {

    /**
     * Order matters: createPlayerView recycles from the head, and recently used views sit at the
     * tail.
     */
    private val mPlayerDequeue = LinkedList<AliyunRenderView>()//播放队列

    /**
     *
     * 创建6个播放器
     */
    override fun init(context: Context) {
        //创建6个player
        for (index in 0 until 6) {
            // Views are only reordered, never dropped, so the queue holds six plus any views added
            // through addPlayerView.
            mPlayerDequeue.add(AliyunRenderView(context))
        }
    }

   override fun addPlayerView(renderView: AliyunRenderView?) {
        if (renderView == null) return
        mPlayerDequeue.addLast(renderView)
    }

   override fun createPlayerView(
        playId: Int,
        sharedPlayer: Boolean,
        reusePlayerView: AliyunRenderView?
    ): AliyunRenderView? {
        //通过playid从播放队列中获取AliyunRenderView,如果获取到并且为AutoPlayer的共享播放器,且服用,
        // 那么直接从队列交调用相应的播放器播放
        if (sharedPlayer) {
            // A shared view already bound to this id is returned without a reset.
            val follow = mPlayerDequeue.firstOrNull {
                it.getPlayerId() == playId
            }
            //移到队列末尾
            if (follow != null) {
                //播放队列和播放按顺序进行switch
                mPlayerDequeue.remove(follow)
                mPlayerDequeue.addLast(follow)
                return follow
            }
        }

        //如果队列中没有Auto播放器,那么从反服用的播放器中拿一个 看看 传入的是否相同
        if (reusePlayerView != null && playId == reusePlayerView.getPlayerId()) {
            return reusePlayerView
        }

        // 传入的是不共享的播放器,那么直接复用它
        if (reusePlayerView != null && !reusePlayerView.isSharedPlayer()) {
            //播放队列移除旧，加入到新的最后一个队列中进行排序
            mPlayerDequeue.remove(reusePlayerView)
            // A non-shared reuse view is returned whatever its id, moved to the tail so it is not
            // recycled soon.
            mPlayerDequeue.addLast(reusePlayerView)
            return reusePlayerView
        }
        //队列中已有该playId的播放器,先清除它的playId并重置
        val playView = mPlayerDequeue.firstOrNull {
            it.getPlayerId() == playId
        }
        // Any view still bound to this id is set to id 0 and reset, so a lookup by id can't find
        // it.
        if (playView != null) {
            playView.setPlayerId(0)
            playView.reset()
        }

        //取队列头的播放器,出队列再入队列 poll:删除读取第一个节点
        val pollFirst = mPlayerDequeue.pollFirst()
        // With views A to F, A is returned and the order becomes B to F, then A. pollFirst gives
        // null on an empty queue, so this throws if init never ran.
        mPlayerDequeue.addLast(pollFirst!!)
        return pollFirst

    }

    /**
     * Returns only the first match; several views can share id 0 after being unbound.
     */
    override fun getPlayerView(playId: Int): AliyunRenderView? = mPlayerDequeue.firstOrNull {
        it.getPlayerId() == playId
    }

    override fun getPlayerViewList(): List<AliyunRenderView?>? {
        // Copy, so later reordering does not change a list the caller is already holding.
        return mPlayerDequeue.toList()
    }

    override fun possibleStatPlaying(playerId: Int): Boolean {
        val follow = mPlayerDequeue.firstOrNull {
            it.getPlayerId() == playerId
        }
        // False when no view holds the id; otherwise the matching view decides.
        return follow != null && follow.possibleStatPlaying(playerId)
    }

    override fun start(playerId: Int) {
        // The id goes to every view, not only the one bound to it.
        mPlayerDequeue.forEach {
            it.start(playerId)
        }
    }

    override fun reseat(ignorePlayerId: Int) {
        mPlayerDequeue.forEach {
            if (it.getPlayerId() != ignorePlayerId) {
                it.reset()
            }
        }
    }

    override fun pause() {
        mPlayerDequeue.forEach {
            it.pause()
        }
    }

    override fun setSpeed(speed: Float) {
        mPlayerDequeue.forEach {
            it.setPlaySpeed(speed)
        }
    }

    override fun setRatio(playerId: Int, ratio: Float) {
        // Unlike the setters that reach every view, the ratio goes only to the first view bound to
        // playerId; with no match nothing happens.
        mPlayerDequeue.firstOrNull {
            it.getPlayerId() == playerId
        }?.apply {
            setRatio(ratio)
        }
    }

    override fun setLoopPlay(loop: Boolean) {
        mPlayerDequeue.forEach {
            it.openLoopPlay(loop)
        }
    }

    override fun setAutoPlay(play: Boolean) {
        mPlayerDequeue.forEach {
            it.openAutoPlay(play)
        }
    }

    override fun setStsInfo(stsInfo: StsInfo, expiration: String) {
        // Every view gets the credentials, so any view handed out later already holds them.
        mPlayerDequeue.forEach {
            it.setStsInfo(stsInfo, expiration)
        }
    }

    override fun addPlayerObserver(observer: PlayerObserver) {
        // Views added later through addPlayerView do not get observers registered before.
        mPlayerDequeue.forEach {
            it.addPlayerObserver(observer)
        }
    }

    override fun removePlayerObserver(observer: PlayerObserver) {
        mPlayerDequeue.forEach {
            it.removePlayerObserver()
        }
    }
}
