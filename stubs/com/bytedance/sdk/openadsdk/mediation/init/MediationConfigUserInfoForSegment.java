/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
}
