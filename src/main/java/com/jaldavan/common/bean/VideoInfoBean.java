/*
 * Groups data about one video into plain holders: the outer bean keeps a request id, a
 * VideoBaseBean of descriptive text fields, and a PlayInfoListBean that wraps a list of
 * PlayInfoBean entries, one per playable stream. None of the types has logic; each setter stores
 * its argument unchanged and each getter returns the stored reference. A reader walks
 * getPlayInfoList().getPlayInfo(), so null is possible at any step that was never set.
 */
package com.jaldavan.common.bean;

import java.util.List;

public class VideoInfoBean {

    private String RequestId;

    private VideoBaseBean VideoBase;

    private PlayInfoListBean PlayInfoList;

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public void setVideoBase(VideoBaseBean VideoBase) {
        this.VideoBase = VideoBase;
    }

    public void setPlayInfoList(PlayInfoListBean PlayInfoList) {
        this.PlayInfoList = PlayInfoList;
    }

    public String getRequestId() {
        return RequestId;
    }

    public VideoBaseBean getVideoBase() {
        return VideoBase;
    }

    public PlayInfoListBean getPlayInfoList() {
        return PlayInfoList;
    }

    /**
     * Every field here, including Duration and CreationTime, is kept as a String, so any numeric
     * or date parsing falls to the caller; unset fields stay null.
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

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public void setTranscodeMode(String TranscodeMode) {
            this.TranscodeMode = TranscodeMode;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setMediaType(String MediaType) {
            this.MediaType = MediaType;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setOutputType(String OutputType) {
            this.OutputType = OutputType;
        }

        public String getStatus() {
            return Status;
        }

        public String getVideoId() {
            return VideoId;
        }

        public String getTranscodeMode() {
            return TranscodeMode;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public String getTitle() {
            return Title;
        }

        public String getMediaType() {
            return MediaType;
        }

        public String getCoverURL() {
            return CoverURL;
        }

        public String getDuration() {
            return Duration;
        }

        public String getOutputType() {
            return OutputType;
        }
    }

    /**
     * Wraps the list rather than being one; the setter keeps the caller's list object, so later
     * changes to that list show through getPlayInfo.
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
     * Describes one stream entry; Size is text, while the dimensions further down are ints.
     */
    public static class PlayInfoBean {
        private String Status;
        private String Size;
        private String Definition;
        private String PlayURL;

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        public void setPlayURL(String PlayURL) {
            this.PlayURL = PlayURL;
        }

        public String getStatus() {
            return Status;
        }

        public String getSize() {
            return Size;
        }

        public String getDefinition() {
            return Definition;
        }

        public String getPlayURL() {
            return PlayURL;
        }

        /**
         * Unlike the String fields above, these read 0 rather than null when never set, so a
         * missing dimension cannot be told apart from an explicit zero.
         */
        private int Width;
        private int Height;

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
