/*
 * Models the paged list of the user's own videos: data is a VideoDataBean, which is a PageBean
 * whose elements are DataDTO entries. Every field has a getter only.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 我的作品/草稿 (/api/user/profile/myvideolist); times in seconds, status -2 taken down, -1
 * rejected, 0 pending, 1 listed, 2 draft.
 */
public class VideoManagerBean extends BaseBean {
    private VideoDataBean data;

    public VideoDataBean getData() {
        return data;
    }

    public static class VideoDataBean extends PageBean<VideoDataBean.DataDTO> {

        public static class DataDTO {
            /**
             * A long id, unlike the int ids in the other beans.
             */
            private long id;
            private String title;
            private String fm;
            private int playCount;
            private int comment;
            /**
             * Both times are in seconds and fall back to 0 when the response omits them.
             */
            private long create_time;
            private long publish_time;
            /**
             * An absent status defaults to 0, which reads as pending; a value of 2, for example,
             * marks a draft.
             */
            private int status;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getFm() {
                return fm;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getComment() {
                return comment;
            }

            public long getCreate_time() {
                return create_time;
            }

            public long getPublish_time() {
                return publish_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
