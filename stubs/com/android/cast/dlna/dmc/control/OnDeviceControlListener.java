/*
 * The simulated cast manager here reports only connection and transport-state events.
 */
package com.android.cast.dlna.dmc.control;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

/** Stand-in for DLNA-Cast's OnDeviceControlListener (JitPack-only, not served). */
public interface OnDeviceControlListener {
    void onConnected(Device<?, ?, ?> device);

    void onDisconnected(Device<?, ?, ?> device);

    void onAvTransportStateChanged(TransportState state);

    void onRendererVolumeChanged(int volume);

    void onRendererVolumeMuteChanged(boolean mute);

    void onEventChanged(EventedValue<?> eventedValue);
}
