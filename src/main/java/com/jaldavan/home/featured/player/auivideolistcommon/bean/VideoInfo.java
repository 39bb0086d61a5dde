/*
 * Serializable, cloneable model for one feed entry, carrying display data such as title, cover,
 * author and counts, playback state such as speed, progress and a playing flag, and the flags that
 * decide how the list adapter renders it. Identity rests on playId alone: equals, hashCode and the
 * adapter's diff callback all compare only that field, so two objects with the same playId are
 * interchangeable in sets, maps and list diffs. getViewType derives the row kind from adId and
 * sharedPlayerData each time it is called instead of storing it.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jaldavan.home.featured.player.auivideofunctionlist.player.PlayerLog;
import com.jaldavan.home.featured.player.auivideolistcommon.adapter.AUIVideoListAdapter;

import java.io.Serializable;
import java.util.Objects;

public class VideoInfo implements Serializable, Cloneable {
    /**
     * 播放器id
     */
    private int playId = 0;
    private int infoId;
    private String title;
    private String videoId;
    private String videoCover;
    private String author;
    private String authorUrl;
    private String authorId;
    private int duration;
    /**
     * Defaults to normal speed; getPlaySpeedText labels only 0.5, 1.5 and 2.0 explicitly.
     */
    private float playSpeed=1.0f;
    public float getPlaySpeed() {
        return playSpeed;
    }

    /**
     * Exact float comparison works because 0.5, 1.5 and 2.0 are exactly representable; any other
     * value, including the default 1.0 or something like 1.25, falls through to the generic speed
     * label.
     */
    public String getPlaySpeedText(){
        if(playSpeed==0.5f){
            return"0.5X";
        }else if(playSpeed==1.5f){
            return "1.5X";
        }else if(playSpeed==2.0f){
            return "2.0X";
        }else{
            return"倍速";
        }
    }

    /**
     * Any float is accepted; values other than the three labeled ones still change playSpeed but
     * show the generic label.
     */
    public void setPlaySpeed(float playSpeed) {
        this.playSpeed = playSpeed;
    }

    /**
     * 合集id(合集id相同，属于同一个合集）
     */
    private int collectId = 0;
    /**
     * 合集名字
     */
    private String collectName;
    /**
     * 是否星标，已收藏
     */
    private boolean favorite;
    /**
     * 是否展示合集栏目
     */
    private boolean showCollectBar = true;
    /**
     * 是否点过赞(Like)
     */
    private boolean like;
    /**
     * 是否关注作者
     */
    private boolean follow;
    /**
     * 播放次数
     */
    private int playCount;
    /**
     * 第几集
     */
    private int episode;
    /**
     * 点赞数
     */
    private int support;
    /**
     * 评论数
     */
    private int comment;
    //time long
    private int timeLong;

    /**
     * Per-item playing flag kept on the model; it is not part of equals, so toggling it does not
     * make the diff callback report the row as changed.
     */
    private boolean isPlaying=false;

    //create time
    private long createTime;
    //ratio
    private float ratio;
    //orientation 1 vertical●0 1:1 -1 horizontal
    private int orientation;
    //manual auto
    private String sourceType;
    private String cate_id;//专辑
    private String subject_ids;//合集id
    private String url;
    /**
     * 上一次播放位置。（逻辑播放位置）
     */
    private int progress;

    private String adId;//广告id
    private boolean sharedPlayerData=false;//广告id数据是否共享播放器实例
    private boolean isFromIdian=false;//是否来自于首页

    public String getAdId() {
        return adId;
    }

    /**
     * Setting any non-empty id switches the row to the ad layout in the adapter, since getViewType
     * checks it first.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isSharedPlayerData() {
        return sharedPlayerData;
    }

    /**
     * Affects the row type only while adId is empty.
     */
    public void setSharedPlayerData(boolean sharedPlayerData) {
        this.sharedPlayerData = sharedPlayerData;
    }

    public boolean isFromIdian() {
        return isFromIdian;
    }

    public void setFromIdian(boolean fromIdian) {
        isFromIdian = fromIdian;
    }

    /**
     * Order matters: a non-empty adId wins first, so an item with both adId and sharedPlayerData
     * set is an ad (99); TextUtils.isEmpty treats null and the empty string alike, and only then
     * does the shared flag give 2, otherwise 0.
     */
    public int getViewType() {
        if(!TextUtils.isEmpty(getAdId())){
            return AUIVideoListAdapter.VIEW_TYPE_AD;
        }else if(sharedPlayerData){
            return AUIVideoListAdapter.VIEW_TYPE_SHARED;
        }else{
            return AUIVideoListAdapter.VIEW_TYPE_PLAYER;
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores the value as given, with no range check; a value of 0 also writes a debug log line.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == 0) {//todo debug 测试用
            PlayerLog.logD("", "VideoInfo->setProgress()  ");
        }
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public boolean isShowCollectBar() {
        return showCollectBar;
    }

    public void setShowCollectBar(boolean showCollectBar) {
        this.showCollectBar = showCollectBar;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }


    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Passed by the adapter to the controller's createPlayerView and set as the render view's
     * player id; it is also the only field equals compares.
     */
    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }


    /**
     * Short label used in log output, e.g. playId 7 and title Intro give 【7 Intro】; a null title
     * prints as null.
     */
    public String getUserData() {
        return "【" + playId + " " + title + "】";
    }

    /**
     * Compares playId only, so two entries with different titles or video ids but the same playId
     * are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoInfo)) return false;
        VideoInfo videoInfo = (VideoInfo) obj;
        return playId == videoInfo.playId;
    }


    /**
     * Hashes the same single field as equals, keeping the two consistent for hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(playId);
    }

    /**
     * Prefers Object.clone, a shallow field-by-field copy of every field; the instance created
     * first is replaced when that call succeeds.
     */
    @Override
    public VideoInfo clone() {
        VideoInfo videoInfo = new VideoInfo();
        try {
            videoInfo = (VideoInfo) super.clone();
        } catch (Throwable throwable) {
            // If super.clone throws, only the fields listed below are copied onto the fresh
            // instance; others such as progress, like, favorite, episode, the counts and isPlaying
            // keep their defaults.
            throwable.printStackTrace();
            videoInfo.playId = this.getPlayId();
            videoInfo.infoId = this.getInfoId();
            videoInfo.videoId = this.getVideoId();
            videoInfo.collectId = this.getCollectId();
            videoInfo.collectName = this.getCollectName();
            videoInfo.author = this.getAuthor();
            videoInfo.authorId = this.getAuthorId();
            videoInfo.authorUrl = this.getAuthorUrl();
            videoInfo.ratio = this.getRatio();
            videoInfo.duration = this.getDuration();
            videoInfo.title = this.getTitle();
            videoInfo.sharedPlayerData = this.isSharedPlayerData();
            videoInfo.adId = this.getAdId();
            videoInfo.playSpeed=this.getPlaySpeed();
        }
        return videoInfo;
    }

    /**
     * Includes the derived view type, so the printed viewType reflects adId and sharedPlayerData
     * at call time.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "playId=" + playId +
                ", infoId=" + infoId +
                ", adId=" + adId +
                ", title='" + title + '\'' +
                ", duration='" + duration + '\'' +
                ", progress='" + progress + '\'' +
                ", viewType='" + getViewType() + '\'' +
                '}';
    }


    public void setDetailsView(boolean b) {
    }
}
