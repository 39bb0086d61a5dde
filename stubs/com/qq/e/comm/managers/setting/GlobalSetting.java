/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
