package com.jaldavan.libDownload.util.download;

import android.text.TextUtils;

import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.jaldavan.libDownload.util.Formatter;

import java.util.Objects;

/**
 * One cached video: an Aliyun VOD track (videoType 0, by vid and play credential) or a plain
 * m3u8/mp4 download (videoType 1, by url). The work id names the download (one per work id), so
 * a copy read back from the database equals the entry that the downloader reports on.
 */
public class AliyunDownloadMediaInfo {

    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error, Delete
    }

    private String workId;
    private String vid;
    private String title;
    private String coverUrl;
    private String url;
    private String savePath;
    private String tvId;
    private String tvName;
    private String speed;
    private String totalSize;
    private String errorMsg;
    private int qualityIndex;
    private int progress;
    /** How many videos a merged row stands for; one by itself. */
    private int number = 1;
    private int watched;
    private int videoType;
    /** 0: STS credential, 1: PlayAuth. */
    private int vidType;
    private long size;
    private long groupSize;
    private long duration;
    private long createTime;
    private boolean selected;
    private Status status = Status.Idle;
    private VidAuth vidAuth;
    private VidSts vidSts;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /** The downloaded size, as the download logs send it. */
    public String getSizeStr() {
        return Formatter.getFileSizeDescription(size);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** Downloaded size over the full size, or over the percentage while the full size is unknown. */
    public String getAllSizeString() {
        String done = Formatter.getFileSizeDescription(size);
        return TextUtils.isEmpty(totalSize) ? done + "/" + progress + "%" : done + "/" + totalSize;
    }

    public int getQualityIndex() {
        return qualityIndex;
    }

    public void setQualityIndex(int qualityIndex) {
        this.qualityIndex = qualityIndex;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getWatched() {
        return watched;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVidType() {
        return vidType;
    }

    public void setVidType(int vidType) {
        this.vidType = vidType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(long groupSize) {
        this.groupSize = groupSize;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public VidAuth getVidAuth() {
        return vidAuth;
    }

    public void setVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
        vidType = 1;
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
        vidType = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AliyunDownloadMediaInfo)) {
            return false;
        }
        return Objects.equals(workId, ((AliyunDownloadMediaInfo) o).workId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(workId);
    }
}
