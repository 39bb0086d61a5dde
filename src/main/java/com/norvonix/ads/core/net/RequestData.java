/*
 * Describes one GET request: URL, whether to cache, timeout in milliseconds, and the Type its data
 * decodes into.
 */
package com.norvonix.ads.core.net;

import java.io.Serializable;
import java.lang.reflect.Type;

public abstract class RequestData implements Serializable {

    public abstract String api();

    public abstract boolean useCache();

    public int timeout() {
        return 3000;
    }

    public abstract Type responseData();
}
