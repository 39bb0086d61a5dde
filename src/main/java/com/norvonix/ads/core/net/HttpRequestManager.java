/*
 * Exposes one shared KpyHttpClient through a lazily created singleton and forwards each request to
 * it unchanged.
 */
package com.norvonix.ads.core.net;

import android.content.Context;

public class HttpRequestManager {

    private final KpyHttpClient mClient;

    private HttpRequestManager() {
        mClient = new KpyHttpClient();
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe without locks.
     */
    private static class HttpInstance {
        private static final HttpRequestManager mInstance = new HttpRequestManager();
    }

    public static HttpRequestManager getInstance() {
        return HttpInstance.mInstance;
    }

    public <T> void getAsyncRequest(Context context, final RequestData requestData, final RequestCallback<T> callback) {
        mClient.getAsyncRequest(context, requestData, callback);
    }
}
