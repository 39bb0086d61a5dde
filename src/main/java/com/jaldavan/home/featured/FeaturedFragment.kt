/*
 * Shows one category's feed of videos as a vertically scrolling list, with the visible item played
 * through an Aliyun player controller. On first visibility it reads the category id from its
 * arguments, sets up the list view, and requests STS credentials. When credentials arrive in
 * onStsFinish, they go to the list and the first page loads; onDataLoadFinish turns the beans into
 * VideoInfo and replaces or appends the list. EventBus events from other screens patch follow,
 * like and comment state in place and switch adolescent-mode playback on or off. The flags
 * openDetails and needPauseVideo link the player hand-off and the comment screen to the resume and
 * pause handling.
 */
package com.jaldavan.home.featured

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.StsInfo
import com.jaldavan.base.fragment.MvvmLazyFragment
import com.jaldavan.base.utils.PreferencesManager
import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.common.event.AddCommentEvent
import com.jaldavan.common.event.AddLikeEvent
import com.jaldavan.common.event.AdolescentModelEvent
import com.jaldavan.common.event.AdolescentModelStopPlayEvent
import com.jaldavan.common.event.IntroFollowEvent
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.home.R
import com.jaldavan.home.databinding.HomeFragmentFeaturedBinding
import com.jaldavan.home.featured.dialog.VideoPlayerMenuDialog
import com.jaldavan.home.featured.player.auivideofunctionlist.player.AliPlayerController
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerShared
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListViewHolder
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnLoadDataListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnPlayEventListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerChildViewClickListener
import com.jaldavan.home.featured.player.auivideolistcommon.listener.OnRecyclerViewItemClickListener
import com.jaldavan.player.CommentActivity
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeaturedFragment : MvvmLazyFragment<HomeFragmentFeaturedBinding, FeaturedViewModel>(),IFeaturedView,
    OnPlayEventListener {

    companion object {
        /**
         * Argument key for the category id. newInstance writes it and onFragmentFirstVisible reads
         * it, falling back to "" when it is missing.
         */
        private const val KEY_ID = "key_id"

        @JvmStatic
        fun newInstance(id:String): FeaturedFragment {
            // Passing the id through arguments rather than a field lets it survive when the system
            // recreates the fragment.
            val args = Bundle()
            args.putString(KEY_ID,id)
            val fragment = FeaturedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by showCollectView when the visible render view is lent to the detail screen.
     * onFragmentResume uses it once to take the player back, then clears it.
     */
    private var openDetails = false
    /**
     * Reset to true on every resume. The comment button sets it to false so that opening
     * CommentActivity does not pause the video.
     */
    private var needPauseVideo = true
    /**
     * One controller serves the whole list. initView initialises it, the adolescent-mode event
     * resets it with reseat(0), and the long-press menu looks up player views through it.
     */
    private val aliPlayerController = AliPlayerController()

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_featured
    }

    override fun getBindingVariable(): Int = 0

    /**
     * Scoped to this fragment, so each tab keeps its own instance and cateId.
     */
    override fun getViewModel(): FeaturedViewModel {
        // Reuses the instance the base class already holds. Only the first call fetches one from
        // the provider.
        if (viewModel != null) return viewModel
        return ViewModelProviders.of(this).get(FeaturedViewModel::class.java)
    }

    override fun onRetryBtnClick() {
        getViewModel().tryToRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PlayerLog.logI(javaClass, "onViewCreated()")
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        PlayerLog.logW(javaClass, "onFragmentFirstVisible()")
        // cateId must be set before initView and initData so that every load uses this tab's
        // category.
        getViewModel().cateId = arguments?.getString(KEY_ID,"") ?:""
        initView()
        initData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Exposure is recorded on every resume, even in adolescent mode, because this runs before
        // the early return.
        getViewModel().addHomeFeaturedExposure(context, getViewModel().cateId)
        //青少年模式，禁止播放
        if (!viewDataBinding.auiVideoListView.clickEnabled()) return
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resets the flag so the next pause pauses playback unless the comment path clears it
        // again.
        needPauseVideo = true
        PlayerLog.logW(javaClass, "onFragmentResume() openDetails=$openDetails")
        val aliyunRenderView =
            viewDataBinding.auiVideoListView.getVisibilityViewHolder()?.getAliPlayer()
        // Runs only after returning from the detail screen. The view that was marked shared there
        // is made private again, loops again, and is re-observed and rebound so the list controls
        // it once more.
        if (aliyunRenderView != null && openDetails) {
            aliyunRenderView.setSharedPlayer(false)
            aliyunRenderView.openLoopPlay(true)
            aliyunRenderView.addPlayerObserver(viewDataBinding.auiVideoListView)
            viewDataBinding.auiVideoListView.bindRenderView(aliyunRenderView)
        }
        // Cleared so that later resumes do not rebind the player.
        openDetails = false
        viewDataBinding.auiVideoListView.onFragmentResume()
        viewDataBinding.auiVideoListView.visibleItemPlayStart()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Undoes the keep-screen-on flag set in onFragmentResume.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        PlayerLog.logW(javaClass, "onFragmentPause()")
        viewDataBinding.auiVideoListView.onFragmentPause()
        // Skipped after the comment button was tapped, so the video keeps playing behind the
        // comment screen.
        if (needPauseVideo) {
            viewDataBinding.auiVideoListView.playPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PlayerLog.logW(javaClass, "onDestroyView()")
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)

    }

    private fun initView() {
        // Registration happens before the null-context return below, so events are received even
        // if setup stops there.
        EventBus.getDefault().register(this)
        val context: Context = context ?: return
        // The controller must be initialised before initPlayer hands it to the list.
        aliPlayerController.init(context)
        viewDataBinding.auiVideoListView.initPlayer(aliPlayerController)
        viewDataBinding.auiVideoListView.initView(context)
        viewDataBinding.auiVideoListView.openLoopPlay(true)
        viewDataBinding.auiVideoListView.autoPlayNext(false)
        viewDataBinding.auiVideoListView.setAutoResetSpeed(true)
        viewDataBinding.auiVideoListView.setPreloadCount(1)
        // Whenever the list asks for playback auth, fresh STS credentials are fetched and their
        // info and expiration are passed straight back to the list.
        viewDataBinding.auiVideoListView.setPlayAuthListener {
            getViewModel().requestStsAuth { info, expiration ->
                viewDataBinding.auiVideoListView.setStsInfo(info, expiration)
            }
        }
        viewDataBinding.auiVideoListView.setOnRefreshListener(object : OnLoadDataListener {
            override fun onRefresh() {
                refreshVideoList()
            }

            override fun onLoadMore() {
                loadMoreVideoList()
            }
        })
        viewDataBinding.auiVideoListView.setOnChildViewClickListener(object:
            OnRecyclerChildViewClickListener {
            override fun onChildViewClick(viewId: Int, position: Int, videoInfo: VideoInfo?) {
                val viewIdEpisode: Int = R.id.layoutEpisode
                val viewIdPlayFull: Int = R.id.tvPlayFull
                val viewIdShare: Int = R.id.tvShare
                val viewIdComment: Int = R.id.tvComment
                // Dispatches by clicked view id. The episode button opens details with orientation
                // 1 and the play-full button with orientation 2.
                if (viewId == viewIdShare) {
                    showShareDialog(videoInfo)
                } else if (viewId == viewIdComment) {
                    // Cleared before starting the activity, so the onFragmentPause that follows
                    // leaves playback running.
                    needPauseVideo = false
                    CommentActivity.start(context,videoInfo?.infoId.toString())
                } else if (viewId == viewIdEpisode) {
                    showCollectView(videoInfo, 1)
                } else if (viewId == viewIdPlayFull) {
                    showCollectView(videoInfo, 2)
                }
            }

            override fun onChildViewLongClick(viewId: Int, position: Int, videoInfo: VideoInfo?) {

            }
        })
        viewDataBinding.auiVideoListView.setOnItemViewClickListener(object: OnRecyclerViewItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onItemLongClick(position: Int) {
                showVideoPlayerMenuDialog(position)
            }
        })
        viewDataBinding.auiVideoListView.setPlayEventListener(this)
    }

    private fun initData() {
        // No callback is given here, unlike the play-auth listener.
        getViewModel().requestStsAuth(null)
    }

    private fun refreshVideoList() {
        getViewModel().loadVideoDataList(true)
    }

    private fun loadMoreVideoList() {
        getViewModel().loadVideoDataList(false)
    }

    override fun onStsFinish(info: StsInfo?, expiration: String?) {
        PlayerLog.logI(javaClass, "onStsFinish() expiration=$expiration")
        viewDataBinding.auiVideoListView.setStsInfo(info, expiration)
        // The first page loads only after credentials arrive, with refresh set to true so it
        // replaces the list.
        getViewModel().loadVideoDataList(true)
    }

    override fun onDataLoadError(message: String?) {

    }

    override fun onDataLoadFinish(refresh: Boolean, videoList: MutableList<HomeVideoListBean.DataBean.HomeCardBean>?) {
        PlayerLog.logI(javaClass, "onDataLoadFinish() refresh=$refresh size=${videoList?.size}")
        val adolescentModel: Boolean = PreferencesManager.getInstance().getAdolescentModel()
        //青少年模式，禁止播放
        if (adolescentModel) {
            val time: Long =PreferencesManager.getInstance().getAdolescentModelPlayUnitTime()
            if (time == 0L) return
        }
        val list = ArrayList<VideoInfo>()
        videoList?.forEach {
            val video: VideoInfo = FeaturedViewModel.generateVideoInfo(it,0,0)
            list.add(video)
        }
        if (refresh) {
            // Resetting lets position 0 of the new list count as a new exposure. Without it, a
            // refresh while position 0 was the last exposure would skip the new first video.
            exposurePosition = -1
            viewDataBinding.auiVideoListView.loadSources(list, 0)
        } else {
            viewDataBinding.auiVideoListView.addSources(list)
        }
    }

    override fun onCollectLoadFinish(refresh: Boolean, listBean: HomeVideoListBean?) {
    }

    override fun onVideoCollectDetail(videoId: Int, data: HomeVideoListBean?) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroFollowEvent(event: IntroFollowEvent) {
        PlayerLog.logI(javaClass, "onIntroFollowEvent() event=$event")
        // Every entry by the author is updated, with no early exit, since one author can have
        // several videos. For items off screen the holder is null, but the updated data is shown
        // when the item is bound again.
        viewDataBinding.auiVideoListView.dataList.forEachIndexed { index, entry ->
            if (entry.authorId == event.authorId) {
                entry.setFollow(event.isFollow)
                val holder: AUIVideoListViewHolder? = viewDataBinding.auiVideoListView.getViewHolder(index)
                holder?.setFollowStatus(event.isFollow)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddLikeEvent(event: AddLikeEvent) {
        PlayerLog.logI(javaClass, "onAddLikeEvent() event=$event")
        // Stops at the first entry whose id matches workId. Later duplicates stay unchanged.
        viewDataBinding.auiVideoListView.dataList.forEachIndexed { index, entry ->
            if (entry.infoId.toString() == event.workId) {
                entry.setLike(event.isLike)
                entry.setSupport(event.num)
                val holder: AUIVideoListViewHolder? = viewDataBinding.auiVideoListView.getViewHolder(index)
                holder?.setLikeViewStatus(event.isLike, event.num)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModelEvent) {
        // Re-enables clicks, pauses the current item and resets the controller with reseat(0).
        viewDataBinding.auiVideoListView.clickEnabled(true)
        viewDataBinding.auiVideoListView.playPause()
        aliPlayerController.reseat(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModelStopPlayEvent) {
        // Disabling clicks makes the next onFragmentResume return before playback starts.
        viewDataBinding.auiVideoListView.playPause()
        viewDataBinding.auiVideoListView.clickEnabled(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: AddCommentEvent) {
        PlayerLog.logI(javaClass, "onAddCommentEvent() event=$event")
        viewDataBinding.auiVideoListView.dataList.forEachIndexed { index, entry ->
            if (entry.infoId.toString() == event.workId) {
                // The count is raised by one locally rather than reloaded from the server.
                entry.comment = entry.comment + 1
                val holder: AUIVideoListViewHolder? = viewDataBinding.auiVideoListView.getViewHolder(index)
                holder?.setComment(entry)
                return
            }
        }
    }

    private fun showCollectView(videoInfo: VideoInfo?, orientation: Int) {
        if (videoInfo == null) return
        // Marks the hand-off so that onFragmentResume reclaims the player later.
        openDetails = true
        val listPlayView = viewDataBinding.auiVideoListView.getVisibilityViewHolder()
        val aliyunRenderView = listPlayView?.getAliPlayer()
        aliyunRenderView?.setSharedPlayer(true)
        // The detail screen can pick up the render view through PlayerShared, and the sharedPlayer
        // extra below tells it to.
        PlayerShared.renderView = aliyunRenderView
        // Orientation 2 (play full) sends an empty collectId. Orientation 1 (episode) sends the
        // video's collectId, for example 42 becomes "42".
        val collectId = if (orientation == 2) "" else {
            videoInfo.collectId.toString()
        }
        ARouter.getInstance()
            .build("/home/CollectFeaturedDetails")
            .withString("collectId",collectId)
            .withString("playVideoId", videoInfo.infoId.toString())
            .withInt("orientation",orientation)
            .withBoolean("sharedPlayer", true)
            .withSerializable("play_video_info", videoInfo.clone() as Serializable)
            .navigation()
    }

    private fun showShareDialog(videoInfo: VideoInfo?){
        videoInfo ?: return
        // The follow state is sent as 1 or 0, and "featured" is passed as the final argument.
        ShareCardActivity.start(
            context,
            videoInfo.infoId.toString(),
            videoInfo.authorUrl,
            videoInfo.author,
            videoInfo.title,
            videoInfo.videoCover,
            videoInfo.authorId,
            videoInfo.collectId.toString(),
            if (videoInfo.isFollow) 1 else 0,
            "featured"
        )
    }

    /**
     * Holds the last position reported, so repeated calls for the same item are ignored. Positions
     * 3, 3, 4 report twice; 3, 4, 3 report three times.
     */
    private var exposurePosition = -1
    override fun onExposure(videoInfo: VideoInfo?, position: Int) {
        PlayerLog.logI(javaClass,"onExposure() exposurePosition=$exposurePosition position=$position")
        if (exposurePosition == position) {
            return
        }
        exposurePosition = position
        getViewModel().eventVideoExposure(context,videoInfo)
        // Besides the view-model event, "read" feedback is sent with the video's infoId.
        FeedBackManager.feedback("read",videoInfo?.infoId)
    }

    override fun onPlay(videoInfo: VideoInfo?) {
        // Every play is forwarded, with none of the de-duplication that onExposure applies.
        getViewModel().eventVideoPlay(context,videoInfo)
    }

    private fun showVideoPlayerMenuDialog(position: Int) {
        val entryList = viewDataBinding.auiVideoListView.dataList
        // Returns quietly when the position is out of range or no player view exists for the
        // entry's playId.
        val entry = entryList.getOrNull(position) ?: return
        val view = aliPlayerController.getPlayerView(entry.playId) ?: return
        // The speed at opening is captured, and the callback applies a new speed to both the entry
        // and the view only if it differs.
        val playSpeed = view.playSpeed
        val dialog = VideoPlayerMenuDialog.create(playSpeed)
        dialog.show(childFragmentManager,"")
        dialog.onPlaySpeed = {
            dialog.dismiss()
            if (playSpeed != it) {
                entry.setPlaySpeed(it)
                view.playSpeed = it
            }
        }
        // Marks the video as not interesting and scrolls to the next item at position + 1.
        dialog.onNotInterested = {
            dialog.dismiss()
            viewModel.requestUninterested(entry.infoId.toString())
            viewDataBinding.auiVideoListView.moveToPosition(position + 1, true)
        }
    }

}
