/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdStandIn;

import java.util.Map;

/** The feed ad's own view (a plain picture ad, pattern 1); render() reports it rendered and exposed. */
public class NativeExpressADView extends FrameLayout {
    private final BoundData boundData;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, View adView, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        addView(adView);
        this.boundData = new BoundData(ecpm);
        this.listener = listener;
    }

    public static class BoundData {
        private final int ecpm;

        BoundData(int ecpm) {
            this.ecpm = ecpm;
        }

        public int getECPM() { return ecpm; }
        public int getAdPatternType() { return 1; }
    }

    public BoundData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        AdStandIn.later(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        }, 0);
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }

    public void destroy() {
    }
}
