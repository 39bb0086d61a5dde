/* Stand-in for the GroMore custom-network bridge (com.bytedance.sdk.openadsdk.mediation): plain; no mediation core loads these adapters, so the reports go nowhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

public abstract class MediationCustomFullVideoLoader extends MediationCustomBaseLoader {
    public abstract void showAd(Activity activity);

    public void callFullVideoAdShow() {
    }

    public void callFullVideoAdClick() {
    }

    public void callFullVideoAdClosed() {
    }

    public void callFullVideoComplete() {
    }

    public void callFullVideoError() {
    }

    public void callFullVideoSkippedVideo() {
    }
}
