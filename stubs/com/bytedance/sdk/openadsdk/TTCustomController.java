/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/** What the app lets the SDK read; the stand-in reads nothing. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
    public boolean alist() { return true; }
    public String getDevOaid() { return null; }
    public String getMacAddress() { return null; }
    public String getAndroidId() { return null; }
    public String getDevImei() { return null; }
    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
