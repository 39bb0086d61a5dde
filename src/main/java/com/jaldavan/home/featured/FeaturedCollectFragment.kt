/*
 * Plays videos in a vertically paged AUIVideoListView backed by one AliPlayerController, either as
 * a whole collection or as one looping video. newInstance packs the arguments, initView copies
 * them into the view model, initPlayView wires the player and click listeners, and initData picks
 * the mode. A non-zero collect id means collection mode: STS credentials are fetched first, then
 * the list is loaded and comes back through onCollectLoadFinish. mVideoInfoList is the list handed
 * to loadSources, and onExposure later inserts ad items into it. The EventBus registration made in
 * initView is released in onDestroyView, and back presses and the full-screen button switch the
 * screen between portrait and landscape layouts.
 */
package com.jaldavan.home.featured

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.StsInfo
import com.blankj.utilcode.util.SizeUtils
import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.base.fragment.MvvmLazyFragment
import com.jaldavan.base.utils.ViewUtils
import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.common.event.AddCommentEvent
import com.jaldavan.common.event.AdolescentModelStopPlayEvent
import com.jaldavan.common.event.IntroFollowEvent
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.common.utils.AppUtils
import com.jaldavan.home.R
import com.jaldavan.home.databinding.HomeFragmentFeaturedCollectBinding
import com.jaldavan.home.featured.dialog.SelectEpDialog
import com.jaldavan.home.featured.dialog.SelectVideoSpeedDialog
import com.jaldavan.home.featured.dialog.VideoPlayerMenuDialog
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliPlayerController
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerShared
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListView
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnLoadDataListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnPlayEventListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerChildViewClickListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import com.jaldavan.player.CommentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initPlayView passes this object to setPlayEventListener, so the list view calls onExposure and
 * onPlay here as pages are shown and played.
 */
class FeaturedCollectFragment :
    MvvmLazyFragment<HomeFragmentFeaturedCollectBinding, FeaturedCollectViewModel>(),
    IFeaturedCollectView, OnPlayEventListener {

    private var collectDetails = false
    /**
     * Created on the first showCollectListDialog call and reused after that; initCollectView and
     * setCollectDialogData do nothing while it is null.
     */
    private var dialogFragment: CollectVideoListDialogFragment? = null
    /**
     * When true, a render view left in PlayerShared is adopted and the passed VideoInfo is played
     * at once instead of waiting for STS credentials.
     */
    private var useSharedPlayer = false
    /**
     * Set to false just before CommentActivity opens so that onFragmentPause keeps the video
     * playing; onFragmentResume sets it back to true.
     */
    private var needPauseVideo = true
    /**
     * Rebuilt by playVideoInfo, playFeaturedVideo and onCollectLoadFinish; onExposure inserts ads
     * into it at the same index passed to installSource, so it stays aligned with the list view's
     * data.
     */
    private val mVideoInfoList: MutableList<VideoInfo> = mutableListOf()

    companion object {
        private const val KEY_COLLECT_ID = "key_collect_id"
        private const val KEY_COLLECT_DETAILS = "key_collect_details"
        private const val KEY_SHARED_PLAYER = "key_shared_player"
        private const val KEY_PLAY_VIDEO_ID = "key_play_video_id"
        private const val KEY_PLAY_VIDEO_INFO = "key_play_video_info"
        private const val KEY_SOURCE_PAGE = "key_source_page"

        // Null flags are stored as false and a null source page as an empty string; both ids stay
        // strings and are parsed in initView, and videoInfo travels as a Serializable.
        fun newInstance(
            collectId: String?,
            playVideoId: String?,
            videoInfo: VideoInfo?,
            sourcePage: String?,
            collectDetails: Boolean?,
            sharedPlayer: Boolean?
        ) = FeaturedCollectFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_COLLECT_ID, collectId)
                putBoolean(KEY_COLLECT_DETAILS, collectDetails ?: false)
                putString(KEY_PLAY_VIDEO_ID, playVideoId)
                putString(KEY_SOURCE_PAGE, sourcePage ?: "")
                putBoolean(KEY_SHARED_PLAYER, sharedPlayer ?: false)
                putSerializable(KEY_PLAY_VIDEO_INFO, videoInfo)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_featured_collect
    }

    override fun getViewModel(): FeaturedCollectViewModel {
        // ViewModelProviders.of(this) ties the view model to this fragment, so it lives as long as
        // the fragment does.
        return ViewModelProviders.of(this).get(FeaturedCollectViewModel::class.java)
    }

    override fun onRetryBtnClick() {
        viewModel?.tryToRefresh()
    }

    /**
     * initView must run first: it copies the arguments into the view model and sets
     * useSharedPlayer, and both initPlayView and initData read those. eventPage is set only after
     * initData has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlayerLog.logI("FeaturedCollectFragment", "onViewCreated()")
        initView()
        initPlayView()
        initData()
        viewModel.eventPage = "featured_detail"
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    /**
     * needPauseVideo is reset here. The visible item is restarted only while the fragment is not
     * hidden.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        needPauseVideo = true
        PlayerLog.logI(javaClass, "onFragmentResume() isHidden=$isHidden")
        viewDataBinding.auiVideoListView.onFragmentResume()
        if (!isHidden) {
            viewDataBinding.auiVideoListView.visibleItemPlayStart()
        }
    }

    /**
     * Playback is paused only when the fragment is visible and needPauseVideo is still true, which
     * lets the video keep playing while the comment screen is open.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        PlayerLog.logI(javaClass, "onFragmentPause() isHidden=$isHidden needPauseVideo=$needPauseVideo")
        viewDataBinding.auiVideoListView.onFragmentPause()
        if (!isHidden && needPauseVideo) {
            viewDataBinding.auiVideoListView.playPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting to -1 makes onExposure treat the next report as the first one, which records
        // the position without sending an exposure event.
        exposurePosition = -1
        // Pairs with the register call in initView; a view that is created again registers again.
        EventBus.getDefault().unregister(this)
        viewDataBinding.auiVideoListView.destroy()
        PlayerLog.logI("FeaturedCollectFragment", "onDestroyView()")
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        // A missing key reads as false, so an absent flag and an explicit false behave the same.
        collectDetails = arguments?.getBoolean(KEY_COLLECT_DETAILS) ?: false
        useSharedPlayer = arguments?.getBoolean(KEY_SHARED_PLAYER, false) ?: false

        viewModel.setPlayCollectId(arguments?.getString(KEY_COLLECT_ID, "") ?: "")
        viewModel.sourcePage = arguments?.getString(KEY_SOURCE_PAGE, "") ?: ""
        // A missing or non-numeric id becomes 0, and onCollectLoadFinish then falls back to the
        // first item for the landscape title.
        viewModel.playVideoWorkId = arguments?.getString(KEY_PLAY_VIDEO_ID, "")?.toIntOrNull() ?: 0
        viewModel.setPlayInfo(arguments?.getSerializable(KEY_PLAY_VIDEO_INFO) as? VideoInfo)

        // With no collection, the collection bar is removed and the bottom margin set to zero so
        // the list fills the screen.
        if (viewModel.playCollectId() == 0) {
            (viewDataBinding.auiVideoListView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            viewDataBinding.layoutCollect.visibility = View.GONE
        }

        // onBackPressed returns false after rotating to portrait, so in landscape the first tap
        // rotates and does not finish the activity.
        viewDataBinding.ivBack.setOnClickListener {
            if (onBackPressed()) {
                activity?.finish()
            }
        }

        viewDataBinding.ivBackLandscape.setOnClickListener {
            if (onBackPressed()) {
                activity?.finish()
            }
        }

        viewDataBinding.layoutSearch.setOnClickListener {
            ARouter.getInstance().build("/search/searchMain").navigation()
        }

        viewDataBinding.layoutCollect.setOnClickListener {
            // Ignores quick repeated taps so the dialog is not opened twice.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            showCollectListDialog()
        }

        // If the screen is already landscape at creation, the landscape layout is applied here
        // because no configuration change will arrive to do it.
        if (orientationLandscape()) {
            setLandscapeUi()
        }
    }

    /**
     * Shared by the list view, the speed dialogs and the render-view lookups by playId.
     */
    private val aliPlayerController = AliPlayerController()

    private fun initPlayView() {
        // Returns before any player setup if the fragment is no longer attached to a context.
        val context: Context = context ?: return
        aliPlayerController.init(context)
        // The shared render view is cleared from PlayerShared after it is added, so only one
        // controller takes it.
        if (useSharedPlayer && PlayerShared.renderView != null) {
            aliPlayerController.addPlayerView(PlayerShared.renderView)
            PlayerShared.renderView = null
        }
        viewDataBinding.auiVideoListView.initPlayer(aliPlayerController)
        viewDataBinding.auiVideoListView.initView(context)
        // These are the collection-mode defaults; initData switches to loop play without auto-next
        // when only one video is shown.
        viewDataBinding.auiVideoListView.openLoopPlay(false)
        viewDataBinding.auiVideoListView.autoPlayNext(true)
        viewDataBinding.auiVideoListView.setPreloadCount(1)
        viewDataBinding.auiVideoListView.setEnableRefresh(false)
        viewDataBinding.auiVideoListView.setEnableLoadMore(false)
        viewDataBinding.auiVideoListView.setPlayEventListener(this)
        // Called when the list view needs playback credentials: fresh STS info is fetched and
        // handed back with its expiration.
        viewDataBinding.auiVideoListView.setPlayAuthListener {
            viewModel.requestStsAuth { stsInfo, expiration ->
                viewDataBinding.auiVideoListView.setStsInfo(stsInfo, expiration)
            }
        }
        // Both callbacks are empty because refresh and load-more are turned off just above.
        viewDataBinding.auiVideoListView.setOnRefreshListener(object : OnLoadDataListener {
            override fun onLoadMore() {
            }

            override fun onRefresh() {
            }
        })
        viewDataBinding.auiVideoListView.setOnChildViewClickListener(object : OnRecyclerChildViewClickListener {
            override fun onChildViewClick(viewId: Int, position: Int, videoInfo: VideoInfo?) {
                // Dispatches on the id of the tapped child view; any other id is ignored.
                if (viewId == R.id.tvShare) {
                    showShareDialog(videoInfo)
                } else if (viewId == R.id.tvComment) {
                    needPauseVideo = false
                    CommentActivity.start(activity, videoInfo?.infoId.toString())
                } else if (viewId == R.id.tvPlayFull) {
                    changeOrientation()
                } else if (viewId == R.id.tvSpeed) {
                    showSpeedDialog(position)
                } else if (viewId == R.id.tvSelectEp) {
                    showSelectEpDialog(position)
                }
            }

            override fun onChildViewLongClick(viewId: Int, position: Int, videoInfo: VideoInfo?) {
            }
        })
        viewDataBinding.auiVideoListView.setOnItemViewClickListener(object : OnRecyclerViewItemClickListener {
            override fun onItemClick(position: Int) {
                // Removing the pending hide first makes each tap restart the 3000 ms timer;
                // without it an earlier post could hide the bar straight after a later tap.
                viewDataBinding.root.removeCallbacks(onDelayHideUi)
                viewDataBinding.barLayoutLandscape.visibility = View.VISIBLE
                viewDataBinding.root.postDelayed(onDelayHideUi, 3000)
            }

            override fun onItemLongClick(position: Int) {
                showVideoPlayerMenuDialog(position)
            }
        })
        viewDataBinding.auiVideoListView.setOnPageSelectListener(object : AUIVideoListView.OnPageSelectListener {
            override fun onPageSelect(position: Int) {
                // getOrNull leaves the landscape title blank if the position is outside the data
                // list.
                viewDataBinding.tvTitleLandscape.text =
                    viewDataBinding.auiVideoListView.dataList.getOrNull(position)?.title
            }
        })
    }

    private fun initData() {
        PlayerLog.logI(
            "FeaturedCollectFragment",
            "initData() collectId=${viewModel.playCollectId()} playVideoWorkId=${viewModel.playVideoWorkId} infoId=${viewModel.videoInfo.infoId} sourcePage=${viewModel.sourcePage} collectDetails=$collectDetails"
        )
        // Collection mode: the loop and auto-next settings are applied again, and the passed video
        // plays at once only with a shared player.
        if (viewModel.playCollectId() != 0) {
            viewDataBinding.auiVideoListView.openLoopPlay(false)
            viewDataBinding.auiVideoListView.autoPlayNext(true)
            if (useSharedPlayer) {
                playFeaturedVideo(viewModel.videoInfo)
            }
            // Videos opened from the source page "idian" are flagged; playFeaturedVideo and
            // onCollectLoadFinish set the same flag on their items.
            if ("idian" == viewModel.sourcePage) {
                viewModel.videoInfo.isFromIdian = true
            }
            // The collection is requested only once credentials have arrived, so the sources
            // loaded from it have STS info set.
            viewModel.requestStsAuth { stsInfo, expiration ->
                viewDataBinding.auiVideoListView.setStsInfo(stsInfo, expiration)
                viewModel.loadCollectDataList(viewModel.playCollectId(), viewModel.playVideoWorkId)
            }
        } else {
            // Single-video mode needs both a non-zero infoId and a video id; if either is missing,
            // nothing is loaded.
            if (viewModel.videoInfo.infoId != 0 && !viewModel.videoInfo.videoId.isNullOrEmpty()) {
                viewDataBinding.auiVideoListView.openLoopPlay(true)
                viewDataBinding.auiVideoListView.autoPlayNext(false)
                if (useSharedPlayer) {
                    playFeaturedVideo(viewModel.videoInfo)
                } else {
                    viewModel.requestStsAuth { stsInfo, expiration ->
                        viewDataBinding.auiVideoListView.setStsInfo(stsInfo, expiration)
                        playVideoInfo(viewModel.videoInfo)
                    }
                }
            }
        }
    }

    /**
     * Returns false when it used the press to rotate back to portrait and true when the caller
     * should finish the activity. With a shared player it rotates only if more than one video is
     * listed, so a single shared video in landscape leaves straight away. Before returning true,
     * it removes the TextureView from the render view playing the item flagged as shared data.
     */
    fun onBackPressed(): Boolean {
        PlayerLog.logI("FeaturedCollectFragment", "onBackPressed() useSharedPlayer=$useSharedPlayer")
        if (useSharedPlayer) {
            if (mVideoInfoList.size > 1 && orientationLandscape()) {
                changeOrientation()
                return false
            }
            val videoInfo = mVideoInfoList.find { it.isSharedPlayerData }
            if (videoInfo != null) {
                val renderView = aliPlayerController.getPlayerView(videoInfo.playId)
                renderView?.removeTextureView()
            }
        } else {
            if (orientationLandscape()) {
                changeOrientation()
                return false
            }
        }

        return true
    }

    /**
     * Position last reported to onExposure, or -1 before the first report.
     */
    private var exposurePosition = -1
    /**
     * Ad page requested last, so that scrolling around one page does not request it again.
     */
    private var requestNextPageAd = -1

    /**
     * Replaces the list with this one video and loads it from index 0, then records the detail
     * exposure.
     */
    private fun playVideoInfo(videoInfo: VideoInfo) {
        viewDataBinding.auiVideoListView.onFragmentResume()
        mVideoInfoList.clear()
        mVideoInfoList.add(videoInfo)
        viewDataBinding.auiVideoListView.loadSources(mVideoInfoList, 0)
        viewModel.addDetailFeaturedExposure(context)
    }

    /**
     * 展示精选视频
     */
    private fun playFeaturedVideo(videoInfo: VideoInfo) {
        // The flags are set on the argument but viewModel.videoInfo is what gets loaded; each call
        // in this class passes viewModel.videoInfo, so they are the same object.
        PlayerLog.logE(javaClass, "***********合集详情展示***********")
        // Reset so the first exposure of this list is recorded without sending an event.
        exposurePosition = -1
        videoInfo.setSharedPlayerData(true)
        videoInfo.isShowCollectBar = false
        if ("idian" == viewModel.sourcePage) {
            videoInfo.isFromIdian = true
        }
        // Stamps the collection id onto the video, so the share card built from it carries that
        // id.
        viewModel.videoInfo.collectId = viewModel.playCollectId()
        viewModel.collectTitle = viewModel.videoInfo.collectName ?: ""
        viewDataBinding.tvCollectName.text = "合集-${viewModel.collectTitle}"
        viewDataBinding.tvTitleLandscape.text = viewModel.videoInfo.title
        viewDataBinding.auiVideoListView.onFragmentResume()
        mVideoInfoList.clear()
        mVideoInfoList.add(viewModel.videoInfo)
        viewDataBinding.auiVideoListView.loadSources(mVideoInfoList, 0)
        // The view model's collection cache map is cleared before the exposure is recorded.
        viewModel.clearCollectCacheMap()
        viewModel.addDetailFeaturedExposure(context)
        // In collection mode the episode list dialog opens straight away, which in turn requests
        // the collection list.
        if (viewModel.playCollectId() != 0) {
            showCollectListDialog()
        }
    }

    private val onDelayHideUi = Runnable {
        viewDataBinding.barLayoutLandscape.visibility = View.GONE
    }

    /**
     * Passes credentials from the view model to the list view without changing them.
     */
    override fun onStsFinish(stsInfo: StsInfo?, expiration: String?) {
        viewDataBinding.auiVideoListView.setStsInfo(stsInfo, expiration)
    }

    /**
     * Rebuilds mVideoInfoList from the response while keeping player ids already in use. A null or
     * empty response changes nothing. playIdMap first maps each infoId in the list view to its
     * playId, and response items found there reuse that id; new items get 0. The item matching
     * viewModel.videoInfo reuses that same object. Example: the view holds infoId 5 with playId 3
     * and the response has 4, 5, 6. Then 5 keeps its object and playId 3, while 4 and 6 are built
     * with playId 0 and the ids they end up with are added to the map.
     */
    override fun onCollectLoadFinish(refresh: Boolean, listBean: HomeVideoListBean?) {
        if (listBean == null || listBean.data?.data.isNullOrEmpty()) {
            return
        }
        viewModel.collectLiseBean = listBean
        viewDataBinding.tvCollectName.text = "合集-${listBean.data?.collect_info?.title}"
        val playIdMap = mutableMapOf<Int, Int>()
        var playId: Int
        val dataList = viewDataBinding.auiVideoListView.dataList
        if (dataList != null) {
            for (info in dataList) {
                playIdMap[info.infoId] = info.playId
            }
        }
        mVideoInfoList.clear()
        listBean.data?.data?.forEach {
            if (it.id == viewModel.videoInfo.infoId) {
                playIdMap[viewModel.videoInfo.infoId] = viewModel.videoInfo.playId
                mVideoInfoList.add(viewModel.videoInfo)
                return@forEach
            }
            // Read again for each item; a missing or non-numeric collection id becomes 0.
            val collectId = listBean.data?.collect_info?.id?.toIntOrNull() ?: 0
            playId = if (playIdMap.containsKey(it.id)) playIdMap[it.id] ?: 0 else 0
            val info = FeaturedViewModel.generateVideoInfo(it, collectId, playId)
            info.isShowCollectBar = false
            if ("idian" == viewModel.sourcePage) {
                info.isFromIdian = true
            }
            playIdMap[info.infoId] = info.playId

            mVideoInfoList.add(info)
        }

        val videoTitle =
            (mVideoInfoList.find { it.infoId == viewModel.playVideoWorkId } ?: mVideoInfoList.getOrNull(0))?.title
        PlayerLog.logI(
            javaClass,
            "onCollectLoadFinish() videoTitle=${videoTitle} playVideoId=${viewModel.playVideoWorkId}"
        )
        viewDataBinding.tvTitleLandscape.text = videoTitle
        // Sources are loaded only while the view holds at most one item, as on the first load
        // after a single shared video. Later reloads, such as the one started by the dialog, only
        // refresh the dialog.
        if (viewDataBinding.auiVideoListView.dataList.size <= 1) {
            viewDataBinding.auiVideoListView.loadSources(mVideoInfoList, viewModel.playVideoWorkId)
        }
        // The dialog gets playIdMap so a pick can be turned into a playId for playVideo.
        setCollectDialogData(listBean, playIdMap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroFollowEvent(event: IntroFollowEvent) {
        // Every item by the same author is updated, since one author can appear several times;
        // getViewHolder can return null for off-screen items, which then show the new state when
        // bound again.
        viewDataBinding.auiVideoListView.dataList.forEachIndexed { index, info ->
            if (info.authorId == event.authorId) {
                info.isFollow = event.isFollow
                val viewHolder = viewDataBinding.auiVideoListView.getViewHolder(index)
                viewHolder?.setFollowStatus(event.isFollow)
            }
        }
        // The cache receives 1 for followed and 0 for not followed.
        viewModel.updateCache(event.authorId, if (event.isFollow) 1 else 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: AddCommentEvent) {
        PlayerLog.logI(javaClass, "onAddCommentEvent() event=$event")
        // infoId is compared as a string with the event's workId, and only the first matching item
        // is incremented and redrawn.
        for ((index, info) in viewDataBinding.auiVideoListView.dataList.withIndex()) {
            if (info.infoId.toString() == event.workId) {
                info.comment++
                viewDataBinding.auiVideoListView.getViewHolder(index)?.setComment(info)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModelStopPlayEvent) {
        // The whole hosting activity is closed, not only this fragment.
        activity?.finish()
    }

    /*********************************分享************************************/
    private fun showShareDialog(videoInfo: VideoInfo?) {
        // Without a video nothing opens; otherwise the follow state goes to ShareCardActivity as 1
        // or 0 and the ids as strings.
        videoInfo ?: return
        ShareCardActivity.start(
            context,
            "${videoInfo.infoId}",
            videoInfo.authorUrl,
            videoInfo.author,
            videoInfo.title,
            videoInfo.videoCover,
            videoInfo.authorId,
            "${videoInfo.collectId}",
            if (videoInfo.isFollow) 1 else 0,
            "featured"
        )
    }

    /*********************************合集列表************************************/
    private fun showCollectListDialog() {
        // A dialog already created is shown again. The first time, its view listener calls
        // initCollectView to request the list, and each playId picked in it goes to playVideo.
        val activity = activity ?: return
        if (dialogFragment != null) {
            dialogFragment?.show(activity.supportFragmentManager)
            return
        }
        dialogFragment = CollectVideoListDialogFragment()
        dialogFragment?.showDialog(activity)
        dialogFragment?.setViewListener {
            initCollectView()
        }
        dialogFragment?.onPlayId = {
            playVideo(it)
        }
    }

    /**
     * The current video is paused before moving, so it does not keep playing while the list
     * scrolls to the item with this playId.
     */
    fun playVideo(playId: Int) {
        PlayerLog.logI(javaClass, "playVideo() playId=$playId")
        viewDataBinding.auiVideoListView.playPause()
        viewDataBinding.auiVideoListView.moveToPlayId(playId)
    }

    /**
     * Loads with the shown video's infoId; the reply comes through onCollectLoadFinish, which
     * calls setCollectDialogData to hide the loading view.
     */
    private fun initCollectView() {
        dialogFragment?.setTitle(viewModel.collectTitle)
        dialogFragment?.showLoading()
        val playVideoId = viewModel.videoInfo.infoId
        viewModel.loadCollectDataList(viewModel.playCollectId(), playVideoId)
    }

    private fun setCollectDialogData(listBean: HomeVideoListBean, playIdMap: MutableMap<Int, Int>) {
        dialogFragment?.hideLoading()
        // If no item is visible or it has no videoInfo, the loading view is hidden but no list is
        // given to the dialog.
        val viewHolder = viewDataBinding.auiVideoListView.getVisibilityViewHolder()
        viewHolder?.videoInfo?.let {
            PlayerLog.logI(javaClass, "setCollectDialogData() videoInfo=$it")
            dialogFragment?.setVideoListInfo(listBean, it, playIdMap)
        }
    }

    /**
     * A repeated position is ignored before any feedback is sent. The first report only stores the
     * position. After that, a video exposure event is sent and an ad page is chosen from the
     * direction: forward gives position/10+1 and backward gives position/10-1. Example: 9 to 10
     * asks for page 2, 12 to 11 asks for page 0, and 5 to 4 gives -1.
     */
    override fun onExposure(videoInfo: VideoInfo?, position: Int) {
        val findPosition = if (videoInfo != null) {
            viewDataBinding.auiVideoListView.findIndex(videoInfo)
        } else -1
        PlayerLog.logI(
            javaClass,
            "onExposure() exposurePosition=$exposurePosition position=$position findPosition=$findPosition"
        )
        if (exposurePosition == position) {
            return
        }
        FeedBackManager.feedback("read", videoInfo?.infoId)
        if (exposurePosition == -1) {
            exposurePosition = position
            return
        }
        val forwardScroll = position > exposurePosition
        exposurePosition = position
        viewModel.eventVideoExposure(context, videoInfo)
        val requestPage = if (forwardScroll) (exposurePosition / 10) + 1 else (exposurePosition / 10) - 1
        if (requestNextPageAd == requestPage) {
            return
        }
        requestNextPageAd = requestPage

        viewModel.nextPageAddDrawAd(mVideoInfoList, requestPage) { insetIndex, bean ->
            if (insetIndex > 0 && bean != null) {
                val playId = 0
                val collectId = 0
                val info = FeaturedViewModel.generateVideoInfo(bean, collectId, playId)
                info.isShowCollectBar = false
                mVideoInfoList.add(insetIndex, info)
                viewDataBinding.auiVideoListView.installSource(insetIndex, info)
            }
        }
    }

    /**
     * Only reports the play event; playback itself is handled by the list view.
     */
    override fun onPlay(videoInfo: VideoInfo?) {
        viewModel.eventVideoPlay(context, videoInfo)
    }

    /**
     * 视频倍速
     */
    private fun showSpeedDialog(position: Int) {
        val videoInfo = viewDataBinding.auiVideoListView.dataList.getOrNull(position)
        val speed = videoInfo?.playSpeed ?: 1.0f
        val selectVideoSpeedDialog = SelectVideoSpeedDialog.create(speed)
        selectVideoSpeedDialog.show(childFragmentManager, "")
        selectVideoSpeedDialog.onPlaySpeed = setOnPlaySpeed@{
            selectVideoSpeedDialog.dismiss()
            if (speed == it) {
                return@setOnPlaySpeed
            }
            val dataList = viewDataBinding.auiVideoListView.dataList
            for (info in dataList) {
                info.playSpeed = it
            }
            aliPlayerController.setSpeed(it)
            viewDataBinding.auiVideoListView.notifyDataSetChanged()
        }
    }

    /**
     * 选集
     */
    private fun showSelectEpDialog(position: Int) {
        val videoInfo = viewDataBinding.auiVideoListView.dataList.getOrNull(position)
        val playingInfoId = videoInfo?.infoId ?: 0
        val viewHolder = viewDataBinding.auiVideoListView.getVisibilityViewHolder()
        viewHolder?.videoInfo?.let { it ->
            PlayerLog.logI(javaClass, "showSelectEpDialog() playingInfoId=$playingInfoId videoInfo=$it")
            DataCacheManager.getInternal().put("COLLECT_LIST_BEAN", viewModel.collectLiseBean)

            val selectEpDialog = SelectEpDialog.create(
                playingInfoId
            )
            selectEpDialog.show(childFragmentManager, "")
            selectEpDialog.onPlayVideo = setOnPlayVideo@{
                selectEpDialog.dismiss()
                if (playingInfoId == it) {
                    return@setOnPlayVideo
                }
                playVideo(viewDataBinding.auiVideoListView.dataList?.firstOrNull { info -> info.infoId == it }?.playId
                    ?: 0)
            }
        }
    }

    /**
     * Needs a render view for the item's playId and returns early without one; the starting speed
     * is read from that view, not from the item.
     */
    private fun showVideoPlayerMenuDialog(position: Int) {
        val videoInfo = viewDataBinding.auiVideoListView.dataList.getOrNull(position) ?: return
        val renderView = aliPlayerController.getPlayerView(videoInfo.playId) ?: return
        val speed = renderView.playSpeed
        val selectVideoPlayerMenuDialog = VideoPlayerMenuDialog.create(speed)
        selectVideoPlayerMenuDialog.show(childFragmentManager, "")
        selectVideoPlayerMenuDialog.onPlaySpeed = setOnPlaySpeed@{
            selectVideoPlayerMenuDialog.dismiss()
            if (speed == it) {
                return@setOnPlaySpeed
            }
            // Unlike showSpeedDialog, the list is not redrawn after the speed is stored on every
            // item.
            viewDataBinding.auiVideoListView.dataList.forEach { info ->
                info.playSpeed = it
            }
            aliPlayerController.setSpeed(it)
        }
        // Reports the video as not interesting and moves on to position + 1.
        selectVideoPlayerMenuDialog.onNotInterested = {
            selectVideoPlayerMenuDialog.dismiss()
            viewModel.requestUninterested(videoInfo.infoId.toString())
            viewDataBinding.auiVideoListView.moveToPosition(position + 1, true)
        }
    }

    private fun orientationLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Only requests the new orientation; the layout itself is switched in onConfigurationChanged
     * when the change arrives.
     */
    private fun changeOrientation() {
        if (orientationLandscape()) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PlayerLog.logI(javaClass, "onConfigurationChanged()")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeUi()
        } else {
            setPortraitUi()
        }
        // Items are bound again so each page can lay itself out for the new orientation.
        viewDataBinding.auiVideoListView.notifyDataSetChanged()
    }

    /**
     * Both bars are hidden; the landscape bar returns only for 3000 ms after a tap. In collection
     * mode the collection bar is removed and the margin set to zero.
     */
    private fun setLandscapeUi() {
        ViewUtils.hideSystemUI(activity)
        viewDataBinding.barLayout.visibility = View.GONE
        viewDataBinding.barLayoutLandscape.visibility = View.GONE
        if (viewModel.playCollectId() != 0) {
            viewDataBinding.layoutCollect.visibility = View.GONE
            (viewDataBinding.auiVideoListView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * In collection mode a 55 dp bottom margin keeps the collection bar from covering the list,
     * and initView and setLandscapeUi set that margin to zero again.
     */
    private fun setPortraitUi() {
        ViewUtils.showSystemUI(activity)
        viewDataBinding.barLayout.visibility = View.VISIBLE
        viewDataBinding.barLayoutLandscape.visibility = View.GONE
        if (viewModel.playCollectId() != 0) {
            viewDataBinding.layoutCollect.visibility = View.VISIBLE
            (viewDataBinding.auiVideoListView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                0,
                0,
                SizeUtils.dp2px(55f)
            )
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }
}
