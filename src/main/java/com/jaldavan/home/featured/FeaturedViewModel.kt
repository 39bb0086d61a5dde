/*
 * Drives the featured video feed. It fetches one batch of cards for a category, asks for a single
 * draw ad and splices it into the batch, then hands the result to the page view through
 * onDataLoadFinish. generateVideoInfo turns a server card into a player VideoInfo and carries an
 * ad card's key along, so the player side can find the cached ad. Other requests fetch temporary
 * playback credentials and report that a video is uninteresting. Three methods send statistics
 * events, and the list request is cancelled when the view model is cleared.
 */
package com.jaldavan.home.featured

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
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
import com.zhouyou.http.request.GetRequest
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * The paging listener callbacks have empty bodies, so loading results reach the view only through
 * the HTTP and ad callbacks below.
 */
class FeaturedViewModel : MvmBaseViewModel<IFeaturedView, FeaturedModel<*>>(),
    IPagingModelListener<ArrayList<BaseCustomViewModel>> {


    /**
     * 解析服务端的视频信息数据
     */
    companion object {
        /**
         * Seeded once from the clock and shared by every caller of generateVideoInfo. It supplies
         * play ids when a card comes with none.
         */
        @JvmField
        val idRandom = Random(System.currentTimeMillis())

        /**
         * Copies one server card into a new VideoInfo, reading the card's fields and writing the
         * player object.
         */
        fun generateVideoInfo(videoBean: HomeVideoListBean.DataBean.HomeCardBean, collectId: Int, playId: Int?): VideoInfo {
            val videoInfo = VideoInfo()
            // A nonzero playId is used as is, while null or 0 draws a random Int, which may be
            // negative. For example, playId 42 gives 42, and null gives idRandom.nextInt().
            if (playId != null && playId != 0) {
                videoInfo.setPlayId(playId!!)
            } else {
                videoInfo.setPlayId(idRandom.nextInt())
            }
            videoInfo.setInfoId(videoBean.id)
            videoInfo.setTitle(videoBean.getTitle())
            videoInfo.setVideoId(videoBean.getVideo_id())
            // The backup cover is used only when the primary cover is null or empty.
            if (videoBean.getFm().isNullOrEmpty()){
                videoInfo.setVideoCover(videoBean.getFm_bak())
            }else{
                videoInfo.setVideoCover(videoBean.getFm())
            }
            videoInfo.setRatio(videoBean.getRatio())
            videoInfo.setSourceType(videoBean.getSource_type().toString())
            videoInfo.setOrientation(videoBean.getOrientation())
            videoInfo.setAuthor(videoBean.getUserinfo()?.getUser_nickname())
            videoInfo.setAuthorUrl(videoBean.getUserinfo()?.getAvatar() ?: "")
            videoInfo.setAuthorId(videoBean.getUser_id())
            // Each flag is true only when the server value is exactly 1; 0, 2 or any other value
            // gives false.
            videoInfo.setLike(videoBean.getIs_like() == 1)
            videoInfo.setFavorite(videoBean.getIs_favorite() == 1)
            videoInfo.setFollow(videoBean.getIs_follow() == 1)
            // Collection info on the card wins. With it, collect id and episode come from that
            // object. Without it, the episode comes from the card and the collect id from the
            // argument, so a bare card with collectId 5 gets collect id 5.
            if (videoBean.getCollectInfo() != null) {
                videoInfo.setCollectId(videoBean.getCollectInfo()?.getCollectId() ?: 0)
                videoInfo.setEpisode(videoBean.getCollectInfo().getEpisode())
            } else {
                videoInfo.setEpisode(videoBean.getEpisode())
                videoInfo.setCollectId(collectId)
            }
            videoInfo.setPlayCount(videoBean.getPlayCount())
            videoInfo.setSupport(videoBean.getSupport())
            videoInfo.setComment(videoBean.getComment())
            videoInfo.setTimeLong(videoBean.getTime_long())
            videoInfo.setCate_id(videoBean.getCate_id())
            videoInfo.setSubject_ids(videoBean.getSubject_ids())
            // A non-numeric create time such as "abc" becomes 0 through toLongOrNull. If the
            // getter returns null, assigning it to the non-null String throws, and the catch
            // leaves the create time unset.
            try {
                val createTime: String = videoBean.getCreate_time()
                videoInfo.setCreateTime(createTime.toLongOrNull() ?: 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Null collection info gives an empty collect name rather than null.
            videoInfo.setCollectName(videoBean.getCollectInfo()?.getCollectName() ?: "")
            // Ad cards built in loadDrawAd carry a non-empty ad id here, and both video event
            // methods use that to skip them.
            videoInfo.setAdId(videoBean.getAdId())
            return videoInfo
        }
    }

    var videoInfo = VideoInfo()
    /**
     * Sent as cate_id by loadVideoDataList; empty by default.
     */
    var cateId: String = ""
    /**
     * Used as the page value in video exposure and play events. addHomeFeaturedExposure does not
     * read it.
     */
    var eventPage = "home_featured"

    /**
     * Holds the most recent list request so onCleared can cancel it. Each loadVideoDataList call
     * replaces it.
     */
    private var disposableLoadList: Disposable? = null

    private val mRandom = Random()

    override fun initModel() {
    }

    /**
     * Fetches temporary credentials for video playback. The result goes to onBack when given,
     * otherwise to the page view's onStsFinish. Both receive (StsInfo, expiration) on success and
     * (null, null) on any failure.
     */
    @SuppressLint("CheckResult")
    fun requestStsAuth(onBack: ((StsInfo?, String?) -> Unit)?) {
        LogUtils.i(LogUtils.LOG_TAG_PLAYER, "requestStsAuth")
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk())
        headers.put("XX-Device-Type", "android")
        val url = EasyHttp.getBaseUrl()+"/api/user/aliyun_video/getVideoStsAuth"
        val params = HttpParams()

        // The token is computed from the server timestamp and the absolute URL plus params, so
        // params must be fully filled before this line; here it stays empty.
        headers.put("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), GlobalConfig.getAbsoluteUrl(url, params)))
        (EasyHttp.get("/api/user/aliyun_video/getVideoStsAuth")
            .headers(headers)
            .params(params)
            .cacheMode(CacheMode.NO_CACHE) as GetRequest)
            .execute(object : SimpleCallBack<String>() {
                // A network or server error reports (null, null) along the same callback route as
                // success.
                override fun onError(e: ApiException) {
                    LogUtils.e(LogUtils.LOG_TAG_PLAYER, "requestStsAuth onError", e)
                    if (onBack != null) {
                        onBack(null, null)
                    } else {
                        pageView?.onStsFinish(null, null)
                    }
                }

                // Success needs a non-empty body that parses to an object with code 1. An empty
                // body, a null parse result or any other code all take the (null, null) path.
                override fun onSuccess(dataJson: String?) {
                    LogUtils.i(LogUtils.LOG_TAG_PLAYER, "requestStsAuth onSuccess")
                    if (dataJson.isNullOrEmpty()) {
                        if (onBack != null) {
                            onBack(null, null)
                        } else {
                            pageView?.onStsFinish(null, null)
                        }
                        return
                    }
                    val aliyunSts = GsonUtils.fromLocalJson(dataJson, AliyunSts::class.java)
                    if (aliyunSts != null && aliyunSts.code == 1) {
                        // Key id, secret and security token are copied into the player's StsInfo,
                        // while expiration is passed alongside as the raw response value.
                        val stsInfo = StsInfo()
                        stsInfo.setAccessKeyId(aliyunSts.data.accessKeyId)
                        stsInfo.setSecurityToken(aliyunSts.data.securityToken)
                        stsInfo.setAccessKeySecret(aliyunSts.data.accessKeySecret)
                        if (onBack != null) {
                            onBack(stsInfo, aliyunSts.data.expiration)
                        } else {
                            pageView?.onStsFinish(stsInfo, aliyunSts.data.expiration)
                        }

                    } else {
                        if (onBack != null) {
                            onBack(null, null)
                        } else {
                            pageView?.onStsFinish(null, null)
                        }
                    }
                }
            })
    }

    /**
     * Reports that the user is not interested in a video. The call is fire-and-forget: success is
     * ignored and errors are only logged.
     */
    @SuppressLint("CheckResult")
    fun requestUninterested(videoId: String) {
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk())
        headers.put("XX-Device-Type", "android")
        headers.put("timestap", "${DateTimeUtils.getServerTimestamp()}")
        (EasyHttp.get(UrlConstant.BASE_URL + "/api/user/Likes/uninterested")
            .headers(headers)
            .params("videoId", videoId)
            .cacheMode(CacheMode.NO_CACHE) as GetRequest)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    LogUtils.e(LogUtils.LOG_TAG_PLAYER, "requestUninterested onError", e)
                }

                override fun onSuccess(dataJson: String?) {
                }
            })
    }

    /**
     * Loads one batch of the feed for cateId. The refresh flag is not sent to the server; it is
     * only handed back to onDataLoadFinish so the view can tell a refresh from an append.
     */
    @SuppressLint("CheckResult")
    fun loadVideoDataList(refresh: Boolean) {
        val umoaid = DeviceUtils.getUMOAID();
        val latitude = PreferencesManager.getInstance().getLocationLatitude()
        val longitude = PreferencesManager.getInstance().getLocationLongitude()

        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk())
        headers.put("timestap", "${DateTimeUtils.getServerTimestamp()}")
        headers.put("XX-Device-Type", "android")
        // Location headers are added only when the stored coordinate is non-empty.
        if (TextUtils.isEmpty(latitude).not()) {
            headers.put("lat", latitude)
        }
        if (TextUtils.isEmpty(longitude).not()) {
            headers.put("lon", longitude)
        }
        val homeVideoSource = PreferencesManager.getInstance().getHomeVideoSource()
        // The cache key is the class name, so every list request from this view model uses the
        // same key whatever the category.
        disposableLoadList = (EasyHttp.get(UrlConstant.BASE_URL + "/api/portal/videos/videolist")
            .headers(headers)
            .params("cate_id", cateId)
            .params("imei", umoaid)
            .params("homeVideoSource", "${homeVideoSource}")
            .cacheKey(this::class.java.simpleName) as GetRequest)
            .execute(object : SimpleCallBack<String>() {
                // An error, an empty body and a response with no cards all report an empty list,
                // so the view gets a callback in each case.
                override fun onError(e: ApiException) {
                    pageView.onDataLoadFinish(refresh,listOf())
                }

                override fun onSuccess(dataJson: String?) {
                    if (dataJson.isNullOrEmpty()) {
                        pageView.onDataLoadFinish(refresh,listOf())
                        return
                    }

                    val homeVideoListBean = GsonUtils.fromLocalJson(dataJson, HomeVideoListBean::class.java)
                    if (homeVideoListBean?.data?.data.isNullOrEmpty()) {
                        pageView.onDataLoadFinish(refresh,listOf())
                        return
                    }

                    // Non-empty cards are not shown directly. The view is called only after the ad
                    // attempt finishes, with or without the ad.
                    loadDrawAd(refresh, homeVideoListBean?.data?.data ?: listOf())
                }
            })
    }

    /**
     * 加载信息流广告
     */
    private fun loadDrawAd(refresh: Boolean, listBean: List<HomeVideoListBean.DataBean.HomeCardBean>){
        // Requests one draw ad sized to the current activity's screen. On every path,
        // onDataLoadFinish is then called once with the refresh flag unchanged.
        TTAdManagerHolder.showDrawAd(ScreenUtils.getWidth(AppManager.getInstance().currentActivity()),
            ScreenUtils.getHeight(AppManager.getInstance().currentActivity()),
            AdConfig.GROMORE_DRAW_FEATURED_ID, 1, object : KCLoadListener {
                override fun onSuccess(drawAd: DrawAd?) {
                    if (drawAd != null) {
                        PlayerLog.logE(javaClass, "loadDrawAd() onSuccess")
                        val newList = mutableListOf<HomeVideoListBean.DataBean.HomeCardBean>()
                        // With two or fewer cards the ad goes at the end, so [A] becomes [A, ad]
                        // and [A, B] becomes [A, B, ad]. An empty list never reaches here because
                        // loadVideoDataList returns early.
                        if (listBean.size <= 2) {
                            newList!!.addAll(listBean)
                            val homeCardBean = HomeVideoListBean.DataBean.HomeCardBean()
                            homeCardBean.setId(-1)
                            // The ad card has id -1 and an ad id built from the config id, the
                            // current time and a random UUID, so each insert gets its own key. The
                            // ad object is cached under that key for lookup by ad id.
                            homeCardBean.setAdId(AdConfig.GROMORE_DRAW_FEATURED_ID + System.currentTimeMillis() + UUID.randomUUID())
                            DataCacheManager.getInternal().put(homeCardBean.getAdId(), drawAd)
                            newList.add(homeCardBean)
                        } else {
                            // With three or more cards the ad goes right after index 1, so [A, B,
                            // C, D] becomes [A, B, ad, C, D].
                            listBean.forEachIndexed { index, homeCardBean ->
                                // 在第二个视频后插入广告
                                if (index == 1) {
                                    newList!!.add(homeCardBean)
                                    val videoInfo = HomeVideoListBean.DataBean.HomeCardBean()
                                    videoInfo.setId(-1)
                                    videoInfo.setAdId(AdConfig.GROMORE_DRAW_FEATURED_ID + System.currentTimeMillis() + UUID.randomUUID())
                                    DataCacheManager.getInternal().put(videoInfo.getAdId(), drawAd)
                                    newList.add(videoInfo)
                                } else {
                                    newList!!.add(homeCardBean)
                                }
                            }
                        }
                        pageView.onDataLoadFinish(refresh, newList)
                    } else {
                        // A null ad on success is handled like an error: the original cards go
                        // through without an ad.
                        pageView.onDataLoadFinish(refresh, listBean)
                    }
                }

                // A failed ad load still delivers the unchanged cards, so the feed never waits on
                // the ad.
                override fun onError(code: String?, msg: String?) {
                    PlayerLog.logE(javaClass, "loadDrawAd() onError code=$code msg=$msg")
                    pageView.onDataLoadFinish(refresh,listBean)
                }
            })
    }

    override fun onLoadFinish(model: BasePagingModel<*>?, data: ArrayList<BaseCustomViewModel>?, isEmpty: Boolean, isFirstPage: Boolean) {
    }

    override fun onLoadFail(model: BasePagingModel<*>?, prompt: String?, isFirstPage: Boolean) {
    }

    /**
     * Disposes the pending list request stored in disposableLoadList, so its callbacks do not run
     * against a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        EasyHttp.cancelSubscription(disposableLoadList)
    }

    fun tryToRefresh() {

    }

    /**
     * Logs a category exposure with the page value fixed to home_featured. The HashMap gives no
     * key order, unlike the LinkedHashMap in the video events.
     */
    fun addHomeFeaturedExposure(context: Context?, cateId: String) {
        val parameters: MutableMap<String, String> = HashMap()
        parameters["cate_id"] = cateId
        parameters["page"] = "home_featured"
        PlayerLog.logD("EVENT", "home_featured cateId=$cateId")
        StatisticUtils.addLog(context, parameters)
    }

    /**
     * 事件记录-视频曝光
     * @param context
     */
    fun eventVideoExposure(context: Context?, videoInfo: VideoInfo?) {
        // Null videos and ad cards are skipped, because ad cards have a non-empty ad id, so only
        // real videos are counted.
        if (videoInfo != null) {
            if (videoInfo.getAdId().isNullOrEmpty()) {
                // LinkedHashMap keeps keys in insertion order. A missing author id or source type
                // becomes an empty string.
                val parameters: MutableMap<String, String> = LinkedHashMap()
                parameters["event_name"] = "video_exposure"
                parameters["work_id"] = "${videoInfo.getInfoId()}"
                parameters["publish_id"] = "${videoInfo.getAuthorId() ?: ""}"
                parameters["fans_status"] = if (videoInfo.isFollow()) "1" else "0"
                parameters["orientation"] = "${videoInfo.getOrientation()}"
                parameters["source_type"] = videoInfo.getSourceType() ?: ""
                parameters["time_long"] = "${videoInfo.getTimeLong()}"
                parameters["collect_id"] = "${videoInfo.getCollectId()}"
                parameters["page"] = eventPage
                PlayerLog.logD("EVENT", "video_exposure eventPage=$eventPage videoInfo=$videoInfo")
                StatisticUtils.addLog(context, parameters)
            }
        }
    }

    /**
     * 事件记录-视频播放
     * @param context
     * @param videoInfo
     */
    fun eventVideoPlay(context: Context?, videoInfo: VideoInfo?) {
        if (videoInfo != null) {
            if (videoInfo.getAdId().isNullOrEmpty()) {
                val parameters: MutableMap<String, String> = LinkedHashMap()
                parameters["event_name"] = "video_play"
                parameters["work_id"] = "${videoInfo.getInfoId()}"
                parameters["publish_id"] = videoInfo.getAuthorId()
                parameters["fans_status"] = if (videoInfo.isFollow()) "1" else "0"
                // A zero duration sends "0", since the float division would give infinity or NaN.
                // Otherwise progress over duration is formatted with two decimals in Locale.US so
                // the separator is a dot; progress 3000 and duration 12000 give "0.25".
                if (videoInfo.getDuration() == 0) {
                    parameters["watch_percent"] = "0" //观看百分比
                } else {
                    parameters["watch_percent"] = String.format(Locale.US, "%.2f", videoInfo.getProgress().toFloat() / videoInfo.getDuration()) //观看百分比
                }
                parameters["watch_duration"] = "${videoInfo.getProgress()}" //观看时长
                parameters["video_duration"] = "${videoInfo.getDuration()}" //视频时长
                parameters["video_name"] = videoInfo.getTitle()
                parameters["orientation"] = "${videoInfo.getOrientation()}"
                parameters["source_type"] = videoInfo.getSourceType()
                parameters["subject_ids"] = videoInfo.getSubject_ids()
                parameters["cate_id"] = videoInfo.getCate_id()
                parameters["collect_id"] = "${videoInfo.getCollectId()}"
                parameters["page"] = eventPage
                parameters["source_page"] = "FeaturedFragment"
                PlayerLog.logD("EVENT", "video_play eventPage=$eventPage videoInfo=$videoInfo")
                StatisticUtils.addLog(context, parameters)
            }
        }
    }
}
