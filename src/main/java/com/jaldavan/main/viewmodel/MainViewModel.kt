/*
 * Sends a one-time public ping to the server, tracked by the "PUBLIC_PING" flag in the internal
 * DataCacheManager, which is the only state the two methods share. publicPingRetry pings only
 * while that flag is false. publicPing resets the flag and installs client and server certificates
 * from assets on the global EasyHttp instance. It then sends a GET with token, timestamp, device
 * and optional location headers. Its callback sets the flag to true on success or false on error.
 */
package com.jaldavan.main.viewmodel

import android.content.Context
import android.text.TextUtils

import com.jaldavan.base.base.DataCacheManager
import com.jaldavan.base.utils.LogUtils
import com.jaldavan.base.utils.PreferencesManager
import com.jaldavan.common.global.UrlConstant
import com.jaldavan.common.utils.DateTimeUtils
import com.jaldavan.common.utils.DeviceUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders

import java.io.IOException
import java.io.InputStream

class MainViewModel {

    fun publicPingRetry(context: Context) {
        // The flag defaults to false when absent, so the first call after a fresh cache always
        // pings.
        val hasPing = DataCacheManager.getInternal().get("PUBLIC_PING", false)
        if (hasPing) return
        publicPing(context)
    }

    /**
     * 处理默认服务器需要双向数字证书处理
     */
    fun publicPing(context: Context) {
        // The flag stays false until onSuccess runs, so an unfinished or failed request leaves
        // later retries free to ping again.
        DataCacheManager.getInternal().put("PUBLIC_PING", false)

        var client: InputStream? = null
        var serverByCrt: InputStream? = null
        //双向验证证书地址
        try {
            // If either asset can't be opened, the IOException is only printed, setCertificates is
            // not called, and the request still goes out.
            client = context.assets.open("client.p12")
            serverByCrt = context.assets.open("server.cer")
            //使用client双向认证
            EasyHttp.getInstance()
                .setCertificates(client, "CLIENT_P12_PASSWORD", serverByCrt)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The same id is sent twice, as the device_id header and as the imei query parameter.
        val uid = DeviceUtils.getUMOAID()

        //定位
        val lat: String? = PreferencesManager.getInstance().locationLatitude
        val lon: String? = PreferencesManager.getInstance().locationLongitude

        val headers = HttpHeaders()
        headers.put("User-Token", PreferencesManager.getInstance().sso_tk)
        headers.put("timestap", "${DateTimeUtils.getServerTimestamp()}")
        headers.put("XX-Device-Type", "android")
        headers.put("device_id", uid )
        // TextUtils.isEmpty treats null as empty, so a location header is only added when a
        // non-blank value is stored.
        if (!TextUtils.isEmpty(lat)) {
            headers.put("lat", lat)
        }
        if (!TextUtils.isEmpty(lon)) {
            headers.put("lon", lon)
        }
        LogUtils.i(
            LogUtils.LOG_APP_INIT,
            "publicPing uid=" + uid + " " + UrlConstant.BASE_NEW_URL
        )
        // The cache key is the class's simple name, "MainViewModel".
        EasyHttp.get(UrlConstant.BASE_NEW_URL + "/api/user/public/ping")
            .headers(headers)
            .params("imei", uid)
            .cacheKey(this.javaClass.simpleName)
            .execute(object : SimpleCallBack<String>() {

                override fun onError(e: ApiException) {
                    LogUtils.e(LogUtils.LOG_APP_INIT, "publicPing onError ", e)
                    // Leaving the flag false lets the next publicPingRetry call try again.
                    DataCacheManager.getInternal().put("PUBLIC_PING", false)
                }

                override fun onSuccess(s: String?) {
                    LogUtils.i(LogUtils.LOG_APP_INIT, "publicPing onSuccess ${s}")
                    DataCacheManager.getInternal().put("PUBLIC_PING", true)
                }
            })
    }
}
