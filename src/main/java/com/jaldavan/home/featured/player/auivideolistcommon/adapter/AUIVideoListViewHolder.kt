/*
 * Binds one VideoInfo item of a short-video list to its views and keeps those views in step with
 * the AliyunRenderView handed in through setPlayerView. onBind stores the item, sets the cover,
 * loading, error and play-icon views from the player's current playState, lays out text, counts
 * and buttons for the current orientation, then calls initListener. That listener ignores player
 * events whose playId differs from the bound item's playId. Taps, seeks and most button clicks are
 * passed out through BuilderListener; follow and like go through IUserService, and on success they
 * update the item, redraw the button and post an EventBus event. In landscape, the speed, episode,
 * seekbar and time controls appear on a tap and hide again after 3000 ms.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.SizeUtils
import com.jaldavan.base.base.BaseApplication
import com.jaldavan.base.utils.PreferencesManager
import com.jaldavan.base.utils.ToastUtil
import com.jaldavan.common.event.AddLikeEvent
import com.jaldavan.common.event.IntroFollowEvent
import com.jaldavan.common.services.IUserService
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.GlideUtil
import com.jaldavan.common.utils.StatisticUtils
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.common.utils.TimeUtil
import com.jaldavan.home.R
import com.jaldavan.home.featured.FeedBackManager
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliyunRenderView
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListViewType
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnPlayerCallback
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerChildViewClickListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnSeekChangedListener

import org.greenrobot.eventbus.EventBus

/**
 * 短视图列表子项 基类
 * 定义 短视图 公共的 控件
 * 定义 短视图 公共的 控件操作
 */
abstract class AUIVideoListViewHolder(itemView: View, private val builder: BuilderListener) : AUIBaseViewHolder(itemView) {
    /**
     * 短视图 数据
     */
    var mVideoInfo: VideoInfo? = null
        /**
         * Only onBind or a subclass assigns this; every click handler reads it when the click
         * happens, so it acts on whichever item is bound at that moment.
         */
        protected set

    /**
     * Stays null until setPlayerView is called; while it is null, onBind shows only the cover
     * image.
     */
    protected var mRenderView: AliyunRenderView? = null
        /**
         * Subclasses cannot assign this directly, so they must go through setPlayerView, which
         * also attaches the TextureView.
         */
        private set

    // region 控件定义

    private val dip20 = SizeUtils.dp2px(20f)

    // 控件根布局
    private val layoutRoot: ViewGroup = itemView.findViewById(R.id.layoutRoot)

    /**
     * 视频渲染
     */
    protected val textureView: TextureView = itemView.findViewById(R.id.textureView)

    /**
     * 播放区域 根布局
     */
    protected val mRootFrameLayout: FrameLayout = itemView.findViewById(R.id.fm_root)

    /**
     * 点击 全屏按钮
     */
    protected val tvPlayFull: View = itemView.findViewById(R.id.tvPlayFull)

    /**
     * 视图截图 成图
     */
    private val mIvCover: ImageView = itemView.findViewById(R.id.iv_cover)

    // 底部滚动条
    private val mSeekBar: AppCompatSeekBar = itemView.findViewById(R.id.seekbar)

    // 底部滚动条  横屏
    private val seekbarLan: AppCompatSeekBar = itemView.findViewById(R.id.seekbarLan)

    /**
     * 视频标题
     */
    private val mVideoTitleTextView: TextView = itemView.findViewById(R.id.tv_video_title)

    /**
     * 作者
     */
    private val mAuthorTextView: TextView = itemView.findViewById(R.id.tv_author)

    /**
     * 视图截图 暂停成图
     */
    private val mPlayImageView: ImageView = itemView.findViewById(R.id.iv_play)

    /**
     * 视图截图 错误成图
     */
    private val mPlayError: ImageView = itemView.findViewById(R.id.iv_error)

    /**
     * 载入
     */
    private val videoLoading: View = itemView.findViewById(R.id.videoLoading)

    /**
     * 作者 头像
     */
    private val mUpperAvatar: ImageView = itemView.findViewById(R.id.upper_avatar)

    /**
     * 点赞
     */
    private val tvLike: TextView = itemView.findViewById(R.id.tvLike)

    /**
     * 评论
     */
    private val tvComment: TextView = itemView.findViewById(R.id.tvComment)

    /**
     * 分享
     */
    private val tvShare: TextView = itemView.findViewById(R.id.tvShare)

    /**
     * 关注
     */
    private val tvFollow: TextView = itemView.findViewById(R.id.tv_follow)

    /**
     * 拖动进度时的时间显示
     */
    private val tvTimeChange: TextView = itemView.findViewById(R.id.tvTimeChange)

    /**
     * 视频 总时长
     */
    private val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)

    /**
     * 展开/收起 标题
     */
    private val tvOpenInfo: TextView = itemView.findViewById(R.id.tv_open)

    /**
     * 播放时长 布局
     */
    private val layoutPlayTime: ViewGroup = itemView.findViewById(R.id.layoutPlayTime)

    /**
     * 分割
     */
    private val viewTimeLine: View = itemView.findViewById(R.id.viewTimeLine)

    /**
     * 选集
     */
    private val layoutEpisode: View = itemView.findViewById(R.id.layoutEpisode)

    /**
     * 合集名称
     */
    private val tvCollectName: TextView = itemView.findViewById(R.id.tvCollectName)

    /**
     * 倍速
     */
    private val tvSpeed: TextView = itemView.findViewById(R.id.tvSpeed)

    /**
     * 选集（横屏）
     */
    private val tvSelectEp: TextView = itemView.findViewById(R.id.tvSelectEp)

    /**
     * 播放时间（横屏）
     */
    private val tvPlayTimeLan: TextView = itemView.findViewById(R.id.tvPlayTimeLan)


    // endregion

    // region 状态及属性

    private var seekbarDragging: Boolean = false
    /**
     * This flag and seekbarDragging stop onInfo position updates from moving a seekbar while the
     * user is dragging it.
     */
    private var seekbarLanDragging: Boolean = false

    // endregion

    // region 属性getter/setter

    override fun getPlayerView(): AliyunRenderView? = mRenderView

    /**
     * Stores the view and makes this holder's TextureView its render target; passing null only
     * clears the reference, and no texture call is made.
     */
    override fun setPlayerView(renderView: AliyunRenderView?) {
        mRenderView = renderView
        renderView?.initTextureView(textureView)
    }

    /**
     * Returns the same object as mVideoInfo, for callers that only know the base holder type.
     */
    override fun getVideoInfo(): VideoInfo? {
        return mVideoInfo
    }

    /**
     * Read again on every use, so listeners get the holder's adapter position at the moment of the
     * event; RecyclerView gives NO_POSITION (-1) once the holder is no longer bound.
     */
    val viewHolderPosition: Int
        get() = absoluteAdapterPosition

    // endregion

    init {
        // 选集 功能
        val layoutEpisode: View = this.layoutEpisode
        // 青少年模式
        if (PreferencesManager.getInstance().adolescentModel) {
            //是青少年模式
            tvComment.visibility = View.GONE
        }

        // 底部滚动条 监听
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Shows "elapsed / total" only while the user drags; for example, progress 65000 with
            // max 180000 joins convertMillisToHMS of each value with " / ".
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    tvTimeChange.text = TimeUtil.convertMillisToHMS(progress.toLong()) + " / " + TimeUtil.convertMillisToHMS(seekBar.max.toLong())
                }
            }

            // The flag is set before trackingTouch so that onInfo stops overwriting the thumb
            // position during the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekbarDragging = true
                trackingTouch(seekBar, true)
            }

            // Restores the overlay and reports the released position in milliseconds; the seek
            // itself is left to seekChangedListener.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarDragging = false
                trackingTouch(seekBar, false)
                builder.seekChangedListener?.onSeek(viewHolderPosition, seekBar.progress.toLong())
            }
        })

        // 底部滚动条  横屏
        seekbarLan.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates on every progress change, including those pushed by onInfo, but only while
            // the landscape time label is shown.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (tvPlayTimeLan.visibility == View.VISIBLE) {
                    tvPlayTimeLan.text = TimeUtil.convertMillisToHMS(progress.toLong()) + " / " + TimeUtil.convertMillisToHMS(seekBar.max.toLong())
                }
            }

            // Cancels the pending auto-hide so the landscape controls stay up for the whole drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekbarLanDragging = true
                mRootFrameLayout.removeCallbacks(onDelayHideUi)
            }

            // Starts the 3000 ms hide timer again, then reports the final position the same way
            // the portrait seekbar does.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarLanDragging = false
                mRootFrameLayout.postDelayed(onDelayHideUi, 3000)
                builder.seekChangedListener?.onSeek(viewHolderPosition, seekBar.progress.toLong())
            }
        })

        /**
         * 长按 列表item（在竖屏下）
         */
        mRootFrameLayout.setOnLongClickListener {
            // 横屏不能点击
            val landscape = orientationLandscape()
            // In landscape the long press is consumed without notifying anyone; returning true
            // also keeps the click listener from firing for this press.
            if (landscape) {
                return@setOnLongClickListener true
            }
            // Long presses in portrait go to itemClickListener with the current adapter position.
            if (builder.itemClickListener != null) {
                builder.itemClickListener!!.onItemLongClick(viewHolderPosition)
            }
            // Always consumes the long press.
            true
        }

        /**
         * 短暂点击  列表 item
         */
        mRootFrameLayout.setOnClickListener {
            // 区别横屏竖屏
            if (AppUtils.isFastClick()) {
                // Drops taps that AppUtils.isFastClick treats as too close together.
                return@setOnClickListener
            }
            // In landscape, the first tap only shows the controls, because tvSpeed is hidden; a
            // tap while they are visible also toggles playback. Either way the controls are shown,
            // the item click is reported and the 3000 ms hide is queued.
            if (orientationLandscape()) { // Landscape
                // 隐藏操作
                mRootFrameLayout.removeCallbacks(onDelayHideUi)
                // 是否需要操作
                if (tvSpeed.visibility == View.VISIBLE) {
                    // 条件满足 执行方法
                    changePlayState()
                    // 执行方法 执行代码
                    mRootFrameLayout.postDelayed(onDelayHideUi, 3000)
                }
                // 控件的影藏
                setVisibility(tvSpeed, true)
                // The episode button is shown unless the bound item has collectId 0; with no item
                // bound it is shown as well.
                if (!(getVideoInfo() != null && getVideoInfo()!!.collectId == 0)) {
                    setVisibility(tvSelectEp, true)
                }
                // The landscape seekbar and time label come up together with the speed control.
                setVisibility(seekbarLan, true)
                setVisibility(tvPlayTimeLan, true)
                // 条件满足 执行方法
                if (builder.itemClickListener != null) {
                    // Landscape taps are also reported to itemClickListener, after the controls
                    // have been made visible.
                    builder.itemClickListener!!.onItemClick(viewHolderPosition)
                }
                // 执行方法 执行代码
                mRootFrameLayout.postDelayed(onDelayHideUi, 3000)
            } else { // Portrait
                // 竖屏的操作
                changePlayState()
            }
        }

        /**
         * 点击  全屏按钮
         */
        tvPlayFull.setOnClickListener { view: View? ->
            if (view == null) {
                // The full-screen, speed and episode buttons all send their own view id, the
                // position and the item to one listener, which tells them apart by id.
                return@setOnClickListener
            }
            // With no childViewClickListener set, the tap has no effect.
            if (builder.childViewClickListener != null) {
                builder.childViewClickListener!!.onChildViewClick(view.id, viewHolderPosition, mVideoInfo)
            }
        }

        /**
         * 点击  倍速
         */
        tvSpeed.setOnClickListener { view: View? ->
            if (view == null) {
                return@setOnClickListener
            }
            // Same forwarding as the full-screen button; the speed label's text comes from
            // playSpeedText in onBind.
            if (builder.childViewClickListener != null) {
                builder.childViewClickListener!!.onChildViewClick(view.id, viewHolderPosition, mVideoInfo)
            }
        }

        /**
         * 点击  选集
         */
        tvSelectEp.setOnClickListener { view: View? ->
            if (view == null) {
                return@setOnClickListener
            }
            // Same forwarding again, for the landscape episode button.
            if (builder.childViewClickListener != null) {
                builder.childViewClickListener!!.onChildViewClick(view.id, viewHolderPosition, mVideoInfo)
            }
        }

        /**
         * 展开/收起 标题
         */
        tvOpenInfo.setOnClickListener {
            // maxLines 2 is the collapsed state that onBind sets; expanding uses 99 as a practical
            // no-limit, and the label switches between "收起" and "展开".
            if (mVideoTitleTextView.maxLines == 2) {
                tvOpenInfo.text = "收起"
                mVideoTitleTextView.maxLines = 99
            } else {
                tvOpenInfo.text = "展开"
                mVideoTitleTextView.maxLines = 2
            }
        }

        /**
         * 点击 作者（文字）
         */
        mAuthorTextView.setOnClickListener(object : View.OnClickListener {
            // Opens the author page for the bound item, after a fast-click check and a "click"
            // feedback record.
            override fun onClick(v: View) {
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo != null) {
                    FeedBackManager.feedback("click", mVideoInfo?.infoId)
                    //是否来自idian；默认否
                    val isFromIdian: String = if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) "idian" else "AUIVideoListViewHolder"
                    // Navigates through ARouter to /home/Author, passing the author id as user_id.
                    ARouter.getInstance().build("/home/Author").withString("user_id", mVideoInfo!!.authorId).withString("source_page", isFromIdian).navigation()
                }
            }
        })

        /**
         * 点击 作者 （图片）
         */
        mUpperAvatar.setOnClickListener {
            //防止快速多次点击
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Same feedback and navigation as tapping the author's name.
            if (mVideoInfo != null) {
                FeedBackManager.feedback("click", mVideoInfo?.infoId)
                //是否来自idian；默认否
                val isFromIdian: String = if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) "idian" else "AUIVideoListViewHolder"
                ARouter.getInstance().build("/home/Author").withString("user_id", mVideoInfo!!.authorId).withString("source_page", isFromIdian).navigation()
            }
        }

        /**
         * idian 不显示关注
         */
        if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) {
            tvFollow.visibility = View.GONE
        }

        /**
         * 点击 关注
         */
        tvFollow.setOnClickListener(object : View.OnClickListener {
            // Asks IUserService to switch the follow state of the bound item's author to the
            // opposite of its current value.
            override fun onClick(view: View) {
                //防止快速多次点击
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo == null) {
                    return
                }
                FeedBackManager.feedback("click", mVideoInfo?.infoId)
                // The service is looked up through ARouter on each click.
                val service = ARouter.getInstance().navigation(IUserService::class.java)
                val authorId = if (mVideoInfo != null) mVideoInfo?.authorId else null
                // Snapshot of the state before the request; the request asks for its opposite, and
                // the reply handler works from this snapshot.
                val isFollow = mVideoInfo != null && mVideoInfo?.isFollow!!
                val finalIsFollow = isFollow
                service.onAttentionRequest(authorId, !isFollow) { success: Boolean ->
                    if (!success) return@onAttentionRequest
                    // The reply is applied only if the holder still shows an item by the same
                    // author, so a reply that comes after the holder was rebound does not change
                    // another item.
                    if (authorId == mVideoInfo?.authorId) {
                        mVideoInfo?.isFollow = !finalIsFollow
                        setFollowStatus(!finalIsFollow)
                        val introFollowEvent = IntroFollowEvent(authorId, !finalIsFollow)
                        // Posts the author id and the new follow state to EventBus subscribers.
                        EventBus.getDefault().post(introFollowEvent)
                        // The tracking event follows the new state: "video_follow" after
                        // following, "video_unfollow" after unfollowing. Each carries work_id,
                        // publish_id and collect_id.
                        if (mVideoInfo != null && mVideoInfo?.isFollow!!) {
                            val trackValue = LinkedHashMap<String, String>()
                            trackValue["event_name"] = "video_follow"
                            trackValue["work_id"] = (if (mVideoInfo != null) mVideoInfo?.infoId else 0).toString()
                            trackValue["publish_id"] = mVideoInfo?.authorId ?: ""
                            trackValue["collect_id"] = (if (mVideoInfo != null) mVideoInfo?.collectId else 0).toString()
                            PlayerLog.logD("EVENT", "video_follow")
                            StatisticUtils.addLog(BaseApplication.getInstance(), trackValue)
                        } else {
                            val trackValue = LinkedHashMap<String, String>()
                            trackValue["event_name"] = "video_unfollow"
                            trackValue["work_id"] = (if (mVideoInfo != null) mVideoInfo?.infoId else 0).toString()
                            trackValue["publish_id"] = mVideoInfo?.authorId ?: ""
                            trackValue["collect_id"] = (if (mVideoInfo != null) mVideoInfo?.collectId else 0).toString()
                            PlayerLog.logD("EVENT", "video_unfollow")
                            StatisticUtils.addLog(BaseApplication.getInstance(), trackValue)
                        }
                    }
                }
            }
        })

        /**
         * idian 不显示关注
         */
        if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) {
            tvFollow.visibility = View.GONE
        }

        /**
         * 点击 like 点赞
         */
        tvLike.setOnClickListener(object : View.OnClickListener {
            // Toggles the like on the bound item through IUserService and updates the count
            // locally when the request succeeds.
            override fun onClick(v: View) {
                //防止快速多次点击
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo == null) {
                    return
                }
                // Idian 不能点击赞
                if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) {
                    ToastUtil.show(BaseApplication.getInstance(), "暂不支持点赞")
                    return
                }
                val service = ARouter.getInstance().navigation(IUserService::class.java)
                // The item id is captured so the reply can be matched against whatever item is
                // bound when it arrives.
                val itemId = if (mVideoInfo != null) mVideoInfo?.infoId else 0
                val isLike = mVideoInfo != null && mVideoInfo?.isLike!!
                // Feedback is recorded or cancelled before the request, whatever its result.
                if (isLike) {
                    FeedBackManager.cancelFeedback("like", itemId)
                } else {
                    FeedBackManager.feedback("like", itemId)
                }
                val finalIsLike = isLike
                service.onLikeRequest(itemId.toString(), !isLike) { success: Boolean ->
                    if (!success) return@onLikeRequest
                    // The count is read from the current item when the reply arrives; for example,
                    // support 10 becomes 11 after a like and 9 after an unlike.
                    var support = mVideoInfo?.support ?: 0
                    // As with follow, the reply is applied only if the same item is still bound.
                    if (mVideoInfo != null && itemId == mVideoInfo?.infoId) {
                        mVideoInfo?.isLike = !finalIsLike
                        if (mVideoInfo != null && mVideoInfo?.isLike!!) {
                            mVideoInfo?.support = ++support
                            val trackValue = LinkedHashMap<String, String>()
                            trackValue["event_name"] = "video_like"
                            trackValue["work_id"] = (if (mVideoInfo != null) mVideoInfo?.infoId else 0).toString()
                            trackValue["publish_id"] = mVideoInfo?.authorId ?: ""
                            trackValue["collect_id"] = (if (mVideoInfo != null) mVideoInfo?.collectId else 0).toString()
                            // fans_status is "1" when the viewer follows the author, otherwise
                            // "0".
                            trackValue["fans_status"] = if (mVideoInfo != null && mVideoInfo?.isFollow!!) "1" else "0"
                            PlayerLog.logD("EVENT", " video_like ")
                            StatisticUtils.addLog(BaseApplication.getInstance(), trackValue)
                        } else {
                            mVideoInfo?.support = --support
                        }
                        // The button is redrawn from the updated item, so the icon and the count
                        // change together.
                        setLikeViewStatus(mVideoInfo != null && mVideoInfo?.isLike!!, if (mVideoInfo != null) mVideoInfo?.support!! else 0)
                        // Posts the item id, the new like state and the new count to EventBus
                        // subscribers.
                        val addLikeEvent = AddLikeEvent(itemId.toString(), mVideoInfo != null && mVideoInfo?.isLike!!, mVideoInfo?.support ?: 0)
                        EventBus.getDefault().post(addLikeEvent)
                    }
                }
            }
        })

        /**
         * 点击 share 分享
         */
        tvShare.setOnClickListener(object : View.OnClickListener {
            // Records share feedback and passes the click on to childViewClickListener; items
            // marked isFromIdian get a toast instead.
            override fun onClick(v: View) {
                //防止快速多次点击
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo == null) {
                    return
                }
                if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) {
                    ToastUtil.show(BaseApplication.getInstance(), "暂不支持分享")
                    return
                }
                FeedBackManager.feedback("share", if (mVideoInfo != null) mVideoInfo?.infoId else null)
                if (builder.childViewClickListener != null) {
                    builder.childViewClickListener!!.onChildViewClick(v.id, viewHolderPosition, mVideoInfo)
                }
            }
        })

        /**
         * 点击 评论
         */
        tvComment.setOnClickListener(object : View.OnClickListener {
            // Same pattern as share, with "comment" feedback and its own toast for items marked
            // isFromIdian.
            override fun onClick(v: View) {
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo == null) {
                    return
                }
                if (mVideoInfo != null && mVideoInfo?.isFromIdian!!) {
                    ToastUtil.show(BaseApplication.getInstance(), "暂不支持评论")
                    return
                }
                FeedBackManager.feedback("comment", if (mVideoInfo != null) mVideoInfo?.infoId else null)
                if (builder.childViewClickListener != null) {
                    builder.childViewClickListener!!.onChildViewClick(v.id, viewHolderPosition, mVideoInfo)
                }
            }
        })

        /**
         * 点击 选集
         */
        layoutEpisode.setOnClickListener(object : View.OnClickListener {
            // Passes the collection bar click on after "click" feedback; the bar is only visible
            // for items in a collection (see onBind).
            override fun onClick(v: View) {
                if (AppUtils.isFastClick()) {
                    return
                }
                if (mVideoInfo == null) {
                    return
                }
                FeedBackManager.feedback("click", if (mVideoInfo != null) mVideoInfo?.infoId else null)
                if (builder.childViewClickListener != null) {
                    builder.childViewClickListener!!.onChildViewClick(v.id, viewHolderPosition, mVideoInfo)
                }
            }
        })
    }

    // region 工具方法

    /**
     * 隐藏横屏下的倍速、选集、进度条等控件
     */
    private val onDelayHideUi = Runnable {
        // Posted on mRootFrameLayout with a 3000 ms delay after landscape taps and seeks, and
        // cancelled when a drag starts or an item is bound. It is declared after the init block,
        // which works only because the init code uses it inside listeners that run after
        // construction.
        setVisibility(tvSpeed, false)
        setVisibility(tvSelectEp, false)
        setVisibility(seekbarLan, false)
        setVisibility(tvPlayTimeLan, false)
    }

    /**
     * Called from onBind after mVideoInfo is set, so the playId filter in each callback compares
     * against the newly bound item.
     */
    protected fun initListener() {
        if (mRenderView != null) {
            mRenderView!!.setOnPlayerListener(object : OnPlayerCallback() {
                override fun onError(playId: Int, errorInfo: ErrorInfo?) {
                    // Events for a playId other than the bound item's are ignored here and in
                    // every callback below.
                    if (mVideoInfo == null || playId != mVideoInfo?.playId) {
                        return
                    }
                    // Shows the error image; onPlayStateChanged hides it again in states 3 and 4,
                    // and onBind sets it from playState 7.
                    mPlayError.visibility = View.VISIBLE
                }

                override fun onPrepared(aliPlayer: AliPlayer, playId: Int, duration: Long) {
                    if (mVideoInfo == null || playId != mVideoInfo?.playId) {
                        return
                    }
                    // Fills in a missing aspect ratio from the decoded size; for example,
                    // 1920x1080 gives about 1.78. A zero height is skipped to avoid dividing by
                    // zero.
                    if (mVideoInfo?.ratio == 0f && aliPlayer.videoHeight != 0) {
                        if (mVideoInfo != null) {
                            mVideoInfo?.ratio = (aliPlayer.videoWidth / aliPlayer.videoHeight.toFloat())
                        }
                    }
                    // Called after the ratio is stored, once the player knows the real video size.
                    setFullPlayView(aliPlayer)
                    if (mVideoInfo != null) {
                        // The duration is kept on the item and becomes the max of both seekbars,
                        // so progress values are also in milliseconds.
                        mVideoInfo?.duration = duration.toInt()
                    }
                    setPlayDuration(duration.toInt())
                }

                override fun onInfo(playId: Int, infoBean: InfoBean) {
                    if (mVideoInfo == null || playId != mVideoInfo?.playId) {
                        return
                    }
                    // Only CurrentPosition updates are used: the position is stored on the item
                    // and pushed to each seekbar that is not being dragged.
                    if (infoBean.code == InfoCode.CurrentPosition) {
                        if (mVideoInfo != null) {
                            mVideoInfo?.progress = infoBean.extraValue.toInt()
                        }
                        if (!seekbarDragging) mSeekBar.progress = infoBean.extraValue.toInt()
                        if (!seekbarLanDragging) seekbarLan.progress = infoBean.extraValue.toInt()
                    }
                }

                /**
                 * 监听播放器的状态
                 * @param isPaused 是否暂停，控制播放图标的显示
                 * @param playerState 播放器状态
                 */
                override fun onPlayStateChanged(playId: Int, isPaused: Boolean, playerState: Int) {
                    if (mVideoInfo == null || playId != mVideoInfo?.playId) {
                        return
                    }
                    // The play icon is shown exactly while the player reports itself paused.
                    showPlayIcon(isPaused)
                    // States 0 and 1 show the loading view; every other state hides it.
                    if (playerState == 0 || playerState == 1) {
                        // 加载中
                        videoLoading.visibility = View.VISIBLE
                    } else {
                        videoLoading.visibility = View.GONE
                    }
                    // States 3 and 4 hide both the cover and the error image; any other state
                    // brings the cover back and leaves the error image as it is.
                    if (playerState == 3 || playerState == 4) {
                        // 播放或者暂停的时候要把 cover 隐藏掉
                        mIvCover.visibility = View.GONE
                        mPlayError.visibility = View.GONE
                    } else {
                        mIvCover.visibility = View.VISIBLE
                    }
                }

                // Reports the duration again when rendering starts, applied the same way as in
                // onPrepared.
                override fun onRenderingStart(playId: Int, duration: Long) {
                    if (mVideoInfo == null || playId != mVideoInfo?.playId) {
                        return
                    }
                    if (mVideoInfo != null) {
                        mVideoInfo?.duration = duration.toInt()
                    }
                    setPlayDuration(duration.toInt())
                }
            })
        }
    }

    /**
     * 横屏下不显示全屏按钮
     * 竖屏下，横向视频（宽大于高）时显示，并放在视频下方
     */
    private fun setFullPlayView(aliPlayer: AliPlayer?) {
        // The full-screen button is hidden whenever the player, its video size, the orientation or
        // the aspect ratio rule out a wide video in portrait.
        if (aliPlayer == null) {
            // 视图元素 显影
            tvPlayFull.visibility = View.GONE
            return
        }
        PlayerLog.logI(
            "AUIVideoListViewHolder", "setFullPlayView() " + mVideoInfo?.title + " ratio=" + mVideoInfo?.ratio
                    + " videoWidth=" + aliPlayer.videoWidth + " videoHeight=" + aliPlayer.videoHeight
                    + " viewWidth=" + mRootFrameLayout.getWidth() + " viewHeight=" + mRootFrameLayout.height
        )
        // A zero size means the player has no dimensions yet; hiding here also avoids dividing by
        // zero below.
        if (aliPlayer.videoWidth == 0 || aliPlayer.videoHeight == 0) {
            // 视图元素 显影
            tvPlayFull.visibility = View.GONE
            return
        }

        if (orientationLandscape()) {
            // 视图元素 显影
            tvPlayFull.visibility = View.GONE
            return
        }

        // Portrait or square video never gets the button; for example, 720x1280 gives 0.5625 and
        // returns here.
        val ratio = aliPlayer.videoWidth / aliPlayer.videoHeight.toFloat()
        if (ratio <= 1) {
            // 视图元素 显影
            tvPlayFull.visibility = View.GONE
            return
        }
        // Posted so the frame has been laid out and reports its real width and height.
        mRootFrameLayout.post {
            val frameWidth = mRootFrameLayout.width
            val frameHeight = mRootFrameLayout.height
            // An unmeasured frame gives no position to place the button, so it stays hidden.
            if (frameWidth == 0 || frameHeight == 0) {
                tvPlayFull.visibility = View.GONE
                return@post
            }

            // 按钮放在视频下方
            val f = frameHeight / 2 + frameWidth / ratio / 2 + dip20

            // The video is centred in the frame with height frameWidth / ratio, so its bottom edge
            // is at frameHeight / 2 + that height / 2, and the button sits dip20 below it. For a
            // 1080x2160 frame and a 16:9 video: 1080 + 303.75 + dip20.
            val layoutParams = tvPlayFull.layoutParams
            // The margin is set only when the layout params support margins; otherwise the button
            // is shown where the layout puts it.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(0, f.toInt(), 0, 0)
            }
            // 视图元素 显影
            tvPlayFull.visibility = View.VISIBLE
        }
    }

    /**
     * Used by onBind, by the follow reply and when a seek drag ends, so all three follow the same
     * visibility rule.
     */
    fun setFollowStatus(follow: Boolean) {
        PlayerLog.logI("onIntroFollowEvent", "follow=" + follow + "  " + mVideoInfo?.title)
        // A followed author's button, or an idian item's, is hidden in both orientations.
        // Otherwise it shows in portrait only.
        if (follow || mVideoInfo?.isFromIdian == true) {
            setVisibility(tvFollow, false)
        } else {
            setVisibility(tvFollow, !orientationLandscape())
        }
    }

    /**
     * The comment button is hidden in landscape and in adolescent mode; a positive count is
     * formatted by StringUtils.numberToString with "W", and zero shows the label "评论".
     */
    fun setComment(videoInfo: VideoInfo) {
        setVisibility(tvComment, !orientationLandscape() && !PreferencesManager.getInstance().adolescentModel)
        if (videoInfo.comment > 0) {
            tvComment.text = StringUtils.numberToString(videoInfo.comment, "W")
        } else {
            tvComment.text = "评论"
        }
    }

    /**
     * Hidden in landscape; a count of zero or less shows the label "点赞" instead of a number.
     */
    fun setLikeViewStatus(isLike: Boolean, support: Int) {
        setVisibility(tvLike, !orientationLandscape())
        if (support > 0) {
            tvLike.text = StringUtils.numberToString(support, "W")
        } else {
            tvLike.text = "点赞"
        }

        val drawable: Drawable?
        if (isLike) {
            //已点赞
            drawable = ContextCompat.getDrawable(tvLike.context, R.mipmap.icon_featured_like)
            if (drawable != null) {
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvLike.setCompoundDrawables(null, drawable, null, null)
            }
        } else {
            //未点赞
            drawable = ContextCompat.getDrawable(tvLike.context, R.mipmap.icon_featured_unlike)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvLike.setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    /**
     * Reads the configuration on every call, so the result reflects the orientation at call time,
     * not at bind time.
     */
    private fun orientationLandscape(): Boolean {
        return mRootFrameLayout.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 主进度条 滑动，切换 多个控件 的 显影
     */
    private fun trackingTouch(seekBar: SeekBar, start: Boolean) {
        // While dragging, the overlay is hidden so only the time text and the seekbar, drawn with
        // focus drawables, remain.
        if (start) {
            tvTimeChange.visibility = View.VISIBLE
            tvFollow.visibility = View.GONE
            tvLike.visibility = View.GONE
            tvComment.visibility = View.GONE
            tvShare.visibility = View.GONE
            mUpperAvatar.visibility = View.GONE
            mAuthorTextView.visibility = View.GONE
            mVideoTitleTextView.visibility = View.GONE
            layoutPlayTime.visibility = View.GONE
            seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.shape_seekbar_thumb_focus)
            seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, R.drawable.layer_seekbar_focus)
        } else {
            // After the drag, each control is restored by the same orientation, follow and
            // adolescent-mode rules that onBind uses.
            tvTimeChange.visibility = View.GONE
            setFollowStatus(mVideoInfo?.isFollow == true)
            setVisibility(tvLike, !orientationLandscape())
            if (PreferencesManager.getInstance().adolescentModel) {
                //是青少年模式
                tvComment.visibility = View.GONE
            } else {
                setVisibility(tvComment, !orientationLandscape())
            }
            setVisibility(tvShare, !orientationLandscape())
            setVisibility(mUpperAvatar, !orientationLandscape())
            setVisibility(mAuthorTextView, !orientationLandscape())
            setVisibility(mVideoTitleTextView, !orientationLandscape())
            setVisibility(layoutPlayTime, !orientationLandscape())
            seekBar.thumb = ContextCompat.getDrawable(seekBar.context, R.drawable.shape_seekbar_thumb)
            seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, R.drawable.layer_seekbar)
        }
    }

    // endregion

    // region 视图状态
    /**
     * 显示 组件
     */
    private fun setVisibility(view: View?, visibility: Boolean) {
        // Uses GONE rather than INVISIBLE, so hidden views give up their layout space; a null view
        // is skipped.
        if (visibility) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Both seekbars share one max in milliseconds, so position values from onInfo map onto them
     * directly; a duration of 0 leaves both bars with max 0.
     */
    fun setPlayDuration(duration: Int) {
        mSeekBar.max = duration
        seekbarLan.max = duration
        tvDuration.text = TimeUtil.convertMillisToHMS(duration.toLong())
    }

    /**
     * 显示/隐藏 播放图标
     */
    fun showPlayIcon(isShown: Boolean) {
        // Receives isPaused from onPlayStateChanged, so the icon is shown while playback is
        // paused.
        mPlayImageView.visibility = if (isShown) View.VISIBLE else View.GONE
    }
    // endregion

    /**
     * 绑定数据
     */
    override fun onBind(position: Int, videoInfo: VideoInfo?) {
        // The orientation is read once here and reused by the posted title check below.
        val landscape: Boolean = orientationLandscape()
        PlayerLog.logI(
            javaClass, "onBind() 绑定数据 position=" + position + " landscape=" + landscape + " mVideoInfo=" + mVideoInfo + " playState="
                    + if (mRenderView != null) mRenderView?.playState() else null
        )
        itemView.tag = position
        // Assigned before the null check, so a null item clears mVideoInfo while the views keep
        // showing the previous content.
        mVideoInfo = videoInfo
        if (videoInfo == null) {
            return
        }
        layoutRoot.visibility = View.VISIBLE
        // Without a player there is nothing to play, so only the cover is shown.
        if (mRenderView == null) {
            mPlayImageView.visibility = View.GONE
            mPlayError.visibility = View.GONE
            videoLoading.visibility = View.GONE
            mIvCover.visibility = View.VISIBLE
        } else if (mRenderView?.playState() == 4) {
            mPlayImageView.visibility = View.VISIBLE
            mPlayError.visibility = View.GONE
            videoLoading.visibility = View.GONE
            mIvCover.visibility = View.GONE
        } else {
            mPlayImageView.visibility = View.GONE
            // playState 7 is the only state that shows the error image when binding.
            if (mRenderView?.playState() == 7) {
                mPlayError.visibility = View.VISIBLE
            } else {
                mPlayError.visibility = View.GONE
            }
            // States 1 and 0 show the loading view, as in onPlayStateChanged.
            if (mRenderView?.playState() == 1) {
                videoLoading.visibility = View.VISIBLE
            } else if (mRenderView?.playState() == 0) {
                videoLoading.visibility = View.VISIBLE
            } else {
                videoLoading.visibility = View.GONE
            }
            // States 1, 2 and 0 keep the cover visible; any other state hides it.
            if (mRenderView?.playState() == 1) {
                mIvCover.visibility = View.VISIBLE
            } else if (mRenderView?.playState() == 2) {
                mIvCover.visibility = View.VISIBLE
            } else if (mRenderView?.playState() == 0) {
                mIvCover.visibility = View.VISIBLE
            } else {
                mIvCover.visibility = View.GONE
            }
        }

        // Uses the current player's video size; with no player the full-screen button is hidden.
        setFullPlayView(mRenderView?.aliPlayer)
        // The player callback is registered again on every bind, so it tracks this item's playId.
        initListener()
        // Tall covers with a known ratio below 0.65 are stretched to fill; for example, 9:16
        // (0.5625) uses FIT_XY, while 3:4 (0.75) or an unknown ratio of 0 uses FIT_CENTER.
        if (videoInfo.ratio > 0.0f && videoInfo.ratio < 0.65) {
            mIvCover.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            mIvCover.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        //设置作者
        mAuthorTextView.text = videoInfo.author
        setVisibility(mAuthorTextView, !landscape)
        //设置视频标题
        mVideoTitleTextView.maxLines = 2
        // Every bind starts with the title collapsed to two lines.
        tvOpenInfo.text = "展开"
        mVideoTitleTextView.text = videoInfo.title
        // lineCount is only known after layout, so the check is posted. The expand toggle and the
        // divider appear in portrait only when the title needs more than two lines.
        mVideoTitleTextView.post {
            //判断行数
            if (mVideoTitleTextView.lineCount > mVideoTitleTextView.maxLines) {
                setVisibility(tvOpenInfo, !landscape)
                setVisibility(viewTimeLine, !landscape)
            } else {
                setVisibility(tvOpenInfo, false)
                setVisibility(viewTimeLine, false)
            }
            setVisibility(mVideoTitleTextView, !landscape)
        }

        //设置SeekBar
        mSeekBar.progress = 0
        // Both bars start at 0 until onInfo reports a position.
        seekbarLan.progress = 0

        //作者头像
        GlideUtil.loadImage(mUpperAvatar, R.mipmap.avatar, videoInfo.authorUrl)


        //选集
        if (videoInfo.collectId == 0 || !videoInfo.isShowCollectBar) {
            layoutEpisode.visibility = View.GONE
        } else {
            setVisibility(layoutEpisode, !landscape)
            tvCollectName.text = videoInfo.collectName
        }

        // Cancels an auto-hide still pending from the previous item.
        mRootFrameLayout.removeCallbacks(onDelayHideUi)
        //界面显示
        setVisibility(mUpperAvatar, !landscape)
        setVisibility(mSeekBar, !landscape)
        // Landscape controls start hidden and appear only on a tap.
        setVisibility(seekbarLan, false)
        setVisibility(tvSpeed, false)
        setVisibility(tvSelectEp, false)
        //倍速文字
        tvSpeed.text = videoInfo.playSpeedText
        setVisibility(tvPlayTimeLan, false)
        setVisibility(layoutPlayTime, !landscape)
        setVisibility(tvShare, !landscape)
        //界面状态
        setFollowStatus(videoInfo.isFollow)
        // The follow, like and comment views are drawn from the new item's flags and counts.
        setLikeViewStatus(videoInfo.isLike, videoInfo.support)
        //评论
        setComment(videoInfo)
        // Uses the item's stored duration, which may be 0 until the player reports one.
        setPlayDuration(videoInfo.duration)
    }

    abstract fun bindRenderView(renderView: AliyunRenderView)

    /**
     * 改变播放状态
     */
    open fun changePlayState() {}

    abstract fun getAliPlayer(): AliyunRenderView?

    abstract fun getViewType(): AUIVideoListViewType?

    abstract fun isPlaying(): Boolean

    /**
     * 暂停播放的方法
     */
    abstract fun playPause()

    /**
     * 开始播放
     */
    abstract fun playStart()

    /**
     * Holds three optional listeners that the holder calls on events; a listener left null means
     * its events are dropped.
     */
    class BuilderListener {
        var itemClickListener: OnRecyclerViewItemClickListener? = null
        var childViewClickListener: OnRecyclerChildViewClickListener? = null
        var seekChangedListener: OnSeekChangedListener? = null

        // The setListener overloads are chosen by argument type and return this, so calls can be
        // chained.
        fun setListener(listener: OnRecyclerViewItemClickListener): BuilderListener {
            itemClickListener = listener
            return this
        }

        fun setListener(listener: OnRecyclerChildViewClickListener): BuilderListener {
            childViewClickListener = listener
            return this
        }

        fun setListener(listener: OnSeekChangedListener): BuilderListener {
            seekChangedListener = listener
            return this
        }
    }
}
