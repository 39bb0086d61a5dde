package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

import java.io.IOException;

import standin.MediaHttp;

/**
 * Stand-in for the Lebo (hpplay) cast SDK's LelinkSourceSDK (vendor AAR with native code, not
 * served; no vendor service here). easyPush finds one simulated renderer and casts to it: it asks
 * the listener what to play (onCast), reports loading, opens the URL and reports start and the
 * position each second (seconds) by the main looper's clock until completion, or an error when the
 * URL is missing or cannot be reached. unBindSdk ends the session. Callbacks run on the main thread.
 */
public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final int ERROR_NO_URL = 1;
    private static final int ERROR_UNREACHABLE = 2;

    private final LelinkServiceInfo renderer = new LelinkServiceInfo();
    private Handler handler;
    private IEasyCastListener listener;
    private int session;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** No vendor service to register with. */
    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        return this;
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        this.listener = listener;
    }

    public void easyPush(View container) {
        unBindSdk();
        handler = new Handler(Looper.getMainLooper());
        int current = session;
        handler.post(() -> cast(current));
    }

    public void unBindSdk() {
        session++;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private void cast(int current) {
        IEasyCastListener target = listener;
        if (current != session || target == null) return;
        EasyCastBean bean = target.onCast(renderer);
        if (bean == null || TextUtils.isEmpty(bean.url)) {
            target.onCastError(renderer, bean, ERROR_NO_URL, 0);
            return;
        }
        target.onCastLoading(renderer, bean);
        Handler main = handler;
        MediaHttp.background(() -> {
            try {
                long seconds = MediaHttp.probe(bean.url, MediaHttp.client(10_000, 10_000)).durationOr(0) / 1000;
                main.post(() -> {
                    if (current != session) return;
                    target.onCastStart(renderer, bean);
                    play(current, target, bean, seconds, bean.startPosition);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (current == session) target.onCastError(renderer, bean, ERROR_UNREACHABLE, 0);
                });
            }
        });
    }

    private void play(int current, IEasyCastListener target, EasyCastBean bean, long duration, long position) {
        if (current != session) return;
        if (position >= duration) {
            target.onCastCompletion(renderer, bean);
            return;
        }
        target.onCastPositionUpdate(renderer, bean, duration, position);
        handler.postDelayed(() -> play(current, target, bean, duration, position + 1), 1000);
    }
}
