/*
 * Shows a bottom-sheet list of one collection's videos, with a horizontal strip of episode-range
 * chips above a vertical video list. The caller runs showDialog, then setTitle to reset the header
 * and empty both lists, then setVideoListInfo to fill them. setVideoListInfo groups episodes into
 * chips of up to twenty, marks the chip and the video that match the current video's id, and
 * scrolls the list to that video. Tapping a chip scrolls to its first episode, and tapping a video
 * passes its playId to onPlayId and closes the sheet. The favorite button sends the collection's
 * favorite state through IUserService, updates is_favorite in place on success, and logs a
 * statistics event.
 */
package com.jaldavan.home.featured

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.jaldavan.base.base.BaseApplication
import com.jaldavan.base.utils.ToastUtil
import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.common.services.IUserService
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.common.utils.DensityUtils
import com.jaldavan.common.utils.StatisticUtils
import com.jaldavan.common.utils.StringUtils
import com.jaldavan.home.R
import com.jaldavan.home.featured.adapter.CollectEpisodeIndexAdapter
import com.jaldavan.home.featured.adapter.CollectVideoListAdapter
import com.jaldavan.home.featured.bean.EpisodeIndexBean
import com.jaldavan.home.featured.bean.VideoInfoDiffCallback
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment

/**
 * 合集视频列表弹窗
 */
class CollectVideoListDialogFragment : BottomDialogFragment(),
    CollectEpisodeIndexAdapter.OnIndexItemClickListener,
    CollectVideoListAdapter.OnVideoItemClickListener {
    private var layoutContent: View? = null
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var rvEpisode: RecyclerView? = null
    private var rvVideoList: RecyclerView? = null
    private var mLoadingView: View? = null
    private var mIndexLayoutManager: LinearLayoutManager? = null
    private var mVideoLayoutManager: LinearLayoutManager? = null

    private var layoutFavorite: ViewGroup? = null
    private var ivFavorite: ImageView? = null
    private var tvFavorite: TextView? = null
    private var layoutShare: ViewGroup? = null
    /**
     * Called with the tapped video's playId, or 0 when the item is null; the default does nothing.
     */
    var onPlayId: (playId: Int) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Number of positive-episode entries grouped under one chip, not a span of episode
         * numbers.
         */
        const val EPISODE_ITEM_RANGE = 20 // 一个角标表示的集数范围

    }


    /**
     * The sheet's height is the screen height minus 180dp; a dim amount of 0 leaves the screen
     * behind it undarkened.
     */
    fun showDialog(activity: FragmentActivity) {
        setLayoutRes(R.layout.player_dialog_collect_list)
        setDimAmount(0f)
        setTag("feature_collect_list_dialog")
        setCancelOutside(true)
        setHeight(ScreenUtils.getScreenHeight() - DensityUtils.dip2px(activity, 180f))
        show(activity.supportFragmentManager)
    }

    /**
     * Both adapters are created with the fragment, so they already exist here; a null view returns
     * before super.bindView is reached.
     */
    override fun bindView(v: View?) {
        v?.also { contentView ->
            layoutContent = contentView.findViewById(R.id.layoutContent)
            layoutShare = contentView.findViewById(R.id.layoutShare)
            mLoadingView = contentView.findViewById(R.id.pbLoading)
            tvTitle = contentView.findViewById(R.id.tvTitle)
            tvSubTitle = contentView.findViewById(R.id.tvSubTitle)
            rvEpisode = contentView.findViewById(R.id.rvEpisode)
            rvVideoList = contentView.findViewById(R.id.rvVideoList)

            layoutFavorite = contentView.findViewById(R.id.layoutFavorite)
            ivFavorite = contentView.findViewById(R.id.ivFavorite)
            tvFavorite = contentView.findViewById(R.id.tvFavorite)

            // 集数列表
            mIndexLayoutManager = LinearLayoutManager(contentView.context, RecyclerView.HORIZONTAL, false)
            rvEpisode?.layoutManager = mIndexLayoutManager
            mIndexAdapter.setOnItemClickListener(this)
            rvEpisode?.adapter = mIndexAdapter

            // 视频列表
            mVideoLayoutManager = LinearLayoutManager(contentView.context)
            rvVideoList?.layoutManager = mVideoLayoutManager
            mVideoAdapter.setOnItemClickListener(this)
            rvVideoList?.adapter = mVideoAdapter
            contentView.findViewById<View>(R.id.dialog_cancel)?.setOnClickListener {
                dismissDialogFragment()
            }

        } ?: return
        super.bindView(v)
    }

    fun showLoading() {
        mLoadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        mLoadingView?.visibility = View.GONE
    }

    /**
     * Clears the subtitle and both lists and hides both RecyclerViews; setVideoListInfo makes them
     * visible again.
     */
    fun setTitle(title: String?) {
        tvTitle?.text = title
        tvSubTitle?.text = ""
        mIndexAdapter.submitList(null)
        rvEpisode?.visibility = View.GONE
        mVideoAdapter.submitList(null)
        rvVideoList?.visibility = View.GONE
    }

    /**
     * Rebuilds the header, chips and list each time it is called; an infoId of 0 is used when
     * videoInfo is null.
     */
    fun setVideoListInfo(listBean: HomeVideoListBean, videoInfo: VideoInfo?, playIdMap: MutableMap<Int, Int>) {
        val playCount = listBean.data?.collect_info?.playCount ?: 0
        tvSubTitle?.text = StringBuilder(StringUtils.numberToString(playCount, "万"))
            .append(" 播放")
            .append(" 更新至")
            .append(listBean.data?.collect_info?.updated_episodes)
            .append("集")

        setEpisodeIndexList(listBean.data, videoInfo?.infoId ?: 0)
        setVideoList(listBean.data, videoInfo?.infoId ?: 0, playIdMap)

        initFavoriteView(listBean)
        // The listener is replaced on each call and captures this listBean, so it reads
        // is_favorite at tap time; favorite and cancelFavorite flip that value on success, so
        // repeated taps alternate.
        layoutFavorite?.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Videos with isFromIdian set only get a toast and no request is sent.
            if (videoInfo?.isFromIdian == true) {
                ToastUtil.show("暂不支持收藏该合集")
                return@setOnClickListener
            }
            // 未收藏
            if (listBean.data?.collect_info?.is_favorite == 0) {
                favorite(listBean, videoInfo?.infoId ?: 0, videoInfo?.isFollow ?: false)
            } else {
                cancelFavorite(listBean, videoInfo?.infoId ?: 0, videoInfo?.isFollow ?: false)
            }
        }
        layoutShare?.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            // 点击分享按钮分享
            ShareCardActivity.start(
                activity, //context
                videoInfo?.infoId.toString(),
                videoInfo?.authorUrl.toString(),
                videoInfo?.author.toString(),
                videoInfo?.title.toString(),
                videoInfo?.videoCover.toString())
        }
    }

    /**
     * Only is_favorite == 1 shows the checked icon and orange text; any other value shows the
     * unchecked style. Nothing changes when the fragment has no context.
     */
    private fun initFavoriteView(listBean: HomeVideoListBean) {
        context?.also {
            // 1:已收藏
            if (listBean.data?.collect_info?.is_favorite == 1) {
                ivFavorite?.setImageResource(R.mipmap.icon_favorite_checked)
                tvFavorite?.setTextColor(ContextCompat.getColor(it, R.color.color_FE8402))
            } else {
                ivFavorite?.setImageResource(R.mipmap.icon_favorite_check)
                tvFavorite?.setTextColor(ContextCompat.getColor(it, R.color.common_color_666666))
            }
        }
    }

    /**
     * The feedback record is cancelled before the request and regardless of its result; the flag,
     * icon and "video_unfavor" log are updated only when the callback reports success. A missing
     * collection id is sent as an empty string.
     */
    private fun cancelFavorite(bean: HomeVideoListBean, i: Int, follow: Boolean) {
        val collectId = bean.data?.collect_info?.id ?: ""
        FeedBackManager.cancelFeedback("favor", collectId)
        ARouter.getInstance().navigation(IUserService::class.java)
            .onCollectFavRequest(collectId, false) {
                if (it) {
                    bean.data?.collect_info?.is_favorite = 0
                    initFavoriteView(bean)

                    val event = LinkedHashMap<String, String>()
                    event["event_name"] = "video_unfavor"
                    event["work_id"] = i.toString() //作品id
                    event["publish_id"] = bean.data?.collect_info?.user_id ?: "" //投稿人id
                    // This falls back to "0", while the request above uses an empty string for the
                    // same missing id.
                    event["collect_id"] = "${bean.data?.collect_info?.id ?: 0}" //合集id
                    event["fans_status"] = if (follow) "1" else "0" //是否关注,1:已关注,0:未关注
                    PlayerLog.logD("EVENT", "video_unfavor")
                    StatisticUtils.addLog(BaseApplication.getInstance(), event)

                }
            }
    }


    /**
     * Mirror of cancelFavorite: records feedback first, then on success sets is_favorite to 1,
     * refreshes the icon and logs "video_favor".
     */
    private fun favorite(bean: HomeVideoListBean, i: Int, follow: Boolean) {
        val collectId = bean.data?.collect_info?.id ?: ""
        FeedBackManager.feedback("favor", collectId)
        ARouter.getInstance().navigation(IUserService::class.java)
            .onCollectFavRequest(collectId, true) {
                if (it) {
                    bean.data?.collect_info?.is_favorite = 1
                    initFavoriteView(bean)

                    val event = LinkedHashMap<String, String>()
                    event["event_name"] = "video_favor"
                    event["work_id"] = i.toString() //作品id
                    event["publish_id"] = bean.data?.collect_info?.user_id ?: "" //投稿人id
                    event["collect_id"] = "${bean.data?.collect_info?.id ?: 0}" //合集id
                    event["fans_status"] = if (follow) "1" else "0" //是否关注,1:已关注,0:未关注

                    PlayerLog.logD("EVENT", "video_favor")
                    StatisticUtils.addLog(BaseApplication.getInstance(), event)

                }
            }
    }

    /**
     * 设置集数选择列表
     */
    private val mEpisodeIndexList = mutableListOf<EpisodeIndexBean>()
    private val mIndexAdapter = CollectEpisodeIndexAdapter(EpisodeIndexBean.DiffCallback())
    /**
     * Example: 45 entries numbered 1 to 45 give chips "1-20", "21-40" and "41-45". Labels use the
     * first and last episode in each group, so gaps in the numbering widen a label. Empty data
     * leaves the strip visible but with no chips.
     */
    private fun setEpisodeIndexList(dataBean: HomeVideoListBean.DataBean?, infoId: Int) {
        mEpisodeIndexList.clear()
        if (dataBean?.data.isNullOrEmpty()) {
            mIndexAdapter.submitList(null)
            rvEpisode?.visibility = View.VISIBLE
            return
        }
        val items = mutableListOf<EpisodeIndexBean>()
        // Starts with one empty chip; every entry is added to whichever chip is last.
        items.add(EpisodeIndexBean().apply {
            collectId = dataBean?.collect_info?.id
        })
        dataBean?.data?.forEach {
            // Entries with an episode of 0 or below do not count toward any chip.
            if (it.episode <= 0) {
                return@forEach
            }
            items.last().apply {
                // 第一个位置
                if (indexCount == 0) {
                    startEpisode = it.episode
                    indexCount++
                    if (!select) {
                        // A chip is selected if any of its entries has the current video's id.
                        select = it.id == infoId
                    }
                    return@apply
                }
                endEpisode = it.episode
                indexRange = "$startEpisode-$endEpisode"
                indexCount++
                if (!select) {
                    select = it.id == infoId
                }
                // When a chip reaches twenty entries, a fresh empty chip is appended for the next
                // entry.
                if (indexCount == EPISODE_ITEM_RANGE) {
                    items.add(EpisodeIndexBean().apply {
                        collectId = dataBean?.collect_info?.id
                    })
                }
            }
        }
        // 移除无效数据
        items.removeAll { it.indexCount == 0 }
        // indexRange is set only from a chip's second entry on, so a last chip with one entry is
        // labelled with just its episode, e.g. 41 entries give "41".
        items.lastOrNull()?.takeIf { it.indexCount == 1 }?.also {
            it.endEpisode = it.startEpisode
            it.indexRange = "${it.startEpisode}"
        }
        mEpisodeIndexList.addAll(items)
        mIndexAdapter.submitList(items)
        rvEpisode?.visibility = View.VISIBLE
    }

    /**
     * 设置视频列表
     */
    private val mVideoList = mutableListOf<VideoInfo>()
    private val mVideoAdapter = CollectVideoListAdapter(VideoInfoDiffCallback())
    /**
     * Builds one VideoInfo per non-ad entry and flags the entry whose id equals infoId as playing.
     */
    private fun setVideoList(
        dataBean: HomeVideoListBean.DataBean?,
        infoId: Int,
        playIdMap: MutableMap<Int, Int>,
    ) {
        mVideoList.clear()
        if (dataBean?.data.isNullOrEmpty()) {
            mVideoAdapter.submitList(null)
            rvVideoList?.visibility = View.VISIBLE
            return
        }
        val videos = mutableListOf<VideoInfo>()
        dataBean?.data?.forEach {
            if (!it.adId.isNullOrEmpty()) {
                // 广告位不支持合集
                return@forEach
            }
            // A collection id that does not parse as an Int becomes 0.
            val fromCollectId = dataBean?.collect_info?.id?.toIntOrNull() ?: 0
            // Videos that have no entry in playIdMap get a playId of 0.
            val playId = if (playIdMap.containsKey(it.id)) playIdMap[it.id] else 0
            val videoInfo = FeaturedViewModel.generateVideoInfo(it, fromCollectId, playId).apply {
                isPlaying = infoId == it.id
            }
            videos.add(videoInfo)
        }
        mVideoList.addAll(videos)
        mVideoAdapter.submitList(videos)
        rvVideoList?.visibility = View.VISIBLE
        // 滑动到当前播放的位置
        val pos = videos.indexOfFirst {
            it.isPlaying
        }
        // The scroll is posted so it runs after this call returns; scrollToPosition checks the
        // adapter's item count at that time and drops positions outside it.
        rvVideoList?.post {
            scrollToPosition(pos)
        }
    }

    /**
     * Built on first use without locking; SNAP_TO_START places the target item at the top of the
     * list.
     */
    private val smoothScroller by lazy(LazyThreadSafetyMode.NONE) {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * Selects only the tapped chip and clears every other chip's flag.
     */
    override fun onEpisodeIndexItemClick(itemBean: EpisodeIndexBean?) {
        if (itemBean == null) {
            return
        }
        mEpisodeIndexList.forEachIndexed { index, item ->
            if (item == itemBean) {
                item.select = true
                return@forEachIndexed
            }
            item.select = false
        }
        // The flags are changed on the same objects the adapter already holds, so a full refresh
        // is used to redraw them.
        mIndexAdapter.notifyDataSetChanged()
        // 滚动相应的偏移量
        scrollToEpisode(itemBean.startEpisode)
    }


    override fun onVideoItemClick(dataBean: VideoInfo?) {
        onPlayId.invoke(dataBean?.playId ?: 0)
        dismissDialogFragment()
    }

    /**
     * Finds the first video whose episode equals the chip's start episode; when none matches, the
     * index is -1 and no scroll happens.
     */
    private fun scrollToEpisode(episode: Int) {
        val position = mVideoList.indexOfFirst {
            it.episode == episode
        }
        scrollToPosition(position)
    }

    /**
     * Indexes outside the adapter range are ignored; a zero offset puts the item at the top of the
     * list.
     */
    private fun scrollToPosition(position: Int) {
        if (position >= 0 && position < mVideoAdapter.itemCount) {
            mVideoLayoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

}
