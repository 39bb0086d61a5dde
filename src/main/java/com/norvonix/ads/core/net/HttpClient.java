/*
 * Contract for sending an asynchronous GET built from RequestData, answered through
 * RequestCallback.
 */
package com.norvonix.ads.core.net;

import android.content.Context;

interface HttpClient {

    <T> void getAsyncRequest(Context context, final RequestData requestData, final RequestCallback<T> callback);
}
