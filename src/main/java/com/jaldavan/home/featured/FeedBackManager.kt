/*
 * Reports user actions on a video, such as like, favor, watch, share, click, read and comment, to
 * the backend with EasyHttp GET requests, and withdraws them through a separate cancel endpoint.
 * The Int overloads check for a positive ID and pass its decimal string on to the String
 * overloads. The String overloads build the same headers and query parameters and fire the
 * request. startPlay adds an automatic watch report: it queues a message on a main-looper handler,
 * and ten seconds later the handler calls feedback with TYPE_WATCH. lastPlayVideoId and the
 * handler's message queue are the only state shared between calls.
 */
package com.jaldavan.home.featured

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.jaldavan.base.utils.LogUtils
import com.jaldavan.base.utils.PreferencesManager
import com.jaldavan.common.utils.DateTimeUtils
import com.jaldavan.common.utils.DeviceUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders

object FeedBackManager {

    const val TYPE_LIKE: String = "like"
    const val TYPE_FAVOR: String = "favor"
    const val TYPE_WATCH: String = "watch"
    const val TYPE_SHARE: String = "share"
    const val TYPE_CLICK: String = "click"
    const val TYPE_READ: String = "read"
    const val TYPE_COMMENT: String = "comment"
    /**
     * The `what` code of the delayed watch message, matched in MainHandler.handleMessage.
     */
    private val MSG_EVENT_WATCH = 1

    //播放进行中埋点EVENT_WATCH
    private val mainHandler = MainHandler(Looper.getMainLooper())
    /**
     * Holds the ID last accepted by startPlay, so repeated calls for the same video schedule
     * nothing new; it starts at 0, which startPlay never accepts.
     */
    private var lastPlayVideoId: Int = 0
    fun startPlay(videoId: Int?) {
        if (videoId == null || videoId <= 0) {
            return
        }
        if (lastPlayVideoId != videoId) {
            LogUtils.i(LogUtils.LOG_TAG_PLAYER, "FeedBackManager startPlay() videoId=${videoId}")
            // Drops the watch report still pending for the previous video, so only the latest
            // video is reported: video 5 at t=0 and video 7 at t=4s leads to a single report for 7
            // at t=14s.
            mainHandler.removeMessages(MSG_EVENT_WATCH)
            lastPlayVideoId = videoId
            val msg = mainHandler.obtainMessage()
            msg.what = MSG_EVENT_WATCH
            msg.obj = videoId
            // 1000 * 10 gives a delay of 10000 ms.
            mainHandler.sendMessageDelayed(msg, 1000 * 10)
        }
    }

    fun feedback(type: String, videoId: Int?) {
        if (videoId == null || videoId <= 0) {
            return
        }
        // Turns the Int into its decimal text, so 42 becomes "42".
        feedback(type, videoId.toString() + "")
    }

    fun feedback(type: String, videoId: String?) {
        LogUtils.i(LogUtils.LOG_TAG_PLAYER, "feedback() type=${type} videoId=${videoId}")
        // A null or empty ID sends nothing, which also covers a null passed in from MainHandler.
        if (videoId.isNullOrEmpty()) {
            return
        }
        val uid: String = DeviceUtils.getUMOAID()
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("XX-Device-Type", "android")
        // The header carries the server-side timestamp, while the Timestamp parameter below uses
        // the device clock, so the request carries both times.
        val timestap = DateTimeUtils.getServerTimestamp().toString()
        headers.put("timestap", timestap)
        val url = EasyHttp.getBaseUrl() + "/api/feedback"
        LogUtils.i(
            LogUtils.LOG_TAG_PLAYER,
            "FeedBackManager feedback() uid=${uid} url=${url}"
        )
        // The path is resolved against EasyHttp's base URL, and NO_CACHE makes every call reach
        // the network.
        EasyHttp.get("/api/feedback")
            .headers(headers)
            .params("FeedbackType", type)
            .params("ItemId", videoId)//视频ID
            .params("Timestamp", System.currentTimeMillis().toString())
            .params("UserId", uid)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(dataJson: String?) {
                    LogUtils.d(LogUtils.LOG_TAG_PLAYER, "FeedBackManager feedback onSuccess")
                }

                override fun onError(e: ApiException) {
                }
            })
    }


    fun cancelFeedback(type: String, videoId: Int?) {
        if (videoId == null || videoId <= 0) {
            return
        }
        cancelFeedback(type, videoId.toString() + "")
    }

    /**
     * Mirrors feedback() with the same headers and parameters, but sends them to the cancel
     * endpoint.
     */
    fun cancelFeedback(type: String, videoId: String?) {
        LogUtils.i(
            LogUtils.LOG_TAG_PLAYER,
            "FeedBackManager cancelFeedback() type=${type} videoId=${videoId}"
        )
        if (videoId.isNullOrEmpty()) {
            return
        }
        val uid: String = DeviceUtils.getUMOAID()
        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("XX-Device-Type", "android")
        val timestap = DateTimeUtils.getServerTimestamp().toString()
        headers.put("timestap", timestap)
        val url = EasyHttp.getBaseUrl() + "/api/recommend/feedback/cancelReport"
        LogUtils.i(
            LogUtils.LOG_TAG_PLAYER,
            "feedback() uid=${uid} url=${url}"
        )
        EasyHttp.get("/api/recommend/feedback/cancelReport")
            .headers(headers)
            .params("FeedbackType", type)
            .params("ItemId", videoId)//视频ID
            .params("Timestamp", System.currentTimeMillis().toString())
            .params("UserId", uid)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(dataJson: String?) {
                    LogUtils.d(LogUtils.LOG_TAG_PLAYER, "FeedBackManager cancelFeedback onSuccess")
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * Runs on the main looper, so the delayed watch report is sent from the main thread whatever
     * thread called startPlay.
     */
    private class MainHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // `as? Int` gives null when obj is not an Int, and feedback then returns without
                // sending.
                MSG_EVENT_WATCH -> feedback(TYPE_WATCH, msg.obj as? Int)
            }
        }
    }
}
