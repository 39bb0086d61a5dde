package com.aliyun.player.nativeclass;

import java.util.List;

/**
 * Stand-in for the Aliyun player SDK's MediaInfo (native SDK, not served): what the VOD service
 * answered for a vid (com.aliyun.player.source.VodService).
 */
public class MediaInfo {
    private final String videoId;
    private final String title;
    private final String coverUrl;
    private final long duration;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String videoId, String title, String coverUrl, long duration, List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.trackInfos = trackInfos;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /** Milliseconds; 0 when the service told none. */
    public long getDuration() {
        return duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
