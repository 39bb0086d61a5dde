/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
