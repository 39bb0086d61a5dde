package com.jaldavan.user.bean;

/**
 * A comment, like or favourite notice with the video it is about; level "1" marks a reply.
 */
public class NoticeFavCommentCardBean extends NoticeManagerCardBean {
    private String level;
    private VideoBean video;

    public String getLevel() {
        return level;
    }

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {
        private String fm;

        public String getFm() {
            return fm;
        }
    }
}
