/*
 * Wraps a Kuaishou feed ad as an express (template) native ad for the mediation SDK. The
 * constructor optionally publishes the ad's ECPM as the bidding price and registers a listener
 * that forwards clicks, shows and dislikes to the mediation callbacks. render() builds the
 * Kuaishou view on the UI thread and stores it for getExpressView(), so that method returns null
 * until the posted task has produced a view. receiveBidResult() reports a lost client-side bid
 * back to Kuaishou.
 */
package com.jaldavan.advertise.Gromore.kuaishou;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.jaldavan.advertise.util.ThreadUtils;
import com.jaldavan.base.utils.LogUtils;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public class KSNativeExpressAd extends MediationCustomNativeAd {

    private static final String TAG = "AdUtils";

    /**
     * The constructor dereferences this ad without a null check, so it must be non-null at
     * construction; later methods still guard against null.
     */
    private final KsFeedAd mKsFeedAd;
    private final Context mContext;
    /**
     * Assigned only inside the UI-thread task posted by render(); null before that task runs or if
     * the feed view could not be created.
     */
    private View mExpressView;

    private boolean isClientBidding = false; //是否开启客户端竞价，默认不开启
    private IMediationDislikeCallback mDislikeCallback;

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public KSNativeExpressAd(Context context, KsFeedAd mKsFeedAd, Boolean isClientBidding) {
        this.mKsFeedAd = mKsFeedAd;
        this.mContext = context;
        this.isClientBidding = isClientBidding;
        LogUtils.i(TAG, "KSNativeExpressAd isClientBidding=" + isClientBidding);
        if (isClientBidding) {
           double ecpm = mKsFeedAd.getECPM();
           // Negative ECPM is clamped before publishing the bidding price, e.g. -3.0 becomes 0.0.
           if(ecpm<0) {
               ecpm = 0;
           }

            LogUtils.i(TAG,"KSNativeExpressAd ecpm=" + ecpm);
           setBiddingPrice(ecpm);
        }
        setExpressAd(true);
        //注册广告交互监听器
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.i(TAG, "KSNativeExpressAd onAdClicked() ");
                callAdClick();
            }

            @Override
            public void onAdShow() {
                LogUtils.i(TAG, "KSNativeExpressAd onAdShow() ");
                callAdShow();
            }

            @Override
            public void onDislikeClicked() {
                // With no dislike callback set, the dislike click is dropped; otherwise it is
                // forwarded with the fixed code -1 and a text saying that no close reason is
                // available.
                if (mDislikeCallback != null) {
                    mDislikeCallback.onSelected(-1, "ks信息流模板dislike接口无关闭原因");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }

    @Override
    public void render() {
        LogUtils.i(TAG, "KSNativeExpressAd render() 回调");
        // render() itself returns at once; the outcome arrives later through callRenderSuccess or
        // callRenderFail from the posted task.
        ThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mKsFeedAd != null) {
                    mExpressView = mKsFeedAd.getFeedView(mContext);
                    if (mExpressView != null) {
                        LogUtils.i(TAG, "KSNativeExpressAd render() isClientBidding=" + isClientBidding);
                        if (isClientBidding) {
                            //客户端竞价时设置ecpm
                            mKsFeedAd.setBidEcpm(mKsFeedAd.getECPM(), 0);
                        }

                        mKsFeedAd.render(new KsFeedAd.AdRenderListener() {
                            @Override
                            public void onAdRenderSuccess(View view) {
                                LogUtils.i(TAG, "KSNativeExpressAd render() onAdRenderSuccess");
                                // The rendered view argument is not forwarded; the mediation
                                // obtains the view through getExpressView(), which returns
                                // mExpressView.
                                callRenderSuccess(-1,-2f);

                            }

                            @Override
                            public void onAdRenderFailed(int i, String s) {
                                LogUtils.i(TAG, "KSNativeExpressAd render() onAdRenderFailed s=" + s);
                                callRenderFail(null, i, s);
                            }
                        });

                    } else {
                        //若返回渲染的view 为null， 则回调如下方法，传入错误码，错误信息
                        callRenderFail(null, 111, "render fail");
                    }
                } else {
                    // A missing ad reports the same code 111 and message as a null feed view, so
                    // the two cases cannot be told apart from the callback.
                    callRenderFail(null, 111, "render fail");
                }
            }
        });
    }

    @Override
    public View getExpressView() {
        LogUtils.i(TAG, "KSNativeExpressAd getExpressView()");
        return mExpressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness only checks that the ad object exists, not that render() has succeeded.
        if (mKsFeedAd != null) {
            LogUtils.i(TAG, "KSNativeExpressAd isReadyCondition() AD_IS_READY");
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        LogUtils.i(TAG, "KSNativeExpressAd isReadyCondition() AD_IS_NOT_READY");
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /***
     * 信息流回传竞价结果
     * <p>
     * win：竞价结果 true：竞胜 false：竞败
     * winnerPrice：竞胜价格
     * loseReason：竞败原因
     * extra：竞价结果扩展信息
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The base class is notified first, before any Kuaishou-side report.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        LogUtils.i(TAG, "KSNativeExpressAd receiveBidResult() win=" + win + " winnerPrice=" + winnerPrice + " loseReason=" + loseReason + " isClientBidding=" + isClientBidding);
        // Only a loss under client bidding is reported; wins and non-client bidding send nothing.
        if (mKsFeedAd != null && !win && isClientBidding) {
            //设置竞价失败原因
            mKsFeedAd.reportAdExposureFailed(2, getKsFailedReason(winnerPrice, loseReason));
        }
    }

    /***
     * 设置竞价失败相关信息
     * @param winEcpm 竞胜的ecpm
     * @param loseReason 竞价失败归因码
     * @return AdExposureFailedReason 竞价失败相关信息
     */
    public AdExposureFailedReason getKsFailedReason(double winEcpm, int loseReason) {
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        // The cast truncates toward zero, e.g. a winner price of 12.9 becomes 12.
        adExposureFailedReason.winEcpm = (int) (winEcpm); //竞胜方ECPM
        // The winning channel type and name are fixed values, whatever loss reason was received.
        adExposureFailedReason.adnType = 2; //竞胜方渠道归因
        adExposureFailedReason.adnName = "other";//竞胜方渠道名称
        return adExposureFailedReason;
    }
}
