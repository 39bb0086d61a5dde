/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The loaded ad's price (its slot's) and readiness; destroy makes it unready. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(int price) {
        this.showEcpm = new MediationAdEcpmInfo(String.valueOf(price));
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
