package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for RxEasyHttp's fluent request base (not served). A request starts with EasyHttp's
 * common headers; execute sends it over OkHttp on an IO thread and hands the answer (String, or
 * parsed with Gson for another type) or an ApiException to the callback on the main thread.
 * Only CacheMode.NO_CACHE exists, so cacheKey and cacheTime are kept but no answer is cached.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime;

    public BaseRequest(String url) {
        this.url = url;
        headers.headersMap.putAll(EasyHttp.getCommonHeaders().headersMap);
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R removeHeader(String key) {
        headers.headersMap.remove(key);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> keyValues) {
        this.params.urlParamsMap.putAll(keyValues);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** An absolute URL as given, a path after EasyHttp's base URL. */
    protected String fullUrl() {
        String trimmed = url.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            return trimmed;
        }
        return EasyHttp.getBaseUrl() + trimmed;
    }

    /** The method, URL and body of this request. */
    protected abstract Request.Builder newRequest();

    private Request build() {
        Request.Builder builder = newRequest();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (!headers.headersMap.containsKey("User-Agent") && HttpHeaders.getUserAgent() != null) {
            builder.header("User-Agent", HttpHeaders.getUserAgent());
        }
        return builder.build();
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        Type type = resultType(callBack);
        return Observable.create(emitter -> {
            try {
                Call call = EasyHttp.getOkHttpClient().newCall(build());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        throw new ApiException("HTTP " + response.code() + " " + response.message());
                    }
                    // Gson reads the whole body as T here, unlike RxEasyHttp, which by default
                    // reads a JSON answer as an ApiResult with code, msg and data and hands only
                    // data on to the callback.
                    emitter.onNext(type == String.class ? body : new Gson().fromJson(body, type));
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        callBack.onSuccess((T) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** T of the callback's class (e.g. SimpleCallBack<String>); String when it is not fixed. */
    private static Type resultType(CallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != Object.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                return type instanceof Class || type instanceof ParameterizedType ? type : String.class;
            }
        }
        return String.class;
    }
}
