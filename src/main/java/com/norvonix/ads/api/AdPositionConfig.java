/*
 * Asks the ad server which ad source to use for one ad position, and passes the answer to a
 * caller-supplied listener. loadConfig builds a PositionConfigRequest from the position id and a
 * timeout. It sends the request asynchronously through the shared HttpRequestManager. The response
 * is parsed into AdPositionModel using the type that responseData returns. Each callback logs a
 * statistics event, measures the time since loadConfig started, and calls ConfigListener.onConfig
 * once when a listener is given. A failure or a null result yields the value "0".
 */
package com.norvonix.ads.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.norvonix.ads.core.net.HttpRequestManager;
import com.norvonix.ads.core.net.RequestCallback;
import com.norvonix.ads.core.net.RequestData;
import com.norvonix.ads.utils.LogUtils;
import com.norvonix.ads.utils.StatisticUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AdPositionConfig {


    /**
     * Describes one request to HttpRequestManager: its overrides supply the endpoint, the
     * per-request timeout, the response type and whether caching is used.
     */
    static class PositionConfigRequest extends RequestData {
        private String position_id = "";
        /**
         * Set by loadConfig's caller and returned unchanged by timeout(); KpyDrawAd passes 2000.
         */
        private final int timeout;

        public PositionConfigRequest(String position_id, int timeout) {
            this.position_id = position_id;
            this.timeout = timeout;
        }

        public String getPosition_id() {
            return position_id;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        @Override
        public int timeout() {
            return timeout;
        }

        @Override
        public Type responseData() {
            // The anonymous TypeToken subclass keeps the generic type, so the response body can be
            // parsed into AdPositionModel at runtime.
            return new TypeToken<AdPositionModel>() {
            }.getType();
        }

        @Override
        public String api() {
            return "http://api.adserver.example/ad/honor/ad/content/choosev2";
        }

        @Override
        public boolean useCache() {
            return false;
        }
    }


    /**
     * Parsed response. Only useSdk is read: KpyDrawAd treats "1" as one choice and any other value
     * as the other.
     */
    protected static class AdPositionModel implements Serializable {
        private String useSdk;

        public String getUseSdk() {
            return useSdk;
        }

        public void setUseSdk(String useSdk) {
            this.useSdk = useSdk;
        }

        @Override
        public String toString() {
            return "AdPositionModel{" +
                    "" + getUseSdk() + "'}";
        }
    }

    public interface ConfigListener {
        /**
         * requestTime is the milliseconds since loadConfig was called, clamped to 0 or more.
         * useSdk is the server's value, or "0" on error or a null result.
         */
        void onConfig(long requestTime, String useSdk);
    }

    public void loadConfig(Context context, String positionId, int timeout, ConfigListener configListener) {

        // Taken before the request is sent, so both callbacks measure the same span.
        long startTime = System.currentTimeMillis();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        manager.getAsyncRequest(context, new PositionConfigRequest(positionId, timeout), new RequestCallback<AdPositionModel>() {
            @Override
            public void onError(String code, String msg, String srcData) {
                // The failure event records the code, the message and the raw response, so the
                // statistics log shows why no choice was fetched.
                LogUtils.e2(AdPositionConfig.class.getSimpleName(), "广告位配置获取失败 code=" + code + " msg=" + msg + " responseJson=" + srcData);
                Map<String, String> item = new HashMap<>();
                item.put("event_name", "request_ad_choose_result");
                item.put("isSuccess", "0");
                item.put("errorCode", code);
                item.put("message", msg);
                item.put("addata", srcData);
                StatisticUtils.addLog(context, item);
                long requestTime = System.currentTimeMillis() - startTime;
                // The wall clock can step backwards between the two reads, so a negative
                // difference is clamped to 0.
                if (requestTime < 0) {
                    requestTime = 0L;
                }
                if (configListener != null) {
                    // Even on error the listener gets an answer, "0", so the caller still goes on
                    // to load an ad.
                    configListener.onConfig(requestTime, "0");
                }
            }

            @Override
            public void onSuccess(AdPositionModel result) {
                Map<String, String> item = new HashMap<>();
                item.put("event_name", "request_ad_choose_result");
                item.put("isSuccess", "1");
                StatisticUtils.addLog(context, item);
                long requestTime = System.currentTimeMillis() - startTime;
                if (requestTime < 0) {
                    requestTime = 0L;
                }
                if (configListener != null) {
                    // A successful call with no parsed body also falls back to "0". A non-null
                    // model passes its useSdk through as is, even when it is null.
                    if (null != result) {
                        configListener.onConfig(requestTime, result.getUseSdk());
                    } else {
                        configListener.onConfig(requestTime, "0");
                    }
                }
            }
        });
    }

}
