/*
 * Result sink for requests: success gets decoded data; failure gets code, message, body.
 */
package com.norvonix.ads.core.net;

public interface RequestCallback<T> {

    void onSuccess(T responseData);

    void onError(String errorCode, String errorMessage, String responseData);
}
