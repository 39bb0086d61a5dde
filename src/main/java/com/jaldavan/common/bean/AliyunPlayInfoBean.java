/*
 * Holds one play-info response in three parts: VideoBase with the video's metadata, a RequestId
 * string, and PlayInfoList, which wraps the list of PlayInfoBean entries, one per playable stream.
 * Reaching the streams takes getPlayInfoList().getPlayInfo(), and either step can return null when
 * unset. The classes only store values; nothing here parses, checks or chooses among the streams.
 */
package com.jaldavan.common.bean;

import java.util.List;

/**
 * 阿里云视频信息
 */
public class AliyunPlayInfoBean {

    private VideoBaseBean VideoBase;
    /**
     * Stored and returned as given; nothing in these classes reads it.
     */
    private String RequestId;
    private PlayInfoListBean PlayInfoList;

    public void setVideoBase(VideoBaseBean VideoBase) {
        this.VideoBase = VideoBase;
    }

    public VideoBaseBean getVideoBase() {
        return VideoBase;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setPlayInfoList(PlayInfoListBean PlayInfoList) {
        this.PlayInfoList = PlayInfoList;
    }

    public PlayInfoListBean getPlayInfoList() {
        return PlayInfoList;
    }

    /**
     * Metadata for the video as a whole, separate from the per-stream entries in PlayInfoListBean.
     */
    public static class VideoBaseBean {

        /**
         * Every metadata value, including Duration and CreationTime, is kept as a String, so
         * callers must parse these values before doing arithmetic or comparisons.
         */
        private String Status;
        private String VideoId;
        private String TranscodeMode;
        private String CreationTime;
        private String Title;
        private String MediaType;
        private String CoverURL;
        private String Duration;
        private String OutputType;

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStatus() {
            return Status;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setTranscodeMode(String TranscodeMode) {
            this.TranscodeMode = TranscodeMode;
        }

        public String getTranscodeMode() {
            return TranscodeMode;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitle() {
            return Title;
        }

        public void setMediaType(String MediaType) {
            this.MediaType = MediaType;
        }

        public String getMediaType() {
            return MediaType;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public String getCoverURL() {
            return CoverURL;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public String getDuration() {
            return Duration;
        }

        public void setOutputType(String OutputType) {
            this.OutputType = OutputType;
        }

        public String getOutputType() {
            return OutputType;
        }
    }

    public static class PlayInfoListBean {
        /**
         * The extra wrapper level means a missing wrapper and a missing list are two separate null
         * cases.
         */
        private List<PlayInfoBean> PlayInfo;

        public void setPlayInfo(List<PlayInfoBean> PlayInfo) {
            this.PlayInfo = PlayInfo;
        }

        public List<PlayInfoBean> getPlayInfo() {
            return PlayInfo;
        }

    }

    /**
     * One stream. PlayURL is its address, and Definition, Width and Height describe it; Status is
     * kept per stream as well as on VideoBase.
     */
    public static class PlayInfoBean {

        private String Status;
        private String Size;
        private String Definition;
        private String PlayURL;
        /**
         * Width and Height are ints that read 0 when never set, while Size stays a String like the
         * other text values.
         */
        private int Width;
        private int Height;

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStatus() {
            return Status;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public String getSize() {
            return Size;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        public String getDefinition() {
            return Definition;
        }

        public void setPlayURL(String PlayURL) {
            this.PlayURL = PlayURL;
        }

        public String getPlayURL() {
            return PlayURL;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int width) {
            Width = width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int height) {
            Height = height;
        }
    }
}
