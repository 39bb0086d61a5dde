/*
 * Base for every ad format: a task node that starts loading when it runs, plus identifiers,
 * bidding-loss data and event logging. runNode cannot be overridden: it calls the parent's runNode
 * first, then loadAd unless the node is interrupted. Subclasses call the reportEvent and eventSdk
 * helpers at each stage. Each helper builds a string map from the shared identifier fields and
 * passes it to StatisticUtils.addLog. The request-start helpers stamp a shared start time that the
 * load-success helpers turn into a duration, so a start must be reported before a success for the
 * duration to be non-zero.
 */
package com.norvonix.ads.base;

import android.content.Context;

import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.task.RunNode;
import com.norvonix.ads.utils.LogUtils;
import com.norvonix.ads.utils.StatisticUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class KpyAd extends RunNode {

    /**
     * Selects which identifier keys the eventSdk render and interaction helpers add: 1 adds
     * codeId, codeName and platform, 0 adds growmoreId, and any other value adds neither.
     */
    private int sdkType;
    /**
     * Logged as priceType by every platform-level event; defaults to 0.
     */
    private int businessType = 0;
    /**
     * Numeric platform code that getPlatformText turns into a label; the default 0 falls into that
     * method's last branch.
     */
    private int platform = 0;
    /**
     * Read and written as the pos id through getPosId and setPosId, and logged under codeId or
     * growmoreId depending on the event.
     */
    private String codeId;

    /**
     * Clamps a negative stored price to 0, so a value set to -5 reads as 0 while 120 stays 120;
     * the field itself keeps the raw value.
     */
    public int getLossMaxPrice() {
        return lossMaxPrice < 0 ? 0 : lossMaxPrice;
    }

    private int lossMaxPrice;

    public BiddingFailure getFailure() {
        return failure;
    }

    public void setFailure(BiddingFailure failure) {
        this.failure = failure;
    }

    /**
     * Set only through setFailure and returned by getFailure; sendLoss takes its failure as a
     * parameter instead of reading this field.
     */
    private BiddingFailure failure;

    public void setLossMaxPrice(int lossMaxPrice) {
        this.lossMaxPrice = lossMaxPrice;
    }


    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPosId() {
        return codeId;
    }

    public void setPosId(String posId) {
        this.codeId = posId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Subclass hook that starts the actual ad request; runNode calls it only when the node is not
     * interrupted.
     */
    public abstract void loadAd();

    /**
     * Finishes the node with itself as the argument unless it is already interrupted, in which
     * case nothing happens after the log line.
     */
    @Override
    public void cancelNode() {
        LogUtils.i("cancelNode", "tag=" + tag + " interrupt=" + interrupt);
        if (interrupt) {
            return;
        }
        nodeFinish(this);
    }

    /**
     * Final, so every subclass keeps this order: the parent's runNode runs first with the
     * listener, and the interrupt flag is read only after it returns, which decides whether loadAd
     * is called.
     */
    @Override
    public final void runNode(Listener listener) {
        super.runNode(listener);
        if (interrupt) {
            return;
        }
        loadAd();
    }

    /**
     * Subclass hook for reporting a lost bid with the given failure details.
     */
    public abstract void sendLoss(BiddingFailure failure);

    /**
     * Shared by both request-start helpers; 0 means no start has been stamped. It is never
     * cleared, so every later success event measures from the most recent stamp.
     */
    private long loadStartTime = 0;

    private void startRequestTime() {
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * Returns the milliseconds since the last start stamp, e.g. a start of 1000 and a current time
     * of 1250 give 250. It returns 0 if no start was stamped or if the clock moved backwards and
     * the difference is negative.
     */
    private long endRequestTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - loadStartTime;
        if (loadStartTime == 0 || duration < 0) {
            return 0;
        }
        return duration;
    }

    /**
     * Position id and name are logged by every event helper alongside the pos id.
     */
    private String positionId;
    private String positionName;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    private String codeName;

    /**
     * Stamps the start time before logging so that reportEventLoadSuccess can compute its
     * duration; unlike the later load events, this one carries no sdkType key.
     */
    protected void reportEventLoadStart(Context context) {
        startRequestTime();
        Map<String, String> map = new HashMap<>();
        //广告平台请求开始
        map.put("event_name", "ad_platform_request_start");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("platform", getPlatformText());
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Skipped entirely once the node is interrupted, so a success that arrives after cancellation
     * is not logged.
     */
    protected void reportEventLoadSuccess(Context context) {
        if (interrupt) {
            return;
        }
        String ecpm = getEcpm();
        // An ecpm string equal to -3 is logged as 0; the same substitution appears in every helper
        // that logs ecpm.
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        //广告平台加载成功
        map.put("event_name", "ad_platform_load_success");
        // Measured from the start stamped by whichever request-start helper ran last.
        map.put("duration", String.valueOf(endRequestTime()));
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("sdkType", String.valueOf(getSdkType()));
        map.put("ecpm", ecpm);
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Int overload that turns the error code into its decimal string, e.g. 40020 becomes "40020".
     */
    protected void reportEventLoadFail(Context context, int errorCode, String msg) {
        reportEventLoadFail(context, String.valueOf(errorCode), msg);
    }

    /**
     * Skipped once the node is interrupted, as load success is; unlike success, it logs neither
     * codeName nor ecpm.
     */
    protected void reportEventLoadFail(Context context, String errorCode, String message) {
        if (interrupt) {
            return;
        }
        Map<String, String> map = new HashMap<>();

        //广告平台加载失败
        map.put("event_name", "ad_platform_load_fail");
        map.put("positionId", getPositionId());
        map.put("codeId", getPosId());
        map.put("positionName", getPositionName());
        map.put("sdkType", String.valueOf(getSdkType()));
        map.put("errorCode", errorCode);
        map.put("errorMessage", message);
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);

    }

    /**
     * Produces two log entries per call, the sdk-level render event first and then the
     * platform-level one. Neither this helper nor the later render, exposure, click and close
     * helpers checks the interrupt flag.
     */
    protected void reportEventRenderSuccess(Context context) {
        //上报sdk渲染成功
        eventSdkRenderSuccess(context);
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        //广告平台渲染成功
        map.put("event_name", "ad_platform_render_success");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("ecpm", ecpm);
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Also produces two entries, the sdk-level one first; the error code and message go to both
     * unchanged.
     */
    protected void reportEventRenderFail(Context context, String errorCode, String errorMessage) {
        //上报sdk渲染失败
        eventSdkRenderFail(context, errorCode, errorMessage);
        Map<String, String> map = new HashMap<>();
        //广告平台渲染失败
        //渲染事件上报
        map.put("event_name", "ad_platform_render_fail");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("errorCode", errorCode);
        map.put("errorMessage", errorMessage);
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }


    /**
     * Exposure, click and close share one pattern: the sdk-level event first, then the platform
     * event with ecpm, identifiers and priceType.
     */
    protected void reportEventExposure(Context context) {
        eventSdkExposure(context);
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        //广告平台曝光
        map.put("event_name", "ad_platform_exposure");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Click reporting, logged at both sdk and platform level with the same ecpm substitution.
     */
    protected void reportEventClick(Context context) {
        eventSdkClick(context);
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        //广告平台点击
        map.put("event_name", "ad_platform_click");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Close reporting, logged at both sdk and platform level with the same ecpm substitution.
     */
    protected void reportEventClose(Context context) {
        eventSdkClose(context);
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        //广告平台关闭
        map.put("event_name", "ad_platform_close");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("codeId", getPosId());
        map.put("codeName", getCodeName());
        map.put("platform", getPlatformText());
        map.put("priceType", String.valueOf(getBusinessType()));
        StatisticUtils.addLog(context, map);
    }

    /**
     * Maps the codes 1, 2, 3 and 5 to fixed labels. Every other value, including 0 and 4, returns
     * the final label, so an unmapped code is never logged as empty.
     */
    public String getPlatformText() {
        if (getPlatform() == 1)
            return "gdt";
        else if (getPlatform() == 2)
            return "pangolin";
        else if (getPlatform() == 3)
            return "baidu";
        else if (getPlatform() == 5)
            return "oppo";
        else
            return "kuaishou";
    }

    /**
     * Also stamps the shared start time, so calling it after reportEventLoadStart restarts the
     * duration clock. The three request helpers always log the pos id as growmoreId, whatever the
     * sdkType.
     */
    protected void eventSdkRequestStart(Context context) {
        startRequestTime();
        Map<String, String> map = new HashMap<>();
        // sdk请求开始
        map.put("event_name", "ad_sdk_request_start");
        map.put("positionId",getPositionId());
        map.put("positionName",getPositionName());
        map.put("sdkType",String.valueOf(getSdkType()));
        map.put("growmoreId", getPosId());
        StatisticUtils.addLog(context, map);
    }

    /**
     * Duration comes from the shared start stamp, which endRequestTime reads without resetting.
     */
    protected void eventSdkRequestSuccess(Context context) {
        Map<String, String> map = new HashMap<>();
        // sdk加载成功
        map.put("event_name", "ad_sdk_load_success");
        map.put("duration", String.valueOf(endRequestTime()));
        map.put("positionId",getPositionId());
        map.put("positionName",getPositionName());
        map.put("sdkType",String.valueOf(getSdkType()));
        map.put("growmoreId", getPosId());
        StatisticUtils.addLog(context, map);
    }

    /**
     * Logs only ids and the error, with no duration, so a failed request leaves the start stamp in
     * place for any later success.
     */
    protected void eventSdkRequestFail(Context context, String errorCode, String msg) {
        Map<String, String> map = new HashMap<>();
        // sdk加载失败
        map.put("event_name", "ad_sdk_load_fail");
        map.put("positionId",getPositionId());
        map.put("positionName",getPositionName());
        map.put("sdkType",String.valueOf(getSdkType()));
        map.put("errorCode", errorCode);
        map.put("errorMessage", msg);
        map.put("growmoreId", getPosId());
        StatisticUtils.addLog(context, map);
    }

    //广告渲染成功 sdkType 1: 统计请求的平台  ecpm
    protected void eventSdkRenderSuccess(Context context) {
        // Here ecpm is logged only when sdkType is 1, while the exposure, click and close helpers
        // log it for every sdkType.
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        // sdk渲染成功
        map.put("event_name", "ad_sdk_render_success");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("sdkType", String.valueOf(getSdkType()));
        // sdkType 1 adds the code identifiers and the platform label, 0 adds only the pos id as
        // growmoreId, and other values add neither.
        if (getSdkType() == 1) {
            map.put("codeId", getPosId());
            map.put("codeName", getCodeName());
            map.put("platform", getPlatformText());
            map.put("ecpm", ecpm);
        } else if (getSdkType() == 0) {
            map.put("growmoreId", getPosId());
        }
        StatisticUtils.addLog(context, map);
    }

    /**
     * Called by reportEventExposure before its platform-level entry, so one exposure yields two
     * log lines.
     */
    protected void eventSdkExposure(Context context) {
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        // sdk曝光
        map.put("event_name", "ad_sdk_exposure");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("sdkType", String.valueOf(getSdkType()));
        if (getSdkType() == 1) {
            map.put("codeId", getPosId());
            map.put("codeName", getCodeName());
            map.put("platform", getPlatformText());
        } else if (getSdkType() == 0) {
            map.put("growmoreId", getPosId());
        }
        StatisticUtils.addLog(context, map);
    }

    /**
     * Called by reportEventClick ahead of the platform click entry; its key choice follows sdkType
     * as in the render helper.
     */
    protected void eventSdkClick(Context context) {
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        // sdk点击
        map.put("event_name", "ad_sdk_click");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("sdkType", String.valueOf(getSdkType()));
        if (getSdkType() == 1) {
            map.put("codeId", getPosId());
            map.put("codeName", getCodeName());
            map.put("platform", getPlatformText());
        } else if (getSdkType() == 0) {
            map.put("growmoreId", getPosId());
        }
        StatisticUtils.addLog(context, map);
    }

    /**
     * Called by reportEventClose ahead of the platform close entry; ecpm is included for every
     * sdkType.
     */
    protected void eventSdkClose(Context context) {
        String ecpm = getEcpm();
        if (String.valueOf(-3).equals(ecpm)) {
            ecpm = "0";
        }
        Map<String, String> map = new HashMap<>();
        // sdk关闭
        map.put("event_name", "ad_sdk_close");
        map.put("positionId", getPositionId());
        map.put("positionName", getPositionName());
        map.put("ecpm", ecpm);
        map.put("sdkType", String.valueOf(getSdkType()));
        if (getSdkType() == 1) {
            map.put("codeId", getPosId());
            map.put("codeName", getCodeName());
            map.put("platform", getPlatformText());
        } else if (getSdkType() == 0) {
            map.put("growmoreId", getPosId());
        }
        StatisticUtils.addLog(context, map);
    }

    /**
     * Called by reportEventRenderFail; unlike render success, it logs no ecpm for any sdkType.
     */
    protected void eventSdkRenderFail(Context context, String errorCode, String msg) {
        Map<String, String> map = new HashMap<>();
        // sdk渲染失败
        map.put("event_name", "ad_sdk_render_fail");
        map.put("positionId",getPositionId());
        map.put("positionName",getPositionName());
        map.put("sdkType",String.valueOf(getSdkType()));
        map.put("errorCode", errorCode);
        map.put("errorMessage", msg);
        if (getSdkType() == 1) {
            map.put("codeId", getPosId());
            map.put("codeName", getCodeName());
            map.put("platform", getPlatformText());
        } else if (getSdkType() == 0) {
            map.put("growmoreId", getPosId());
        }
        StatisticUtils.addLog(context, map);
    }

}
