/*
 * Loads a collection's video list, keeps it in a per-collection cache, and places one draw feed ad
 * into it before handing it to the page view. A load goes from loadCollectDataList to the network,
 * then to firstAdDataAddIndex (which strips old ad cards and picks a slot), then to loadDrawAd,
 * and finally to the cache and onCollectLoadFinish. nextPageAddDrawAd uses the same ten-item
 * paging to pick ad slots for later pages of an existing VideoInfo list. sourcePage picks the
 * endpoints and, with eventPage, is written into the exposure and play statistics. Cached lists
 * are served until clearCollectCacheMap runs, and updateCache edits follow state inside them.
 */
package com.jaldavan.home.featured

import android.content.Context
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts
import com.aliyun.player.source.StsInfo
import com.aliyun.svideo.common.utils.ScreenUtils
import com.jaldavan.advertise.AdConfig
import com.jaldavan.advertise.TTAD.TTAdManagerHolder
import com.jaldavan.advertise.listener.KCLoadListener
import com.jaldavan.base.base.AppManager
import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.base.model.BasePagingModel
import com.jaldavan.base.model.IPagingModelListener
import com.jaldavan.base.utils.GsonUtils
import com.jaldavan.base.utils.LogUtils
import com.jaldavan.base.utils.PreferencesManager
import com.jaldavan.base.viewmodel.MvmBaseViewModel
import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.common.contract.BaseCustomViewModel
import com.jaldavan.common.global.GlobalConfig
import com.jaldavan.common.global.UrlConstant
import com.jaldavan.common.utils.DateTimeUtils
import com.jaldavan.common.utils.DeviceUtils
import com.jaldavan.common.utils.StatisticUtils
import com.jaldavan.common.utils.Validator
import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.norvonix.ads.base.DrawAd
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.UUID
import kotlin.math.ceil
import kotlin.text.toIntOrNull

class FeaturedCollectViewModel : MvmBaseViewModel<IFeaturedCollectView, FeaturedModel<*>>(), IPagingModelListener<ArrayList<BaseCustomViewModel?>> {
    /**
     * Holds only the latest collection-list request so onCleared can cancel it; each new load
     * overwrites it.
     */
    private var disposableLoadList: Disposable? = null

    var playVideoWorkId: Int = 0    //当前 数据 列表显示的 workid
    /**
     * Replaced only through setPlayInfo, which ignores null, so this is never null.
     */
    var videoInfo: VideoInfo = VideoInfo()
        private set
    var collectLiseBean: HomeVideoListBean = HomeVideoListBean()
    var eventPage: String = ""
    private var collectId: String = ""
    var collectTitle: String = ""
    /**
     * Besides choosing the STS and collectdetail endpoints, it is sent as source_page in every
     * exposure and play event.
     */
    var sourcePage: String = ""  //来源页面，为 idian 时使用对应接口

    fun setPlayInfo(videoInfo: VideoInfo?) {
        // A null argument keeps the previous info instead of clearing it.
        if (videoInfo == null) return
        this.videoInfo = videoInfo
    }

    fun setPlayCollectId(id: String) {
        this.collectId = id
    }

    /**
     * An empty or non-numeric id becomes 0, e.g. "37" gives 37 but "12a" gives 0.
     */
    fun playCollectId(): Int = collectId.toIntOrNull() ?: 0

    /*
    获取阿里 sts 授权
     */
    fun requestStsAuth(onBack: ((stsInfo: StsInfo?, expiration: String?) -> Unit)? = null) {
        // The result goes to onBack when one is given, otherwise to pageView.onStsFinish. Each
        // path reports once, with both values null on an HTTP error, an empty body, an unparsable
        // body or a code other than 1.
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("XX-Device-Type", "android")
        val stsPath = if ("idian" == sourcePage) {
            "/api/user/aliyun_video/getAdVideoStsAuth"
        } else {
            "/api/user/aliyun_video/getVideoStsAuth"
        }
        val baseURL = EasyHttp.getBaseUrl() + stsPath
        val parmas = HttpParams()
        // The TK-Token is computed from the server timestamp and the absolute URL built from the
        // same path and the same (empty) params object that the request sends.
        headers.put("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), GlobalConfig.getAbsoluteUrl(baseURL, parmas)))
        EasyHttp.get(stsPath).headers(headers).params(parmas).cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                if (onBack != null) {
                    onBack(null, null)
                } else {
                    pageView?.onStsFinish(null, null)
                }
            }

            override fun onSuccess(dataJson: String?) {
                if (!dataJson.isNullOrEmpty()) {
                    val stsInfoBean = GsonUtils.fromLocalJson(dataJson, AliyunSts::class.java)
                    if (stsInfoBean != null && stsInfoBean.code == 1) {
                        val stsInfo = StsInfo()
                        stsInfo.accessKeyId = stsInfoBean.data.accessKeyId
                        stsInfo.securityToken = stsInfoBean.data.securityToken
                        stsInfo.accessKeySecret = stsInfoBean.data.accessKeySecret
                        if (onBack != null) {
                            onBack(stsInfo, stsInfoBean.data.expiration)
                        } else {
                            pageView?.onStsFinish(stsInfo, stsInfoBean.data.expiration)
                        }
                        // Returning here keeps the failure report below from also firing after a
                        // success.
                        return
                    }
                }
                if (onBack != null) {
                    onBack(null, null)
                } else {
                    pageView?.onStsFinish(null, null)
                }
            }
        })
    }

    /*
    设置不感兴趣
     */
    fun requestUninterested(videoId: String) {
        // The success body is ignored and errors are only logged, so the caller gets no result.
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("XX-Device-Type", "android")
        headers.put("timestap", DateTimeUtils.getServerTimestamp().toString())
        EasyHttp.get(UrlConstant.BASE_URL + "/api/user/Likes/uninterested").headers(headers).params("videoId", videoId).cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                LogUtils.e(LogUtils.LOG_TAG_PLAYER, "requestUninterested onError", e)
            }

            override fun onSuccess(dataJson: String?) {

            }
        })
    }

    /**
     * Keyed by collection id. It stores the list after ad insertion, so a cache hit also returns
     * the inserted ad card. Entries are written only after a parsed response and removed when a
     * response is empty or unparsable.
     */
    private val collectCacheMap = mutableMapOf<Int, HomeVideoListBean>()
    fun clearCollectCacheMap() {
        collectCacheMap.clear()
    }

    fun updateCache(authorId: String, isFollow: Int) {
        // Sets is_follow on every card in every cached list whose author id matches, so a follow
        // change shows up when a cached collection is shown again. Lists that are not cached are
        // not touched.
        collectCacheMap.entries.forEach { it ->
            val homeVideoListBean = it.value
            homeVideoListBean.data?.apply {
                this.data?.forEach {
                    if (it.userinfo?.id == authorId) {
                        it.is_follow = isFollow
                    }
                }
            }
        }
    }

    /**
     * 加载采集列表
     */
    fun loadCollectDataList(id: Int?, showVideoId: Int = 0) {
        // A null or 0 id, which includes an unparsable collectId passed via playCollectId, reports
        // finish with no data and sends no request.
        if (id == null || id == 0) {
            pageView.onCollectLoadFinish(true, null)
            return
        }
        // A cached list is returned at once, with no request and no new ad, so showVideoId has no
        // effect on a cached collection.
        if (collectCacheMap.containsKey(id)) {
            collectCacheMap[id]?.let {
                PlayerLog.logD("FeaturedCollectFragment", "loadCollectDataList() 使用缓存数据 id=$id")
                pageView.onCollectLoadFinish(true, it)
                return
            }
        }
        val imei = DeviceUtils.getUMOAID()
        val locationLatitude = PreferencesManager.getInstance().locationLatitude
        val locationLongitude = PreferencesManager.getInstance().locationLongitude
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("timestap", DateTimeUtils.getServerTimestamp().toString() + "")
        headers.put("XX-Device-Type", "android")
        // Location headers are added only when a stored value is present.
        if (!locationLatitude.isNullOrEmpty()) {
            headers.put("lat", locationLatitude)
        }
        if (!locationLongitude.isNullOrEmpty()) {
            headers.put("lon", locationLongitude)
        }
        // For idian an absolute host is used; any other value is a path resolved against
        // EasyHttp's base URL.
        val url = if ("idian" == sourcePage) {
            "https://api.collect-host.example/api/portal/videos/collectdetail"
        } else {
            "/api/portal/videos/collectdetail"
        }
        disposableLoadList = EasyHttp.get(url)
                .headers(headers)
                .params(GlobalConfig.getHTTPCommonparams())
                .params("id", id.toString())
                .params("imei", imei)
                .cacheKey(this.javaClass.simpleName)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        // If the view is gone, the result is dropped and nothing is cached.
                        if (pageView == null) {
                            return
                        }
                        pageView.onCollectLoadFinish(true, null)
                    }

                    override fun onSuccess(dataJson: String?) {
                        if (pageView == null) {
                            return
                        }
                        if (dataJson.isNullOrEmpty()) {
                            collectCacheMap.remove(id)
                            pageView.onCollectLoadFinish(true, null)
                            return
                        }
                        val videoListBean = GsonUtils.fromLocalJson(dataJson, HomeVideoListBean::class.java)
                        if (videoListBean == null) {
                            collectCacheMap.remove(id)
                            pageView.onCollectLoadFinish(true, null)
                            return
                        }
                        // Besides returning the slot, this call removes existing ad cards from
                        // videoListBean in place.
                        val installAdPosition = firstAdDataAddIndex(videoListBean, showVideoId)
                        if (installAdPosition != -1) {
                            // Caching and delivery wait for the ad load. A failed ad still
                            // delivers the list without an ad, but if the view is gone by then,
                            // the list is not cached.
                            loadDrawAd { it ->
                                PlayerLog.logE("FeaturedCollectFragment", "loadCollectDataList() 第一个广告插入位置 installAdPosition=$installAdPosition  adId=${it?.adId}")
                                if (pageView == null) {
                                    return@loadDrawAd
                                }
                                if (it != null) {
                                    // The index is always within bounds, because each branch of
                                    // firstAdDataAddIndex returns a position no larger than the
                                    // list size. The ad lands at that index and later videos shift
                                    // down by one.
                                    videoListBean.data?.data?.add(installAdPosition, it)
                                }
                                collectCacheMap[id] = videoListBean
                                pageView.onCollectLoadFinish(true, videoListBean)
                            }
                        } else {
                            collectCacheMap[id] = videoListBean
                            pageView.onCollectLoadFinish(true, videoListBean)
                        }
                    }
                })
    }

    /**
     * 第一个广告插入索引
     */
    private fun firstAdDataAddIndex(listBean: HomeVideoListBean, showVideoId: Int): Int {
        //所有的广告item都剔除掉
        val listDataBean = listBean.data?.data ?: return -1
        // Returns an index into the list after ad cards are removed, or -1 when no ad should be
        // placed.
        if (listDataBean.isEmpty()) {
            return -1
        }
        // Dropping earlier ads here stops a reloaded list from carrying a second ad next to the
        // new one.
        listDataBean.removeAll {
            !it.adId.isNullOrEmpty()
        }
        // With no target video, the ad goes after the first two videos, but only if there are at
        // least three.
        if (showVideoId <= 0 && listDataBean.size >= 3) {
            return 2
        }
        val listPageData = mutableListOf<MutableList<HomeVideoListBean.DataBean.HomeCardBean>>() //10条一页
        // For example, 23 videos give ceil(2.3) = 3 pages, holding 10, 10 and 3 items.
        val page = ceil(listDataBean.size / (PAGE_VIDEO_COUNT * 1.0)).toInt()
        var showVideoPage = -1
        //按每页10条拆分listDataBean
        for (i in 0 until page) {
            val pageList = mutableListOf<HomeVideoListBean.DataBean.HomeCardBean>()
            for (j in 0 until PAGE_VIDEO_COUNT) {
                // getOrNull ends the inner loop early on a short last page.
                val bean = listDataBean.getOrNull(i * PAGE_VIDEO_COUNT + j) ?: break
                // If the id occurs on several pages, the last such page wins, because
                // showVideoPage is overwritten.
                if (bean.id == showVideoId) {
                    //记录下当前在第几页
                    showVideoPage = i
                }
                pageList.add(bean)
            }
            listPageData.add(pageList)
        }
        if (listPageData.isEmpty()) {
            return -1
        }
        // When the target is not found, this falls back to index 2 if the first page has at least
        // three videos.
        if (showVideoPage == -1) { //指定视频不在列表中
            if (listPageData.first().size >= 3) {
                return 2
            }
            return -1
        }
        //展示的当页
        val showVideoPageData = listPageData.getOrNull(showVideoPage) ?: return -1
        //当前页中要展示的视频在的位置在第几个
        val showVideoIndex = showVideoPageData.indexOfFirst { it.id == showVideoId }
        if (showVideoIndex == -1) {
            return -1
        }
        //判断当前页数是否满足 广告至少间隔三个视频
        val addPosition: Int
        //不满足 feed 流广告强制至少间隔 3 个视频；因此插入位置在下一页
        if (((showVideoIndex + 3) >= showVideoPageData.size)) {
            //下一页不存在或者不满足三个视频不添加
            val nextPageVideos = listPageData.getOrNull(showVideoPage + 1) ?: return -1
            // The next page must hold at least three videos so that its index 2 exists.
            if (nextPageVideos.size < 3) {
                return -1
            }
            //插入的位置在下一页的
            addPosition = (showVideoPage + 1) * PAGE_VIDEO_COUNT + 2
        } else {
            // For example, a target at page 1, index 4 of a full page: 4 + 3 = 7 < 10, so the slot
            // is 1 * 10 + 4 + 2 = 16. A target at index 7 gives 10 >= 10, so the slot moves to the
            // next page at 2 * 10 + 2 = 22.
            addPosition = showVideoPage * PAGE_VIDEO_COUNT + showVideoIndex + 2
        }
        return addPosition
    }

    /**
     * 下一页真实视频列表，通过回调返回插入的位置
     * @param videoList 视频列表
     * @param installPage 插入的页数
     */
    fun nextPageAddDrawAd(videoList: List<VideoInfo>, installPage: Int, onFinish: ((installPosition: Int, adDataBean: HomeVideoListBean.DataBean.HomeCardBean?) -> Unit)) {
        // A negative page gives no slot, and no ad is requested.
        if (installPage < 0) {
            onFinish(-1, null)
            return
        }
        val listPageData = mutableListOf<MutableList<VideoInfo>>() //10条一页
        // Splits the list into pages of ten as firstAdDataAddIndex does, but over the list as
        // passed in, ad entries included. So installPage counts pages of the current mixed list.
        val page = ceil(videoList.size / (PAGE_VIDEO_COUNT * 1.0)).toInt()
        //按每页10条拆分listDataBean
        for (i in 0 until page) {
            val pageList = mutableListOf<VideoInfo>()
            for (j in 0 until PAGE_VIDEO_COUNT) {
                val bean = videoList.getOrNull(i * PAGE_VIDEO_COUNT + j) ?: break
                pageList.add(bean)
            }
            listPageData.add(pageList)
        }
        if (listPageData.isEmpty()) {
            onFinish(-1, null)
            return
        }
        // A page past the end gives no slot; the getOrNull below is a second guard on the same
        // condition.
        if (installPage >= listPageData.size) {
            onFinish(-1, null)
            return
        }
        val installPageData = listPageData.getOrNull(installPage) ?: run {
            onFinish(-1, null)
            return
        }
        // A page with fewer than three entries gets no ad.
        if (installPageData.size < 3) {
            onFinish(-1, null)
            return
        }
        //该页存在广告，不加了
        val haveAdVideo = installPageData.firstOrNull { !it.adId.isNullOrEmpty() }
        // Any entry with an adId on this page means the page already has its ad, which keeps it to
        // at most one.
        if (haveAdVideo != null) {
            PlayerLog.logI("FeaturedCollectFragment", "nextPageAddDrawAd() ${installPage}页有广告")
            onFinish(-1, null)
            return
        }
        // This is a position in videoList itself, e.g. installPage 2 gives 22. The caller inserts
        // the card, and a position other than -1 is reported only together with a non-null card.
        val addPosition = installPage * PAGE_VIDEO_COUNT + 2
        loadDrawAd { it ->
            PlayerLog.logE("FeaturedCollectFragment", "nextPageAddDrawAd() ${installPage}页插入位置 addPosition=$addPosition  adId=${it?.adId}")
            if (it != null) {
                onFinish(addPosition, it)
            } else {
                onFinish(-1, null)
            }
        }
    }

    private fun loadDrawAd(onBack: (adBean: HomeVideoListBean.DataBean.HomeCardBean?) -> Unit) {
        // The ad is requested at the full size of the current activity's screen.
        val width = ScreenUtils.getWidth(AppManager.getInstance().currentActivity())
        val height = ScreenUtils.getHeight(AppManager.getInstance().currentActivity())
        PlayerLog.logI("FeaturedCollectFragment", "loadDrawAd() width=$width height=$height")
        TTAdManagerHolder.showDrawAd(width, height, AdConfig.GROMORE_DRAW_FEATURED_ID, 1,
                object : KCLoadListener {
                    override fun onError(code: String, message: String) {
                        onBack(null)
                    }

                    override fun onSuccess(drawAd: DrawAd?) {
                        if (drawAd == null) {
                            onBack(null)
                            return
                        }
                        // Joining the config id, the current millis and a random UUID gives each
                        // ad its own key. The DrawAd object is stored in DataCacheManager under
                        // that key, and the card carries only the key.
                        val adId = AdConfig.GROMORE_DRAW_FEATURED_ID + System.currentTimeMillis() + UUID.randomUUID()
                        val adBean = HomeVideoListBean.DataBean.HomeCardBean().apply {
                            // The -1 id marks a non-video card. Its adId is what
                            // firstAdDataAddIndex, nextPageAddDrawAd and the event methods check
                            // to recognise ads.
                            this.id = -1
                            this.adId = adId
                        }
                        DataCacheManager.getInternal().put(
                                adId,
                                drawAd
                        )
                        onBack(adBean)
                    }

                })
    }

    override fun initModel() {

    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest list request is cancelled. STS requests, uninterested requests and
        // pending ad loads are left running.
        EasyHttp.cancelSubscription(disposableLoadList)
    }

    override fun onLoadFinish(model: BasePagingModel<*>?, data: ArrayList<BaseCustomViewModel?>?, isEmpty: Boolean, isFirstPage: Boolean) {
    }

    override fun onLoadFail(model: BasePagingModel<*>?, prompt: String?, isFirstPage: Boolean) {
    }

    fun tryToRefresh() {
    }

    companion object {
        /**
         * Page size shared by both ad placement methods. The ad slot rules count positions in
         * blocks of this many items.
         */
        const val PAGE_VIDEO_COUNT = 10
    }

    fun addDetailFeaturedExposure(context: Context?) {
        val param = HashMap<String, String>()
        // Built from playCollectId, so a non-numeric collectId is logged as "0".
        param["collect_id"] = playCollectId().toString()
        param["page"] = "featured_detail"
        PlayerLog.logD("EVENT", "featured_detail")
        StatisticUtils.addLog(context, param)
    }

    fun eventVideoExposure(context: Context?, videoInfo: VideoInfo?) {
        videoInfo?.run {
            // Ad cards produce no exposure event.
            if (!adId.isNullOrEmpty()) {
                return
            }
            val param = mutableMapOf<String, String>()
            param["event_name"] = "video_exposure"
            param["work_id"] = infoId.toString()
            param["publish_id"] = authorId
            param["fans_status"] = if (isFollow) "1" else "0"
            param["orientation"] = orientation.toString()
            param["source_type"] = sourceType
            param["time_long"] = timeLong.toString()
            // Inside run, this name refers to the VideoInfo's own collectId, not this view model's
            // private field, because the lambda receiver is searched first.
            param["collect_id"] = collectId.toString()
            param["page"] = eventPage
            param["source_page"] = sourcePage
            PlayerLog.logD(
                "EVENT",
                "video_exposure eventPage=" + eventPage + " videoInfo=" + videoInfo
            )
            StatisticUtils.addLog(context, param)
        }
    }

    fun eventVideoPlay(context: Context?, videoInfo: VideoInfo?) {
        videoInfo?.run {
            if (!adId.isNullOrEmpty()) {
                return
            }
            val param = mutableMapOf<String, String>()
            param["event_name"] = "video_play";
            param["work_id"] = videoInfo.infoId.toString();
            param["publish_id"] = videoInfo.authorId;
            param["fans_status"] = if (videoInfo.isFollow) "1" else "0"
            // The ratio is progress over duration, e.g. progress 4500 with duration 9000 gives
            // "0.50". A zero duration is logged as "0".
            if (videoInfo.duration == 0) {
                //duration为0时，防止除0错误
                param["watch_percent"] = "0"
            } else {
                param["watch_percent"] =
                    String.format("%.2f", videoInfo.progress.toFloat() / videoInfo.duration)
            }
            param["watch_duration"] = videoInfo.progress.toString()
            param["video_duration"] = videoInfo.duration.toString()
            param["orientation"] = videoInfo.orientation.toString()
            param["source_type"] = videoInfo.sourceType
            param["video_name"] = videoInfo.title
            param["subject_ids"] = videoInfo.subject_ids
            param["cate_id"] = videoInfo.cate_id
            // This reads the video's collectId, so a played video reports its own collection
            // rather than the one set through setPlayCollectId.
            param["collect_id"] = videoInfo.collectId.toString()
            param["page"] = eventPage
            param["source_page"] = sourcePage
            PlayerLog.logD(
                "EVENT",
                "video_play eventPage=" + eventPage + " videoInfo=" + videoInfo
            )
            StatisticUtils.addLog(context, param)
        }
    }
}
