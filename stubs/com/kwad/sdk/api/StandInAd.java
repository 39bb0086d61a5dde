/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no ad service; see standin.AdStandIn. */
package com.kwad.sdk.api;

import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** What the stand-in's ads share: the slot's price, the plain view, bid reports accepted. */
abstract class StandInAd {
    final View view;
    private final int ecpm;

    StandInAd(View view, int ecpm) {
        this.view = view;
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setBidEcpm(long ecpm, long highestLossEcpm) {
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }
}
