/*
 * Hosts a vertical, page-by-page video feed and makes sure only the item on screen plays, through
 * a shared IPlayerController that it also observes for player events. initPlayer must run before
 * the adapter is built, because the adapter receives that controller. Page selection pauses every
 * other player, copies speed and duration data, then calls startPlay. startPlay checks, in order,
 * for an ad item, on-screen position, the controller's permission and the fragment's resume flag;
 * lastPlayId remembers a play that was put off so visibleItemPlayStart can retry it. Player
 * callbacks (prepared, surface ready, state change, completion, error) retry playback, report
 * history, or scroll on to the next item.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.StsInfo
import com.jaldavan.common.utils.PlayHistoryUtils
import com.jaldavan.home.featured.FeedBackManager
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView
import com.jaldavan.home.featured.player.auivideofunctionlist.player.IPlayerController
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListView
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListViewType
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListAdapter
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListDiffCallback
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListViewHolder
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnPlayAuthListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnPlayEventListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerObserver
import com.google.gson.Gson

/**
 * Receives player callbacks as a PlayerObserver and ignores any event whose playId is not in the
 * list while the view is hidden.
 */
class AUIVideoFunctionListView : AUIVideoListView, PlayerObserver {

    /**
     * 最后一次播放的视频ID
     */
    var lastPlayId = 0
        /**
         * Written only by startPlay, including when an ad item is selected or the fragment is
         * paused; 0 means no play has been recorded, and visibleItemPlayStart then does nothing.
         */
        private set

    /**
     * Keeps the fragment-resume flag that startPlay checks, a copy of the sources passed to
     * loadSources and addSources, the selected page, and seek handling.
     */
    private val mController: AUIVideoFunctionListController = AUIVideoFunctionListController()

    private var onPlayAuthListener: OnPlayAuthListener? = null

    private var onPlayEventListener: OnPlayEventListener? = null

    /**
     * When true, resetPlayerSet sets every player that is not shown back to speed 1.0 and writes
     * 1.0 into that item's VideoInfo, so the speed does not carry over when the item returns.
     */
    private var mAutoResetSpeed = false

    /**
     * 是否自动播放下一个
     */
    private var mAutoPlayNext: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getViewType(): AUIVideoListViewType {
        return AUIVideoListViewType.FUNCTION_LIST
    }

    override fun initView(context: Context) {
        super.initView(context)
    }

    //region -------------------------------业务接口--------------------------------------
    private var playerController: IPlayerController? = null

    /**
     * 设置播放器管理器
     */
    fun initPlayer(controller: IPlayerController) {
        // initAUIVideoListAdapter reads playerController with !!, so building the adapter before
        // this call throws a NullPointerException.
        playerController = controller
        // After this, the controller's players send their events to the callbacks below; destroy
        // removes the registration.
        playerController?.addPlayerObserver(this)
    }

    override fun initLayoutManager(): AUIVideoFunctionListLayoutManager {
        //预解析下一个视频
        val manager = AUIVideoFunctionListLayoutManager(context, RecyclerView.VERTICAL, false)
        manager.setItemPrefetchEnabled(true)
        manager.setPreloadItemCount(1)
        return manager
    }

    override fun initAUIVideoListAdapter(context: Context): AUIVideoListAdapter {
        val adapter = AUIVideoListAdapter(AUIVideoListDiffCallback())
        // The adapter gets the same controller, so list items and this view use the same players.
        adapter.setPlayerController(playerController!!)
        // The view's tag is passed only if it is a String; any other tag becomes null.
        adapter.setTag(tag as? String)
        return adapter
    }

    //region -------------------------------视频资源接口--------------------------------------

    override fun loadSources(videoBeanList: List<VideoInfo>, infoId: Int) {
        super.loadSources(videoBeanList, infoId)
        // The base class handles the list first, then mController gets the same list so its copy
        // stays in step.
        mController.loadSources(videoBeanList)
    }

    override fun addSources(videoBeanList: List<VideoInfo>) {
        super.addSources(videoBeanList)
        mController.addSource(videoBeanList)
    }

    override fun installSource(addPosition: Int, videoInfo: VideoInfo) {
        super.installSource(addPosition, videoInfo)
    }

    override fun clearSources() {
        super.clearSources()
    }

    //endregion

    //region -------------------------------公共接口--------------------------------------

    override fun playPause() {
        // Only pauses; startPlay calls this just before start so the player that was running stops
        // first.
        playerController?.pause()
    }

    fun clickEnabled(enable: Boolean) {
        if (enable) {
            // clickEnabled() reads this back: GONE means clicks are enabled and VISIBLE means they
            // are not.
            unClickView.visibility = View.GONE
        } else {
            unClickView.visibility = View.VISIBLE
        }
    }

    fun clickEnabled(): Boolean {
        return unClickView.visibility == View.GONE
    }

    override fun visibleItemPlayStart() {
        PlayerLog.logI(TAG, "->visibleItemPlayStart lastPlayId=$lastPlayId")
        // Zero means nothing was selected or put off, so there is nothing to resume.
        if (lastPlayId == 0) {
            return
        }
        startPlay(lastPlayId)
    }

    fun onFragmentResume() {
        // While this flag is false, startPlay stores lastPlayId and returns instead of starting,
        // so playback can resume later through visibleItemPlayStart.
        mController.setFragmentResume(true)
    }

    fun onFragmentPause() {
        mController.setFragmentResume(false)
    }

    fun setPreloadCount(count: Int) {

    }

    override fun openLoopPlay(openLoop: Boolean) {
        playerController?.setLoopPlay(openLoop)
    }

    override fun openAutoPlay(autoPlay: Boolean) {

    }

    /**
     * STS临时凭证
     */
    override fun setStsInfo(stsInfo: StsInfo?, expiration: String?) {
        PlayerLog.logI(TAG, "setStsInfo expiration=$expiration")
        playerController?.setStsInfo(stsInfo, expiration)
    }

    /**
     * 设置播放完成后自动播放下一个
     */
    override fun autoPlayNext(autoPlayNext: Boolean) {
        // Read in onCompletion: false reports the finished item to the listener, true scrolls to
        // the next one.
        mAutoPlayNext = autoPlayNext
    }

    /**
     * 切换视频时，播放器速度改变是否自动设置为原来的速度
     */
    fun setAutoResetSpeed(value: Boolean) {
        mAutoResetSpeed = value
    }

    override fun reseat() {
        // Passes 0, unlike destroy, which passes the id of the shared-player item.
        playerController?.reseat(0)
    }

    override fun destroy() {
        var shareId = 0
        // Takes the first item marked as shared-player data; if there is none, shareId stays 0.
        dataList.firstOrNull { it.isSharedPlayerData }?.let { shareId = it.playId }
        playerController?.reseat(shareId)
        // Removed after the reseat, so no later player events reach this view.
        playerController?.removePlayerObserver(this)
    }

    //region ------------------页面状态-----------------------------
    /**
     * 页面隐藏
     */
    override fun onPageRelease(position: Int) {
        super.onPageRelease(position)
    }

    /**
     * 页面隐藏了一半
     */
    override fun onPageHideHalf(position: Int) {
        super.onPageHideHalf(position)
        PlayerLog.logI(TAG, "AUIVideoFunctionListView->onPageHideHalf position=$position")
        // Prefers the VideoInfo bound to the ViewHolder and falls back to dataList when the holder
        // is gone.
        var videoInfo = getViewHolderByPosition(position)?.getVideoInfo()
        if (videoInfo == null) {
            videoInfo = dataList.getOrNull(position)
        }
        if(videoInfo != null) {
            // Progress above 0 is reported once and then set to 0, so the next report starts
            // fresh; with progress 0 and a player in completion, progress is set to the full
            // duration first (duration 30000 gives progress 30000).
            if(videoInfo.progress > 0) {
                onPlayEventListener?.onPlay(videoInfo)
                videoInfo.progress = 0
            } else if(playerController?.getPlayerView(videoInfo.playId)?.playState() == IPlayer.completion) {
                //刚好播放完成
                videoInfo.progress = videoInfo.duration
                onPlayEventListener?.onPlay(videoInfo)
            }

        }
    }

    /**
     * 选中条目，ViewHolder完成显示时回调
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val videoInfo = dataList.getOrNull(position)
        // Only non-ad items (adId null or empty) take their duration from the player; both
        // branches report exposure to the listener.
        if (videoInfo?.adId.isNullOrEmpty()) {
            val player = getPlayer(position)
            // The player's Long duration is cut to Int; 0 means no player or no duration yet, and
            // the stored value is then left as it is.
            val duration = player?.duration?.toInt() ?: 0
            // The item is refreshed only when the value changed; for example, player 15000 against
            // stored 0 stores 15000 and calls notifyItemChanged.
            if (duration != 0 && duration != videoInfo?.duration) {
                videoInfo?.let {
                    it.duration = duration
                    notifyItemChanged(position)
                }
            }
            videoInfo?.let {
                onPlayEventListener?.onExposure(it, position)
            }
        } else {
            videoInfo?.let {
                onPlayEventListener?.onExposure(it, position)
            }
        }
        mController.onPageSelected(position)

        // With no data at this position, playId becomes 0 and the speed defaults to 1.0.
        val playId = videoInfo?.playId ?: 0
        val adId = videoInfo?.adId
        val playSpeed = videoInfo?.playSpeed ?: 1.0f
        PlayerLog.logI(
            TAG,
            "->onPageSelected ViewHolder可见 position=${position} playId=$playId adId=$adId playSpeed=$playSpeed"
        )
        // The chosen item's saved speed is applied first; resetPlayerSet then pauses all other
        // players, and only after that does startPlay run.
        playerController?.getPlayerView(playId)?.setPlaySpeed(playSpeed)
        resetPlayerSet(playId)
        startPlay(playId)
    }

    private fun resetPlayerSet(showPlayId: Int) {
        playerController?.getPlayerViewList()?.forEach {
            // Every player except the one being shown is paused, even those that were not playing.
            if (it.playerId != showPlayId) {
                it?.pause()
                if (mAutoResetSpeed) {
                    it.setPlaySpeed(1.0f)
                    getPlayerData(it.playerId)?.playSpeed = 1.0f
                }
            }
        }
    }

    //endregion

    /**
     * 刷新指定ViewHolder
     */
    fun notifyItemChanged(position: Int) {
        kotlin.runCatching {
            // The refresh is skipped, not queued, while the list scrolls or computes layout,
            // because RecyclerView rejects notify calls during layout; runCatching logs any other
            // failure.
            if (mRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout) {
                PlayerLog.logI(TAG, "->notifyItemChanged 刷新 position=$position")
                // Positions outside the adapter range are ignored.
                if (position >= 0 && position < mAUIVideoListAdapter.itemCount) {
                    mAUIVideoListAdapter.notifyItemChanged(position)
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 刷新数据
     */
    fun notifyDataSetChanged() {
        kotlin.runCatching {
            if (mRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout) {
                mAUIVideoListAdapter.notifyDataSetChanged()
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun getPlayer(position: Int): AliyunRenderView? {
        val videoInfo = dataList.getOrNull(position) ?: return null
        return getPlayer(videoInfo)
    }

    private fun getPlayerData(playId: Int): VideoInfo? {
        // Finds the first item with this playId; returns null if none.
        return dataList.firstOrNull { it.playId == playId }
    }

    private fun getPlayer(videoInfo: VideoInfo): AliyunRenderView? {
        return playerController?.getPlayerView(videoInfo.playId)
    }

    /**
     * 开始播放
     */
    private fun startPlay(playId: Int) {
        if (playerController == null) {
            return
        }
        // Nothing happens if the playId is not in the list.
        val videoInfo = findVideoInfo(playId) ?: return
        val adId = videoInfo.adId
        // Ad items only record lastPlayId; the player is never started for them.
        if (!adId.isNullOrEmpty()) {
            lastPlayId = videoInfo.playId
            PlayerLog.logW(TAG, "AUIVideoFunctionListView->startPlay 开始播放广告")
            return
        }
        // If the item is not the first visible one, the view returns without updating lastPlayId.
        if (!playerViewVisible(playId)) {
            PlayerLog.logW(
                TAG,
                "AUIVideoFunctionListView->startPlay 尝试开始播放 视图没有显示 playId=${videoInfo.userData}"
            )
            return
        }
        var canPlay = playerController?.possibleStatPlaying(playId)
        PlayerLog.logW(
            TAG,
            "AUIVideoFunctionListView->startPlay 尝试开始播放 playId=${videoInfo.userData} canPlay=${canPlay == true}"
        )
        // A null result (no controller) counts the same as false.
        if (canPlay != true) {
            return
        }
        // The player is allowed to play but the fragment is paused, so the id is saved for
        // visibleItemPlayStart.
        if (!mController.getFragmentResume()) {
            PlayerLog.logW(
                TAG,
                "AUIVideoFunctionListView->startPlay 尝试开始播放 页面没有显示 playId=${videoInfo.userData} "
            )
            lastPlayId = videoInfo.playId
            return
        }
        PlayerLog.logW(
            TAG,
            "AUIVideoFunctionListView->startPlay 开始播放 playId=${videoInfo.userData}"
        )
        lastPlayId = videoInfo.playId
        playPause()
        // Pause, aspect ratio and start run in this order, so the old player stops before the new
        // one is resized and started.
        playerController?.setRatio(videoInfo.playId, videoInfo.ratio)
        playerController?.start(videoInfo.playId)
    }

    /**
     * 视图是否显示
     */
    private fun playerViewVisible(playerId: Int): Boolean {
        val visiblePosition = findFirstVisibleItemPosition()
        val playerPosition = findVideoInfoPosition(playerId)
        PlayerLog.logW(
            TAG,
            "AUIVideoFunctionListView->playerViewVisible 播放器是否显示 " +
                    "visiblePosition=$visiblePosition " +
                    "playerPosition=$playerPosition"
        )
        // No visible item means nothing is showing; returning early also stops a not-found
        // position of -1 from matching.
        if (visiblePosition == -1) {
            return false
        }
        // Only the first visible position counts; for example, first visible 3 with the item at 3
        // gives true, and with the item at 4 gives false.
        return visiblePosition == playerPosition
    }

    /**
     * 播放器和视图绑定
     */
    fun bindRenderView(renderView: AliyunRenderView) {
        val position = findFirstVisibleItemPosition()
        PlayerLog.logI(
            TAG, "AUIVideoFunctionListView" +
                    "->bindRenderView itemPosition=${position} userData=${renderView.userData()} " +
                    "renderView.playerId=${renderView.playerId}"
        )
        // Binds to the holder at the first visible position, whatever the render view's playerId;
        // with no holder, nothing is bound.
        val holder = getViewHolderByPosition(position)
        holder?.bindRenderView(renderView)
    }

    /**
     * 获取当前可见的视图
     */
    fun getVisibilityViewHolder(): AUIVideoListViewHolder? {
        val position = findFirstVisibleItemPosition()
        return getViewHolderByPosition(position)
    }

    fun getViewHolder(position: Int): AUIVideoListViewHolder? {
        return getViewHolderByPosition(position)
    }

    fun setPlayAuthListener(onPlayAuthListener: OnPlayAuthListener?) {
        this.onPlayAuthListener = onPlayAuthListener
    }

    fun setPlayEventListener(listener: OnPlayEventListener?) {
        onPlayEventListener = listener
    }

    //region ------------------播放回调-----------------------------

    override fun onRenderingStart(playId: Int, duration: Long) {

    }

    override fun onSeek(position: Int, seekPosition: Long) {
        super.onSeek(position, seekPosition)
        // The seek is forwarded only if a ViewHolder exists at that position.
        getViewHolderByPosition(position)?.let {
            mController.seekTo(seekPosition, it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 播放下一个内容
     */
    private fun moveToNext(playId: Int) {
        var visiblePosition = findFirstVisibleItemPosition()
        // With nothing visible, the finished item's own position is used instead.
        if (visiblePosition == -1) {
            visiblePosition = findVideoInfoPosition(playId)
        }
        PlayerLog.logI(TAG, "->moveToNext 播放器下一个 position=$visiblePosition")
        if (visiblePosition == -1) {
            return
        }
        val nextPosition = visiblePosition + 1
        // On the last item no scroll happens; for example, visible 4 with itemCount 5 gives
        // nextPosition 5, which is not below 5.
        if (nextPosition < mAUIVideoListAdapter.itemCount) {
            mRecyclerView.smoothScrollToPosition(nextPosition)
        }
        //回到一开始
        getPlayer(visiblePosition)?.seekTo(0)
    }

    override fun onPrepared(playId: Int, duration: Long) {
        // The event is dropped only when the playId is unknown and the view is hidden; either
        // condition alone lets it through.
        if (!contains(playId) && visibility != View.VISIBLE) {
            return
        }
        val videoInfo = findVideoInfo(playId)
        PlayerLog.logI(
            TAG,
            "->onPrepared 视频缓存完成 playId=$playId videoInfo=${videoInfo?.userData}"
        )
        // Each readiness callback retries startPlay, and startPlay checks visibility, permission
        // and fragment state again, so whichever event comes last can start playback.
        startPlay(playId)
    }

    override fun onSurfaceAvailable(playId: Int) {
        // Same guard as onPrepared.
        if (!contains(playId) && visibility != View.VISIBLE) {
            return
        }
        val videoInfo = findVideoInfo(playId)
        PlayerLog.logI(
            TAG,
            "->onSurfaceAvailable 视图准备完成 playId=$playId videoInfo=${videoInfo?.userData}"
        )
        startPlay(playId)
    }

    override fun onPlayStateChanged(
        aliPlayer: AliPlayer,
        playId: Int,
        isPaused: Boolean,
        playerState: Int
    ) {
        if (!contains(playId) && visibility != View.VISIBLE) {
            return
        }
        val visiblePosition = findFirstVisibleItemPosition()
        // With no visible item the state change is logged and ignored.
        if (visiblePosition == -1) {
            PlayerLog.logE(
                TAG, "->onPlayStateChanged playId=$playId " +
                        "visiblePosition=$visiblePosition"
            )
            return
        }
        // A player that starts while its item is not the visible page is paused right away through
        // the AliPlayer it came with.
        if (!playerViewVisible(playId)) {
            if (playerState == IPlayer.started) {
                PlayerLog.logW(
                    TAG,
                    "->onPlayStateChanged 播放器没有显示 暂停播放 visiblePosition=$visiblePosition playId=$playId"
                )
                aliPlayer.pause()
            } else {
                PlayerLog.logW(
                    TAG, "->onPlayStateChanged 播放器没有显示 " +
                            "visiblePosition=$visiblePosition playerState=$playerState playId=$playId"
                )
            }
            return
        }
        // This runs on every change to started, so resuming after a pause reports feedback,
        // statistics and the play record again.
        if (playerState == IPlayer.started) {
            val playerPosition = findVideoInfoPosition(playId)
            val playData = dataList.getOrNull(playerPosition) ?: return
            PlayerLog.logD(
                this::class.java,
                "onPlayStateChanged visiblePosition=$visiblePosition playData=$playData"
            )
            //FeedBack
            FeedBackManager.startPlay(playData.infoId)
            //播放统计
            PlayHistoryUtils.submitvvPlayStatistic(playData.infoId.toString())
            //本地缓存播放记录
            if (playData.isFromIdian){
                // Items from this source save a local record with progress, duration and cover;
                // all other items submit a record with progress 0.
                PlayHistoryUtils.saveLocalPlayRecord(playData.infoId.toString(), playData.title, playData.collectId.toString(), playData.progress.toLong(), playData.duration.toLong(), playData.videoCover, 2202)
            } else
                PlayHistoryUtils.submitPlayRecord(playData.infoId.toString(), 0L)
        } else {
            PlayerLog.logD(
                this::class.java,
                "onPlayStateChanged visiblePosition=$visiblePosition playerState=$playerState playId=$playId"
            )
        }
    }

    /**
     * 播放完成
     */
    override fun onCompletion(playId: Int) {
        if (!contains(playId) && visibility != View.VISIBLE) {
            return
        }
        if (!playerViewVisible(playId)) {
            PlayerLog.logW(TAG, "->onCompletion 播放器没有显示 playId=$playId")
            return
        }
        // With auto-play-next off, the finished item is handed to the listener; findVideoInfo may
        // return null here.
        if (!mAutoPlayNext) {
            val videoInfo = findVideoInfo(playId)
            onPlayEventListener?.onPlay(videoInfo)
            return
        }
        moveToNext(playId)
    }


    /**
     * 播放错误
     */
    override fun onError(playId: Int, errorInfo: ErrorInfo?) {
        if (!contains(playId) && visibility != View.VISIBLE) {
            return
        }
        // Errors from players that are not shown are only logged.
        if (!playerViewVisible(playId)) {
            PlayerLog.logW(TAG, "->onError 播放器没有显示 playId=$playId")
            return
        }
        val videoInfo = findVideoInfo(playId)
        PlayerLog.logI(
            TAG,
            "->onError errorInfo=${Gson().toJson(errorInfo)} userData=${videoInfo?.userData}"
        )
        //播放凭证过期
        if (errorInfo?.code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
            // An expired token asks the listener for new STS credentials; the list still moves to
            // the next item either way.
            onPlayAuthListener?.onStsAuth()
        }
        moveToNext(playId)
    }

    override fun onStsAuthReload(playId: Int) {
        // The reload request goes to the same listener as an expired-token error.
        onPlayAuthListener?.onStsAuth()
    }

    override fun onInitComplete() {

    }

    override fun onInfo(playId: Int, infoBean: InfoBean?) {

    }
    //endregion
}
