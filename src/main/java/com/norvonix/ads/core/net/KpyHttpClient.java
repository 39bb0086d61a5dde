/*
 * Sends asynchronous GET requests through OkHttp. It turns a RequestData's serialized fields into
 * query parameters and adds device headers plus a signed TK-Token computed over the final URL and
 * a timestamp. Server time is looked up on a background thread and recorded in TimestampBean for
 * later requests. The response envelope is parsed, accepted only when its code is "1", its data
 * decoded into the requested Type, the raw JSON optionally cached in HttpCache, and the callback
 * invoked.
 */
package com.norvonix.ads.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.model.ResponseData;
import com.norvonix.ads.model.TimestampBean;
import com.norvonix.ads.utils.MD5;
import com.norvonix.ads.utils.StatisticUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class KpyHttpClient implements HttpClient {

    /**
     * Per-request clients are derived from this one with newBuilder, so they share its connection
     * pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().build();

    public KpyHttpClient() {
    }

    /**
     * Returns "" for an empty URL or one without '?'. It takes the key=value pairs, sorts the keys
     * case-insensitively, joins their values in that order and hashes path, values, timestamp and
     * salt. For "/api/x?b=2&a=1" the keys sort to [a, b], giving MD5("/api/x" + "12" + timestamp +
     * salt).
     */
    private String buildTkToken(Context context, long timestamp, String apiUrl) {
        if (TextUtils.isEmpty(apiUrl)) {
            return "";
        }
        String path = "";
        String queryStr = "";
        try {
            URL url = new URL(apiUrl);
            path = url.getPath();
            queryStr = url.getQuery();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String[] urlParamsAry = apiUrl.split("\\?");
        if (urlParamsAry.length <= 1) {
            return "";
        }
        List<String> dataList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        String queryStr2 = "";
        Map<String, String> map = new HashMap<>();
        String[] paramsAry = queryStr.split("&");
        for (int i = 0; i < paramsAry.length; i++) {
            // A pair like "a=" splits into one element and is left out of the signature entirely.
            String[] keyValueAry = paramsAry[i].split("=");
            if (keyValueAry.length > 1) {
                String key = keyValueAry[0];
                String value = keyValueAry[1];
                dataList.add(key);
                keyList.add(value);
                // A pair such as "=v" still passes this check and is stored under the empty key.
                if (!(TextUtils.isEmpty(key) && TextUtils.isEmpty(value))) {
                    map.put(key, value);
                }
            }
        }
        String[] dataAry = dataList.toArray(new String[dataList.size()]);
        Arrays.sort(dataAry, String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < dataAry.length; i++) {
            // A repeated key appears twice in dataAry but maps to its last value, so that value is
            // appended twice.
            queryStr2 = queryStr2 + map.get(dataAry[i]);
        }
        String tkToken = queryStr2;
        String tkToken2 = MD5.encode(path + tkToken + timestamp + "TK_TOKEN_SALT_PLACEHOLDER");
        if (tkToken2 != null) {
            return tkToken2;
        }
        return "";
    }

    /**
     * Invoked as a Runnable, so only the TimestampBean update matters. The returned local time is
     * just a fallback when the fetch or the JSON parsing fails, and in that case nothing is
     * recorded.
     */
    private int getServerTimestamp() {
        String jsonStr = new SimpleHttpHander().makeServiceCall("http://quan.suning.com/getSysTime.do");
        if (jsonStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("sysTime2")) {
                    String sysTime2 = jsonObject.getString("sysTime2"); // 2011-10-15 12:18:53
                    int timestamp = dateToTimestamp(sysTime2);
                    TimestampBean.getTm().updateTimestamp(timestamp);
                    return timestamp;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return Integer.valueOf(String.valueOf(new Date().getTime() / 1000));
    }

    /**
     * SimpleDateFormat parses in the device's default time zone; an unparseable string gives 0
     * instead of throwing.
     */
    private int dateToTimestamp(String date) {
        //将日期时间格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //parse(String):把刚才定义好的字符串转换成一个Date对象
        //时间戳:返回自1970年1月1日 00:00:00 GMT 以来此 Date 对象表示的毫秒数
        long timestamp = 0;
        try {
            Date date1 = sdf.parse(date);
            timestamp = date1.getTime();
        } catch (ParseException e) {
            return 0;
        }
        //把秒级时间戳转换成int类型
        return Integer.valueOf("" + timestamp / 1000);
    }

    /**
     * Logs a token-verification event carrying the two given strings through StatisticUtils.
     */
    protected void reportEvent(Context context, String md5before, String md5after) {
        Map<String, String> params = new HashMap();
        params.put("event_name", "tk_token_verify");
        params.put("md5before", md5before);
        params.put("md5after", md5after);
        StatisticUtils.addLog(context, params);
    }

    @Override
    public <T> void getAsyncRequest(Context context, final RequestData requestData, final RequestCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(requestData.api());
        // A URL OkHttp cannot parse fails synchronously on the caller's thread with 90001, before
        // any network work.
        if (httpUrl == null) {
            if (callback != null) {
                callback.onError("90001", "接口地址错误", "");
            }
            return;
        }
        // Gson serializes the RequestData subclass and reads it back as a string map, so each
        // serialized field becomes a query parameter. A field named "timeout" is kept out of the
        // URL.
        String jsonStr = new GsonBuilder().create().toJson(requestData);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = new GsonBuilder().create().fromJson(jsonStr, type);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if ("timeout".equals(key)) {
                continue;
            }
            builder.addQueryParameter(key, map.get(key));
        }
        String model = "";
        String brand = "";
        try {
            model = Build.MODEL;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (model == null) {
            model = "";
        }
        try {
            brand = Build.BRAND;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (brand == null) {
            brand = "";
        }
        String deviceId = CacheManager.getInternal().get("oaid", "");

        // The server time is looked up once off the caller's thread; until it lands the header
        // carries the local time.
        int timestap = TimestampBean.getTm().getCurServerTime();
        // Every request made while the flag is unset starts its own lookup thread; this one still
        // signs with the timestamp read just above.
        if (!TimestampBean.getTm().mHasRecodeServerTime) {
            new Thread(this::getServerTimestamp).start();
        }
        // The token is signed over this final URL string, after all parameters are added, and uses
        // the same timestap sent in its own header.
        String str = builder.build().toString();

        Headers headers = new Headers.Builder()
                .add("model", model)
                .add("brand", brand)
                .add("pcode", "")
                .add("device_id", deviceId)
                .add("TK-Token", buildTkToken(context, timestap, str))
                .add("timestap", String.valueOf(timestap))
                .add("version", "1.2")
                .add("os_version", String.valueOf(Build.VERSION.SDK_INT))
                .add("os", "Android")
                .build();
        Request request = new Request.Builder().url(str).headers(headers).get().build();
        // requestData.timeout() (3000 ms by default) is applied alike to connect, read and write.
        OkHttpClient httpClient = client.newBuilder().readTimeout(requestData.timeout(), TimeUnit.MILLISECONDS).connectTimeout(requestData.timeout(),
                TimeUnit.MILLISECONDS).writeTimeout(requestData.timeout(), TimeUnit.MILLISECONDS).build();
        Call call = httpClient.newCall(request);
        // OkHttp runs these callbacks on its dispatcher threads, not on the Android main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    String errorStr = "";
                    try {
                        errorStr = e.getLocalizedMessage();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    callback.onError("90002", "接口请求异常-" + errorStr, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Error codes: 90003 means no body, 90004 means unparseable JSON (the raw text is
                // passed as the third argument), a code other than "1" forwards the server's code
                // and message, 90005 means data decodes to null, and 90006 means the envelope has
                // no data.
                if (callback == null) {
                    return;
                }
                ResponseData<JsonElement> responseData = null;
                String jsonStr = "";
                String errorStr = "";
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("90003", "数据为空-1", "");
                        return;
                    }
                    // string() reads the whole body and closes it.
                    jsonStr = responseBody.string();
                    responseData = new GsonBuilder().create().fromJson(jsonStr, new TypeToken<ResponseData<JsonElement>>() {
                    }.getType());
                } catch (Throwable t) {
                    t.printStackTrace();
                    try {
                        errorStr = t.getLocalizedMessage();
                    } catch (Throwable t2) {
                        t2.printStackTrace();
                    }
                }
                if (responseData == null) {
                    callback.onError("90004", "数据解析异常-" + errorStr, jsonStr);
                    return;
                }
                ResponseData<T> resultData = new ResponseData<>();
                resultData.setCode(responseData.getCode());
                resultData.setMsg(responseData.getMsg());
                if (!"1".equals(resultData.getCode())) {
                    // 业务错误
                    callback.onError(resultData.getCode(), resultData.getMsg(), "");
                    return;
                }
                if (responseData.getData() != null) {
                    // Decodes into requestData.responseData(); that Type must match the callback's
                    // T, because the assignment is not checked at run time.
                    T data = new GsonBuilder().create().fromJson(responseData.getData(), requestData.responseData());
                    resultData.setData(data);
                    if (data == null) {
                        callback.onError("90005", "数据为空-2", "");
                        return;
                    }
                    // The whole raw envelope is cached, keyed by api() before the query parameters
                    // are added, and only after the data decoded successfully.
                    if (requestData.useCache()) {
                        HttpCache.newInstance().setString(context, requestData.api(), jsonStr);
                    }
                    callback.onSuccess(resultData.getData());
                } else {
                    callback.onError("90006", "数据为空-3", "");
                }
            }
        });
    }
}
