/*
 * A multi-type list adapter for a feed that picks a registered item provider for each row by the
 * row's view-model class, tracks which rows are on screen for exposure timing, and runs a
 * rewarded-ad flow from the ad-free card. Attaching a row adds an ExpItem to collectDatas, stamped
 * with a start time if enough of it is visible; detaching removes it and stamps end times on
 * matching entries in expDatas. getExposureList then filters a list by how long each item stayed
 * visible against exposureTime. The reward flow shares the rewardFinish flag across ad callbacks,
 * and a verified reward stores a timestamp and notifies the optional AdapterCallback.
 */
package com.jaldavan.home.nominate.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.advertise.AdError;
import com.jaldavan.advertise.TTAD.TTAdManagerHolder;
import com.jaldavan.advertise.listener.KCRewardAdListener;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.bean.ExpItem;
import com.jaldavan.common.bean.TimestampBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.nominate.adapter.provider.AdFreeCardProvider;
import com.jaldavan.home.nominate.adapter.provider.FollowCardProvider;
import com.jaldavan.home.nominate.adapter.provider.SingleTitleProvider;
import com.jaldavan.home.nominate.adapter.provider.TitleProvider;
import com.jaldavan.home.nominate.adapter.provider.VideoCardProvider;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProviderNominateAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> implements LoadMoreModule {
    /**
     * Holds one ExpItem per attached row; only rows at least outPercent visible at attach time get
     * a non-zero startTime.
     */
    public List<ExpItem> collectDatas = new ArrayList<>();
    /**
     * Nothing in this class adds to expDatas; detaching a row only stamps endTime on entries
     * already present that match that row's position and view.
     */
    public List<ExpItem> expDatas = new ArrayList<>();
    /**
     * Fraction of a row's measured height that must be visible; with the default 0.1, a 500px row
     * needs 50px on screen.
     */
    private float outPercent = 0.1f;
    /**
     * Minimum visible time in milliseconds; with the default 0, every started item qualifies in
     * getExposureList.
     */
    private long exposureTime = 0L;
    private String pageName = "home";//默认值是首页
    /**
     * Reset to false when an ad is requested and set true by every error, completion or reward
     * callback; read on close to decide whether to warn the user.
     */
    private boolean rewardFinish = false;
    private AdapterCallback callback;
    private VideoCardProvider videoCardProvider;

    public ProviderNominateAdapter() {
        super();
        addItemProvider(new TitleProvider());
        addItemProvider(new FollowCardProvider());
        addItemProvider(new SingleTitleProvider());

        AdFreeCardProvider adFreeCardProvider = new AdFreeCardProvider();
        adFreeCardProvider.setAdFreeCardProviderListener(new AdFreeCardProvider.AdFreeCardProviderListener() {
            @Override
            public void onClick() {
                // Rapid repeated taps are rejected with a toast, so a second ad load is not
                // started on top of the first.
                if (FastClickUtil.isFastClick()) {
                    ToastUtil.show(BaseApplication.getInstance(), "请勿频繁点击");
                    return;
                }
                //start ad request
                requestRewardAD();
            }
        });
        addItemProvider(adFreeCardProvider);
        // Kept as a field so setPageName can forward later page names; here it receives the
        // default "home".
        videoCardProvider = new VideoCardProvider();
        videoCardProvider.setmPageName(pageName);
        videoCardProvider.setmVideoCardLisenterCardAdapterLisenter(new VideoCardProvider.VideoCardProviderLisenter() {

            @Override
            public void onLike(VideoCardViewModel viewModel) {
                if (viewModel == null) {
                    return;
                }
                onLikeRequest(viewModel.workId + "");
            }

            @Override
            public void onComment(VideoCardViewModel viewModel) {

            }

            @Override
            public void onMore(VideoCardViewModel viewModel) {

            }

            @Override
            public void onAttention(VideoCardViewModel viewModel) {
                if (viewModel == null) {
                    return;
                }
                // Attention only forces a full rebind of every row; no request is sent from here.
                notifyDataSetChanged();
            }

        });
        addItemProvider(videoCardProvider);
    }

    /**
     * 视频点赞
     * @param workId  小视频id
     */
    public void onLikeRequest(String workId) {
        // The like is a GET carrying the stored user token, with caching disabled so each tap
        // reaches the server; the result only shows a toast and does not change the view model.
        EasyHttp.get("/api/user/Likes/setLikes")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", workId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(BaseApplication.getInstance(), "点赞失败");
                    }

                    @Override
                    public void onSuccess(String o) {
                        ToastUtil.show(BaseApplication.getInstance(), "已点赞");
                    }
                });
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // The returned id selects which registered provider binds the row, so it must agree with
        // the id that provider reports; any other model class yields -1.
        if (data.get(position) instanceof TitleViewModel) {
            return 2;
        } else if (data.get(position) instanceof FollowCardViewModel) {
            return 3;
        } else if (data.get(position) instanceof SingleTitleViewModel) {
            return 4;
        } else if (data.get(position) instanceof VideoCardViewModel) {
            return 5;
        } else if (data.get(position) instanceof AdFreeViewModel) {
            return 10;
        }
        return -1;
    }

    public float getOutPercent() {
        return outPercent;
    }

    public void setOutPercent(float outPercent) {
        this.outPercent = outPercent;
    }

    public void setExposureTime(long exposureTime) {
        this.exposureTime = exposureTime;
    }

    public long getExposureTime() {
        return exposureTime;
    }

    public List<ExpItem> getCollectDatas() {
        return collectDatas;
    }

    public void setCollectDatas(List<ExpItem> collectDatas) {
        this.collectDatas = collectDatas;
    }

    public List<ExpItem> getExpDatas() {
        return expDatas;
    }

    public void setExpDatas(List<ExpItem> expDatas) {
        this.expDatas = expDatas;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
        // Forwarded so the video card provider binds with the same page name as the adapter.
        videoCardProvider.setmPageName(pageName);
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A stale holder can report a position outside the current data after an update, so it is
        // skipped rather than indexing past the list.
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() > getData().size() - 1)//此时说明 数据更新了 但是旧的回收还没来的及回调
            return;
        ExpItem expitem = new ExpItem();
        expitem.itemView = holder.itemView;
        expitem.position = holder.getAdapterPosition();
        if (getData() != null) {
            // Only video card models are stored as data; other row types are still collected, with
            // null data.
            BaseCustomViewModel model = getData().get(holder.getAdapterPosition());
            if (model instanceof VideoCardViewModel) {
                expitem.data = (VideoCardViewModel) model;
            }
        }
        // startTime stays 0 when too little of the row is visible, which getExposureList treats as
        // never exposed.
        if (innerCheckExposureData(expitem))
            expitem.startTime = System.currentTimeMillis();
        collectDatas.add(expitem);
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only the upper bound is checked; a negative position cannot match any stored entry
        // because attach never stores one.
        if (holder.getAdapterPosition() > getData().size() - 1)
            return;
        Iterator<ExpItem> it = collectDatas.iterator();
        // The expDatas scan sits inside the collectDatas loop, so end times are stamped only while
        // collectDatas has at least one entry, and repeated once per entry.
        while (it.hasNext()) {
            ExpItem item = it.next();
            // Both position and view identity must match, because a recycled view can come back at
            // a different position.
            if (holder.getAdapterPosition() == item.position && holder.itemView == item.itemView) {
                it.remove();
            }
            Iterator<ExpItem> it1 = expDatas.iterator();
            while (it1.hasNext()) {
                ExpItem agenda1 = it1.next();
                if (holder.getAdapterPosition() == agenda1.position && agenda1.itemView == holder.itemView) {
                    agenda1.endTime = System.currentTimeMillis();
                }
            }
        }
    }

    public boolean innerCheckExposureData(ExpItem item){
        // getGlobalVisibleRect returns false when the view is fully off screen; for a measured
        // height of 400 and outPercent 0.1, the visible rectangle must be at least 40 tall.
        if (item != null && item.itemView != null){
            Rect rect = new Rect();
            if (item.itemView.getGlobalVisibleRect(rect) && rect.height() >= item.itemView.getMeasuredHeight() * outPercent)
                return true;
        }
        return false;
    }

    /**
     * Removes every finished entry from the list passed in and returns those shown for at least
     * exposureTime. With exposureTime 1000, an entry from 5000 to 5800 lasted 800, so it is
     * dropped and not returned. An open entry started at 5000 and checked at 6200 has lasted 1200,
     * so it gets endTime set to now and is returned and removed.
     */
    public ArrayList<ExpItem> getExposureList(List<ExpItem> allItemList){
        ArrayList<ExpItem> exposureList = new ArrayList<>();
        Iterator<ExpItem> it = allItemList.iterator();
        while(it.hasNext()){
            ExpItem agenda = it.next();
            // Never-visible entries are discarded once they have an end time and are otherwise
            // left for a later pass.
            if (agenda.startTime == 0) {
                if (agenda.endTime != 0) {
                    it.remove();
                }
                continue;
            }
            //处理出来的item
            if (agenda.endTime != 0){
                long actualTime = agenda.endTime - agenda.startTime;
                if (actualTime >= exposureTime){
                    exposureList.add(agenda);
                }
                it.remove();
            } else {//没处理出来的item
               // Still-visible entries stay in the list until they have been on screen for
               // exposureTime.
               long temptime = System.currentTimeMillis() - agenda.startTime;
                if (temptime >= exposureTime){
                    agenda.endTime = System.currentTimeMillis();
                    exposureList.add(agenda);
                    it.remove();
                }
            }
        }
        return exposureList;
    }

    /**
     * 广告奖励请求
     * 使用者在回调里面做自己需要处理的业务
     */
    private void requestRewardAD() {
        // The ad is loaded against whatever activity AppManager reports as current.
        Activity currentActivity = AppManager.getInstance().currentActivity();
        // Cleared before loading so a previous ad's outcome cannot suppress this one's close
        // warning.
        rewardFinish = false;
        TTAdManagerHolder.getInstance().loadAdFreeRewardAdWithCallback(currentActivity, new KCRewardAdListener() {
            @Override
            public void onAdLoadError(AdError adError) {
                //加载出错的时候返回
                if (adError != null) {
                    Log.e("reward-ad", "onAdLoadError reward adError :" + adError.message);
                    ToastUtil.show(BaseApplication.getInstance(), adError.message);
                }
                // Set after an error so a following close does not also show the
                // reward-not-reached toast.
                rewardFinish = true;
            }

            // The warning shows only if no completion, error or reward callback has run before the
            // ad closed.
            @Override
            public void onRewardedAdClosed() {
                //关闭口子
                if (!rewardFinish) {
                    ToastUtil.show(BaseApplication.getInstance(), "尚未达到奖励条件");
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                //播放失败的时候返回
                if (adError != null) {
                    Log.e("reward-ad", "onRewardedAdShowFail reward adError :" + adError.message);
                    ToastUtil.show(BaseApplication.getInstance(), adError.message);
                }
                rewardFinish = true;
            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕
                rewardFinish = true;
                Log.e("reward-ad", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                //播放失败的时候返回
                rewardFinish = true;
            }

            @Override
            public void onRewardVerify() {
                //播放结束后 已获取奖励的回调
                rewardFinish = true;
                Log.e("reward-ad", "onRewardVerify");
                ToastUtil.show(BaseApplication.getInstance(), "已获得奖励");
                // The reward is recorded only from the verify callback; completion alone sets the
                // flag without granting anything.
                afterRewardVerify();
            }

            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardedAdShow() {
            }
        });
    }

    public void afterRewardVerify() {
        // Seconds since the epoch, cast to int to match the stored value; 1700000000123 ms becomes
        // 1700000000.
        int curSystemTime = (int) (System.currentTimeMillis() / 1000);
        int curServerTime = curSystemTime;
        // When TimestampBean has recorded a server time, that time replaces the device clock for
        // the stored value.
        if (TimestampBean.getTm().mHasRecodeServerTime) {
            curServerTime = TimestampBean.getTm().getCurServerTime();
        }
        PreferencesManager.getInstance().setAdFreeRewardVerifyTime(curServerTime);
        // The callback is optional and set through setAdapterCallback; without one, the timestamp
        // is still saved.
        if (callback != null) {
            callback.afterReward();
        }
    }

    public void setAdapterCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the owner to react after a reward has been verified and its time saved.
     */
    public interface AdapterCallback {
        void afterReward();
    }

}
