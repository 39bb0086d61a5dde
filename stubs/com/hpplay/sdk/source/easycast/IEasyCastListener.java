package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

/** Stand-in for the Lebo (hpplay) cast SDK's IEasyCastListener (vendor AAR, not served). */
public interface IEasyCastListener {
    EasyCastBean onCast(LelinkServiceInfo serviceInfo);

    void onCastLoading(LelinkServiceInfo serviceInfo, EasyCastBean bean);

    void onCastStart(LelinkServiceInfo serviceInfo, EasyCastBean bean);

    void onCastPause(LelinkServiceInfo serviceInfo, EasyCastBean bean);

    void onCastPositionUpdate(LelinkServiceInfo serviceInfo, EasyCastBean bean, long duration, long position);

    void onCastCompletion(LelinkServiceInfo serviceInfo, EasyCastBean bean);

    void onCastStop(LelinkServiceInfo serviceInfo, EasyCastBean bean);

    void onCastError(LelinkServiceInfo serviceInfo, EasyCastBean bean, int what, int extra);

    void onDismiss();
}
