/*
 * Holds nested video data as plain mutable fields: a request id, a VideoBaseBean of descriptive
 * values, and a PlayInfoListBean that wraps a list of PlayInfoBean entries. Nothing is computed or
 * validated, so each getter returns exactly what its setter last stored. Reaching a single play
 * entry takes two steps, getPlayInfoList().getPlayInfo(), and a caller must check both results for
 * null before indexing the list.
 */
package com.aliyun.svideo.editor.bean;

import java.util.List;

public class PubLishVideoBean {

    /**
     * No constructor fills any field, so a new instance has all three of these null until its
     * setter is called.
     */
    private VideoBaseBean VideoBase;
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
     * Every field here is a String, including Duration and CreationTime, so any numeric or date
     * use needs parsing by the caller, and an unset value reads as null rather than zero.
     */
    public static class VideoBaseBean {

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

    /**
     * Wraps the list in one more level of nesting, and the setter keeps the caller's own list
     * reference, so later changes to that list show through getPlayInfo.
     */
    public static class PlayInfoListBean {
        private List<PlayInfoBean> PlayInfo;

        public void setPlayInfo(List<PlayInfoBean> PlayInfo) {
            this.PlayInfo = PlayInfo;
        }

        public List<PlayInfoBean> getPlayInfo() {
            return PlayInfo;
        }

    }

    /**
     * Mixes text and numbers: Size is a String that callers must parse, while Width and Height are
     * ints.
     */
    public static class PlayInfoBean {

        private String Status;
        private String Size;
        private String Definition;
        private String PlayURL;
        /**
         * Width and Height are primitives that read 0 when never set, so a stored 0 cannot be told
         * apart from a missing value.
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

        /**
         * No range check is made, so zero or negative widths are stored exactly as given.
         */
        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }
    }
}
