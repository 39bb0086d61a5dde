package com.android.cast.dlna.dmc.control;

import kotlin.Unit;

/** Stand-in for DLNA-Cast's DeviceControl (JitPack-only, not served): what the app sends a renderer. */
public interface DeviceControl {
    void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback);

    void seek(long millSeconds, ServiceActionCallback<Unit> callback);

    void stop(ServiceActionCallback<Unit> callback);
}
