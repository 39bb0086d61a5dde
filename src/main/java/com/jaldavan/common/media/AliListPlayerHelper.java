/*
 * Keeps one process-wide AliListPlayer with its network, buffering and preload settings, so
 * separate player views can share one list. initAliListPlayer must run first; until then, and
 * after release, getAliyunMediaPlayer returns null and addVideoUrl and moveTo do nothing.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.util.SparseArray;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DeviceUtils;

public class AliListPlayerHelper {
    AliListPlayer aliyunMediaPlayer;
    Context mContext;
    private SparseArray<String> mSparseArray = new SparseArray<>();

    public static AliListPlayerHelper getInstance(){
        return AliListPlayerHelper.SingleHolder.instance;
    }

    public void initAliListPlayer(Context context){
        mContext = context;
        aliyunMediaPlayer = AliPlayerFactory.createAliListPlayer(context);

        aliyunMediaPlayer.setPreloadCount(2);

        PlayerConfig config = aliyunMediaPlayer.getConfig();
        //最大网络超时时间
        config.mNetworkTimeout = 5000;
        //最大重试次数
        config.mNetworkRetryCount = 2;
        config.mUserAgent = "yfy android" + GlobalConfig.getOSVersionName() + " " + GlobalConfig.getClientVersionName()+ " " + DeviceUtils.getName();
        config.mMaxDelayTime = 1000;
        //设置播放缓冲区最大时长
        config.mMaxBufferDuration = 50 * 1000;
        config.mHighBufferDuration = 10;
        config.mStartBufferDuration = 10;

        // Changes made to config take effect only once it is handed back here.
        aliyunMediaPlayer.setConfig(config);

    }

    public AliListPlayer getAliyunMediaPlayer() {
        return aliyunMediaPlayer;
    }

    public void release(){
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.release();
        }
        // Clearing the field makes getAliyunMediaPlayer return null until initAliListPlayer
        // creates a new player.
        aliyunMediaPlayer = null;
    }

    public void addVideoUrl(String url, String randomUUID){
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.addUrl(url, randomUUID);
        }
    }

    public void moveTo(String uuid){
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.moveTo(uuid);
        }
    }

    /**
     * Stores the caller's array object itself, so the caller's later changes show through
     * getCorrelationTable; the helper never reads it.
     */
    public void setCorrelationTable(SparseArray<String> sparseArray) {
        this.mSparseArray = sparseArray;
    }

    public SparseArray<String> getCorrelationTable() {
        return mSparseArray;
    }

    /**
     * The holder class is loaded, and its one instance created, only when getInstance first
     * touches it.
     */
    private static class SingleHolder{
        private static AliListPlayerHelper instance = new AliListPlayerHelper();
    }
}
