package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.support.model.TransportState;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import standin.MediaHttp;

/**
 * Stand-in for DLNA-Cast's DLNACastManager (JitPack-only, not served; no UPnP network here): one
 * simulated renderer. search announces it to the registered listeners (once; a listener registered
 * later hears of it at once). connectDevice reports the connection and returns its control: given
 * a URL, the renderer opens it and reports PLAYING (STOPPED at the end of the media, by the main
 * looper's clock), or the failure when it cannot reach it; stop reports STOPPED. Callbacks run on
 * the main thread.
 */
public final class DLNACastManager {
    public static final DLNACastManager INSTANCE = new DLNACastManager();
    private static final String RENDERER_NAME = "Simulated renderer";

    private final Device<Object, Object, Object> renderer =
            new Device<>(new DeviceDetails(RENDERER_NAME), RENDERER_NAME + " (stand-in MediaRenderer)");
    private final List<OnDeviceRegistryListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean found;
    private Control connection;

    private DLNACastManager() {
    }

    /** There is no UPnP service to bind: the simulated renderer needs none. */
    public void bindCastService(Context context) {
    }

    public void unbindCastService(Context context) {
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (found) listener.onDeviceAdded(renderer);
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
        listeners.remove(listener);
    }

    /** Looks for renderers of the given UPnP device type (null: any). */
    public void search(String deviceType) {
        MediaHttp.onMain(() -> {
            if (found) return;
            found = true;
            for (OnDeviceRegistryListener listener : listeners) listener.onDeviceAdded(renderer);
        });
    }

    public DeviceControl connectDevice(Device<?, ?, ?> device, OnDeviceControlListener listener) {
        Control control = new Control(device, listener);
        connection = control;
        MediaHttp.onMain(() -> {
            if (listener != null) listener.onConnected(device);
        });
        return control;
    }

    /** The URL the simulated renderer plays now (what its screen shows), or null. */
    public String playingUri() {
        Control control = connection;
        return control == null ? null : control.playing;
    }

    public void disconnectDevice(Device<?, ?, ?> device) {
        Control control = connection;
        if (control == null || control.device != device) return;
        connection = null;
        MediaHttp.onMain(() -> {
            if (control.listener != null) control.listener.onDisconnected(device);
        });
    }

    private static final class Control implements DeviceControl {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable end = () -> state(TransportState.STOPPED);
        private final Device<?, ?, ?> device;
        private final OnDeviceControlListener listener;
        private long duration;
        private volatile String playing;

        Control(Device<?, ?, ?> device, OnDeviceControlListener listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback) {
            MediaHttp.background(() -> {
                try {
                    long length = MediaHttp.probe(uri, MediaHttp.client(10_000, 10_000)).durationOr(0);
                    handler.post(() -> {
                        duration = length;
                        playing = uri;
                        if (callback != null) callback.onSuccess(Unit.INSTANCE);
                        state(TransportState.PLAYING);
                        handler.removeCallbacks(end);
                        handler.postDelayed(end, duration);
                    });
                } catch (IOException | RuntimeException e) {
                    handler.post(() -> {
                        if (callback != null) callback.onFailure("renderer cannot open " + uri + ": " + e);
                    });
                }
            });
        }

        @Override
        public void seek(long millSeconds, ServiceActionCallback<Unit> callback) {
            handler.removeCallbacks(end);
            handler.postDelayed(end, Math.max(0, duration - millSeconds));
            if (callback != null) handler.post(() -> callback.onSuccess(Unit.INSTANCE));
        }

        @Override
        public void stop(ServiceActionCallback<Unit> callback) {
            handler.removeCallbacks(end);
            handler.post(() -> {
                state(TransportState.STOPPED);
                if (callback != null) callback.onSuccess(Unit.INSTANCE);
            });
        }

        private void state(TransportState state) {
            playing = state == TransportState.PLAYING ? playing : null;
            if (listener != null) listener.onAvTransportStateChanged(state);
        }
    }
}
