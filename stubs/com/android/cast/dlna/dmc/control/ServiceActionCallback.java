package com.android.cast.dlna.dmc.control;

/** Stand-in for DLNA-Cast's ServiceActionCallback (JitPack-only, not served). */
public interface ServiceActionCallback<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
