/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    String getPublisherDid();
    JSONObject getCustomLocalConfig();
    boolean getHttps();
    Map<String, Object> getLocalExtra();
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    String getOpensdkVer();
    boolean isOpenAdnTest();
    boolean isSupportH265();
    boolean isSupportSplashZoomout();
    boolean isWxInstalled();
    String wxAppId();
}
