/*
 * Builds and runs one ad load for an ad position, then reports the outcome. createTask turns the
 * configured bidding, price and base ad lists into KpyAd nodes and arranges them in a tree of task
 * groups. It gives the groups their timeouts and starts the tree with itself as the listener.
 * finish receives the winning node or null and moves to the main thread. There it reports losses
 * to every other created ad, logs statistics events and calls the listener. context, positions,
 * mAdsList and loadStartTime are shared between the setup in createTask and the result handling in
 * finish.
 */
package com.norvonix.ads.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvonix.ads.api.AdFactory;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.KpyAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.AdPosition;
import com.norvonix.ads.model.BiddingFailure;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.model.KpyAdError;
import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;
import com.norvonix.ads.utils.StatisticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsTaskManager implements RunNode.Listener {
    /**
     * Gets onFetch once for each ad createTask builds, and onCompletion when the run ends, with a
     * null ad on failure. It must be set before createTask, or createTask stops after storing
     * context and positions.
     */
    private OnAdsTaskListener onAdsTaskListener;

    public void setOnAdsTaskListener(OnAdsTaskListener onAdsTaskListener) {
        this.onAdsTaskListener = onAdsTaskListener;
    }

    public interface OnAdsTaskListener {
        void onCompletion(KpyAd ad, KpyAdError error);

        void onFetch(KpyAd ad);
    }

    /**
     * Labels a node by its ad class using instanceof. Returns "" for null or for any class other
     * than the four checked.
     */
    public String getTypeString(RunNode node) {
        if (node == null) {
            return "";
        }
        if (node instanceof SplashAd) {
            return "开屏广告";
        } else if (node instanceof RewardVideoAd) {
            return "激励视频广告";
        } else if (node instanceof FeedAd) {
            return "信息流广告";
        } else if (node instanceof InterstitialAd) {
            return "插屏广告";
        }
        return "";
    }

    /**
     * Gives the same labels as the RunNode overload, keyed by the positionType codes 1 to 4 that
     * createTask receives. Any other code gives "".
     */
    public String getTypeString(int type) {
        if (type == 1) {
            return "开屏广告";
        } else if (type == 2) {
            return "激励视频广告";
        } else if (type == 3) {
            return "信息流广告";
        } else if (type == 4) {
            return "插屏广告";
        }
        return "";
    }

    private Context context;
    private ConfigModel.AdPositions positions;
    /**
     * Every ad created by createTask, in creation order. finish and noAd walk this list to send
     * loss reports, so it must hold all competitors, not just the winner.
     */
    private final List<KpyAd> mAdsList = new ArrayList<>();

    /**
     * positions must not be null, because its ad lists are read without a check. mTimeout is in
     * milliseconds, and zero or negative means use the default.
     */
    public void createTask(Context context, ConfigModel.AdPositions positions, int positionType, int mTimeout) {
        LogUtils.d("createTask", "positionType=" + positionType + " timeout=" + mTimeout);
        this.context = context;
        this.positions = positions;

        if (onAdsTaskListener == null) {
            return;
        }
        int timeout;
        // 开屏广告的超时时长较长
        if (positionType == 1) {
            if (mTimeout <= 0) {
                timeout = 6 * 1000;
            } else {
                timeout = Math.max(mTimeout, 1500);
            }
        } else {
            if (mTimeout <= 0) {
                timeout = 3 * 1000;
            } else {
                timeout = Math.max(mTimeout, 1000);
            }
        }
        LogUtils.i2("", "开始创建" + getTypeString(positionType) + "任务");
        //竞价任务组
        RunTask priceTask;
        priceTask = new AdsParallelTask();
        priceTask.setTag("竞价任务");
        //按价格填充任务组
        RunTask clpTask = new AdsSerialTask();
        clpTask.setTag("按价格任务");
        //兜底任务组
        RunTask basicTask = new AdsSerialTask();
        basicTask.setTag("兜底任务");
        AdFactory factory = new AdFactory();
        //创建竞价广告任务及竞价任务组
        if (!AdUtils.isEmptyList(positions.getBiddingAds())) {
            LogUtils.d("createTask", "bidding ad size = " + positions.getBiddingAds().size());

            for (AdPosition position : positions.getBiddingAds()) {
                //创建广告任务
                KpyAd ad = factory.create(position.getPlatform(), positionType);
                // A platform the factory cannot build is skipped. It creates no node and does not
                // count toward any group.
                if (ad == null) {
                    continue;
                }
                LogUtils.i2("", "创建《" + getPlatformString(position.getPlatform()) + "》竞价任务");
                ad.setTag("竞价广告-" + position.getCodeId());
                initAdTask(ad, position, positions);
                onAdsTaskListener.onFetch(ad);
                priceTask.addNode(ad);
                mAdsList.add(ad);

            }
        }
        //创建按价格广告任务及按价格任务组
        if (!AdUtils.isEmptyList(positions.getPriceAds())) {
            LogUtils.d("createTask", "price ad size = " + positions.getPriceAds().size());

            RunTask group = null;
            int index = 0;
            // Price ads are packed into AdsParallelTask groups of at most two, which are chained
            // inside clpTask. For ads A to E, {A,B} and {C,D} are added when they reach two, and
            // {E} is added after the loop.
            for (AdPosition position : positions.getPriceAds()) {
                if (group == null || group.nodeCount() >= 2) {
                    index++;
                    group = new AdsParallelTask();
                    group.setTag("按价格任务-第" + index + "组");
                    //创建广告任务
                    KpyAd ad = factory.create(position.getPlatform(), positionType);
                    if (ad == null) {
                        // If the factory fails here, the new group stays empty. The next position
                        // then falls into the else branch and fills this same group, because 0 <
                        // 2.
                        continue;
                    }
                    ad.setTag("按价格广告-第" + index + "组-" + position.getCodeId());
                    LogUtils.i2("", "创建《" + getPlatformString(position.getPlatform()) + "》按价格任务 - 第" + index + "组");
                    initAdTask(ad, position, positions);
                    onAdsTaskListener.onFetch(ad);
                    group.addNode(ad);
                    mAdsList.add(ad);
                } else {
                    //创建广告任务
                    KpyAd ad = factory.create(position.getPlatform(), positionType);
                    if (ad == null) {
                        continue;
                    }
                    ad.setTag("按价格广告-第" + index + "组-" + position.getCodeId());
                    LogUtils.i2("", "创建《" + getPlatformString(position.getPlatform()) + "》按价格任务 - 第" + index + "组");
                    initAdTask(ad, position, positions);
                    onAdsTaskListener.onFetch(ad);
                    group.addNode(ad);
                    mAdsList.add(ad);
                }
                // 每组只有2个
                if (group.nodeCount() == 2) {
                    clpTask.addNode(group);
                }
            }
            // 不够两个的兜底
            if (group != null && group.nodeCount() > 0 && group.nodeCount() < 2) {
                clpTask.addNode(group);
            }
        }
        //创建兜底广告任务及兜底任务组
        if (!AdUtils.isEmptyList(positions.getBaseAds())) {
            LogUtils.d("createTask", "base ad size = " + positions.getBaseAds().size());

            for (AdPosition position : positions.getBaseAds()) {
                //创建广告任务
                KpyAd ad = factory.create(position.getPlatform(), positionType);
                if (ad == null) {
                    continue;
                }
                LogUtils.i2("", "创建《" + getPlatformString(position.getPlatform()) + "》兜底任务");
                ad.setTag("兜底广告-" + position.getCodeId());
                initAdTask(ad, position, positions);
                onAdsTaskListener.onFetch(ad);
                basicTask.addNode(ad);
                mAdsList.add(ad);
            }
        }

        // 埋点开始
        eventSdkRequestStart();

        //设置总任务组
        RunTask rootTask;
        //竞价与按价格的组合任务
        rootTask = new AdsParallelTask();
        rootTask.setTag("组合任务");
        // Empty groups are left out, so the tree only holds groups that have ad nodes.
        if (priceTask.nodeCount() > 0) rootTask.addNode(priceTask);
        if (clpTask.nodeCount() > 0) rootTask.addNode(clpTask);

        RunTask mTask;
        mTask = new AdsSerialTask();
        mTask.setTag("总任务");
        if (rootTask.nodeCount() > 0) mTask.addNode(rootTask);
        if (basicTask.nodeCount() > 0) mTask.addNode(basicTask);

        //设置超时时长
        if (basicTask.nodeCount() == 0) {
            rootTask.setRequestTimeout(timeout);
        } else if (priceTask.nodeCount() == 0 && clpTask.nodeCount() == 0) {
            basicTask.setRequestTimeout(timeout);
        } else {
            rootTask.setRequestTimeout(2 * timeout / 3);
            basicTask.setRequestTimeout(timeout / 3);
        }
        // The result comes back through finish(), which this object implements as the RunNode
        // listener.
        mTask.runNode(this);
    }

    /**
     * Copies the slot identity from the position and the position identity from the group onto the
     * ad. These fields are read again in loss reports and statistics events.
     */
    private void initAdTask(KpyAd ad, AdPosition position, ConfigModel.AdPositions pos) {
        ad.setPosId(position.getCodeId());
        ad.setCodeName(position.getCodeName());
        ad.setPlatform(position.getPlatform());
        ad.setBusinessType(position.getBusinessType());
        ad.setPositionId(pos.getPositionId());
        ad.setPositionName(pos.getPositionName());
        ad.setSdkType(1);
    }

    /**
     * The error code and message depend only on isTimeout. The fail event is logged before the
     * listener receives a null ad.
     */
    private void requestError(boolean isTimeout) {
        KpyAdError error = new KpyAdError();
        if (isTimeout) {
            error.setErrorCode(640002);
            error.setErrorMsg("超时后没有广告数据返回");
        } else {
            error.setErrorCode(640003);
            error.setErrorMsg("平台无广告数据");
        }
        eventSdkRequestFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());

        if (onAdsTaskListener != null) {
            onAdsTaskListener.onCompletion(null, error);
        }
    }

    /**
     * Used when there is no winner. Each created ad gets a loss report with only its own price,
     * business type and platform, and no winner fields.
     */
    private void noAd() {
        // 通知loss
        for (KpyAd item : mAdsList) {
            BiddingFailure loss = new BiddingFailure();
            loss.setLossEcpm(item.priority());
            loss.setLossBusinessType(item.getBusinessType());
            loss.setLossPlatform(item.getPlatform());
            item.setFailure(loss);
            item.sendLoss(loss);
        }
    }

    /**
     * On the main thread the runnable runs inline. Otherwise it is posted to the main looper and
     * runs later, after finish has returned.
     */
    private void runUiThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(r);
        }
    }

    @Override
    public void finish(final RunNode node, final boolean isTimeout) {
        // Read before switching threads, so the log shows the thread that delivered finish, not
        // the main thread.
        final String threadName = Thread.currentThread().getName();
        //转移至主线程
        runUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("AdsTaskManager 广告加载结束", "timeout=" + isTimeout);
                if (node == null) {
                    LogUtils.d("AdsTaskManager 广告加载结束", "无广告");
                    LogUtils.e2("", "广告加载结束 无广告");
                    requestError(isTimeout);
                    //通知其他广告loss
                    noAd();
                } else {
                    // The winner is assumed to be an ad leaf, not a task group, since it is cast
                    // to KpyAd.
                    final KpyAd ad = (KpyAd) node;
                    //返回胜出广告的价格
                    int priority = ad.priority();

                    // A winning price of -3 is treated like no winner. The request fails and every
                    // ad, the node itself included, gets a loss report.
                    if (priority == -3) {
                        LogUtils.d("AdsTaskManager 广告加载结束", "无效广告");
                        LogUtils.e2("", "广告加载结束 无效广告");
                        //无合适广告
                        requestError(isTimeout);
                        //通知其他广告loss
                        noAd();
                        return;
                    }
                    // Ends up as the highest price among the losers, floored at 0. For a winner at
                    // 500 and others at 300 and -1, it becomes 300.
                    int lowEcpm = 0;
                    //通知胜出广告对比其他广告loss原因
                    for (KpyAd item : mAdsList) {
                        if (node == item) {
                            continue;
                        }
                        // Each loser's report holds both the winner's price, business type and
                        // platform and its own.
                        int itemPrice = item.priority();
                        if (lowEcpm < itemPrice) {
                            lowEcpm = itemPrice;
                        }
                        //上报胜出广告
                        BiddingFailure loss = new BiddingFailure();
                        loss.setWinEcpm(priority);
                        loss.setWinBusinessType(ad.getBusinessType());
                        loss.setWinPlatform(ad.getPlatform());
                        //上报失败广告
                        loss.setLossEcpm(itemPrice);
                        loss.setLossBusinessType(item.getBusinessType());
                        loss.setLossPlatform(item.getPlatform());
                        item.setFailure(loss);
                        item.sendLoss(loss);
                    }
                    // Gives the winner the highest competing price, or 0 if there were no other
                    // ads or all were at or below 0.
                    ad.setLossMaxPrice(lowEcpm);
                    LogUtils.i2("", "《" + getTypeString(node) + "》加载结束" +
                            " 开始展示广告  获胜平台：" + getPlatformString(ad.getPlatform()) +
                            "  广告类型：" + getBusinessString(ad.getBusinessType()) +
                            "  获胜价格：" + priority +
                            "  耗时：" + endRequestTime() +
                            "  线程：" + threadName
                    );
                    LogUtils.d("AdsTaskManager 展示广告", "node.tag=" + node.tag + " winPrice=" + priority);
                    // 埋点
                    eventSdkRequestSuccess(ad);
                    if (onAdsTaskListener != null) {
                        // Success is signalled with a freshly built KpyAdError alongside the ad.
                        onAdsTaskListener.onCompletion(ad, new KpyAdError());
                    }
                }
            }
        });
    }

    private long loadStartTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void eventSdkRequestStart() {
        startRequestTime();
        Map<String, String> params = new HashMap<>();
        params.put("event_name", "ad_sdk_request_start");
        params.put("positionId", getPositionId());
        params.put("positionName", getPositionName());
        params.put("growmoreId", getGrowmoreId());
        params.put("sdkType", "1");

        StatisticUtils.addLog(context, params);
    }

    /**
     * A negative priority is reported as ecpm 0.
     */
    private void eventSdkRequestSuccess(KpyAd ad) {
        int ecpm = ad.priority();
        if (ecpm < 0) ecpm = 0;
        Map<String, String> params = new HashMap<>();
        params.put("event_name", "ad_sdk_load_success");
        params.put("duration", String.valueOf(endRequestTime()));
        params.put("positionId", getPositionId());
        params.put("positionName", getPositionName());
        params.put("sdkType", "1");
        params.put("ecpm", String.valueOf(ecpm));
        params.put("codeId", ad.getPosId());
        params.put("codeName", ad.getCodeName());
        params.put("platform", ad.getPlatformText());

        StatisticUtils.addLog(context, params);
    }

    protected void eventSdkRequestFail(String errorCode, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("event_name", "ad_sdk_load_fail");
        params.put("positionId", getPositionId());
        params.put("positionName", getPositionName());
        params.put("sdkType", "1");
        params.put("errorCode", errorCode);
        params.put("errorMessage", message);

        StatisticUtils.addLog(context, params);
    }

    /**
     * These three getters return "" before createTask has stored positions, so events never read
     * from a null positions.
     */
    private String getGrowmoreId() {
        if (positions == null) {
            return "";
        }
        return positions.getGrowmoreId();
    }

    private String getPositionId() {
        if (positions == null) {
            return "";
        }
        return positions.getPositionId();
    }

    private String getPositionName() {
        if (positions == null) {
            return "";
        }
        return positions.getPositionName();
    }

    private void startRequestTime() {
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * Returns 0 if startRequestTime has not run yet, or if the clock went backwards. Otherwise it
     * returns the milliseconds since the last start.
     */
    private long endRequestTime() {
        long end = System.currentTimeMillis();
        long duration = end - loadStartTime;
        if (loadStartTime == 0 || duration < 0) {
            return 0;
        }
        return duration;
    }

    /**
     * Maps business type codes 1 to 3 to the labels used for bidding, price and base ads. Any
     * other code gives "".
     */
    public static String getBusinessString(int businessType) {
        switch (businessType) {
            case 1:
                return "竞价广告";
            case 2:
                return "按价格广告";
            case 3:
                return "兜底广告";
            default:
                return "";
        }
    }

    /**
     * Maps platform codes 1, 2, 4 and 5 to display names for logs. Any other code, including 3,
     * gives "".
     */
    public static String getPlatformString(int platform) {
        switch (platform) {
            case 1:
                return "广点通";
            case 2:
                return "gromore";
            case 4:
                return "快手";
            case 5:
                return "OPPO";
            default:
                return "";
        }
    }
}
