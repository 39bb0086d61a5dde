/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk): plain, no ad service; see standin.AdStandIn. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(View view, int price) {
        super(view, price);
    }

    public interface DrawVideoListener {
        void onClickRetry();
        void onClick();
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
    }
}
