/* Stand-in for the GroMore custom-network bridge (com.bytedance.sdk.openadsdk.mediation): plain; no mediation core loads these adapters, so the reports go nowhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBaseLoader {
    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
    }

    public String getAdm() {
        return null;
    }

    public Object getExtraDataNoParse() {
        return null;
    }
}
