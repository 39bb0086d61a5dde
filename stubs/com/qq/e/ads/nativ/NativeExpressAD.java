/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;

import standin.AdStandIn;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    /**
     * The ADSize is ignored here.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onNoAD(AdError error);
    }

    public void setVideoOption(VideoOption option) {
    }

    /**
     * Ignores count and delivers at most one view, unlike the SDK, which can return up to count
     * ads.
     */
    public void loadAD(int count) {
        AdStandIn.answer(() -> {
            int price = AdStandIn.price(posId);
            if (price < 0) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            NativeExpressADView view = new NativeExpressADView(context,
                    AdStandIn.adView(context, "GDT", posId, Color.rgb(20, 150, 80)), price, listener);
            listener.onADLoaded(Collections.singletonList(view));
        });
    }
}
