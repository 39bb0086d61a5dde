/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The stand-in serves express (template) feed ads only. */
public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(int price) {
        super(price);
    }

    public boolean isExpress() {
        return true;
    }
}
