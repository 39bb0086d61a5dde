/*
 * Holds one download task's fixed source fields and the mutable state, progress and speed that the
 * download manager sets; getPercentString and getSpeedString turn percent and speed into text.
 */
package com.jeffmony.downloader.model;

import java.util.Locale;

/**
 * Stand-in for JeffMony VideoDownloader's VideoTaskItem (JitPack-only, not served): one download
 * task. Task states: -1 pending, 0 default, 1 prepare, 2 start, 3 downloading, 5 success, 6 error,
 * 7 pause. The stand-in's VideoDownloadManager sets the state and progress fields.
 */
public class VideoTaskItem {
    private final String url;
    private final String coverUrl;
    private final String title;
    private final String groupName;
    private String wordId;
    private long createTime;
    private int taskState;
    private float percent;
    private long downloadSize;
    private String filePath;
    private int curTs;
    private int totalTs;
    private transient float speed;

    public VideoTaskItem(String url, String coverUrl, String title, String groupName) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public float getPercent() {
        return percent;
    }

    public String getPercentString() {
        return String.format(Locale.US, "%.2f%%", percent);
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getCurTs() {
        return curTs;
    }

    public int getTotalTs() {
        return totalTs;
    }

    /** Bytes per second. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getSpeedString() {
        if (speed >= 1024 * 1024) return String.format(Locale.US, "%.2fMB/s", speed / (1024 * 1024));
        if (speed >= 1024) return String.format(Locale.US, "%.2fKB/s", speed / 1024);
        return String.format(Locale.US, "%.0fB/s", speed);
    }

    public void setProgress(long downloadSize, float percent, int curTs, int totalTs) {
        this.downloadSize = downloadSize;
        this.percent = percent;
        this.curTs = curTs;
        this.totalTs = totalTs;
    }

    @Override
    public String toString() {
        return "VideoTaskItem[url=" + url + ", title=" + title + ", wordId=" + wordId + ", state=" + taskState
                + ", percent=" + getPercentString() + ", size=" + downloadSize + ", filePath=" + filePath + "]";
    }
}
