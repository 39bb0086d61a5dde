/*
 * Describes one video's detail: the outer bean wraps a DataBean holding playback, count and
 * publication fields, per-user state flags and a nested UserInfo for the uploader. It is a plain
 * holder with paired getters and setters and no logic, so any conversion of its values happens in
 * callers.
 */
package com.jaldavan.player.bean;

import com.jaldavan.base.bean.BaseBean;

public class VideoDetailBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Identifiers and most counts are strings, so numeric use requires parsing, and an absent
         * value stays null rather than zero.
         */
        private String id;
        private String top;
        private String src;    //播放地址
        private String playCount;
        private String user_id;
        private String city;
        /**
         * Like, comment and favorite counts are stored as text, so a change after a user action
         * must be written back as a string.
         */
        private String support;     //点赞数量
        private String comment;     //评论数
        private String title;       //视频名称
        private String favorite;    //收藏数
        private String create_time;
        private String publish_time;
        private String cate_id;
        private String intro;        //简介
        private String status;
        private String fm;
        private String type;
        private String src_bak;
        private String fm_bak;
        private String collect_id;
        /**
         * Kept apart from id; the shown code sets and reads each independently and never copies
         * one into the other.
         */
        private String video_id;
        private String fm_h;
        private String comment_type;
        private String last_comment;
        /**
         * Lowercase field name, but the accessors are setUserInfo and getUserInfo.
         */
        private UserInfo userinfo;
        /**
         * Duration in seconds stored as text; for example "125" is two minutes five seconds once
         * parsed.
         */
        private String time_long;   //视频时长 秒

        /**
         * The flags and counts from here are primitive ints, so a missing value reads as 0 rather
         * than null.
         */
        private int is_like;    //是否点赞
        private int is_favorite;    //是否收藏
        private int fansCount;  //粉丝数
        private int is_follow;  //是否关注
        private int author_video_count;//作者视频数量
        /**
         * Opaque text; nothing in this class reads or interprets it.
         */
        private String trace_info; //播放信息

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getSrc() {
            return src;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public String getPlayCount() {
            return playCount;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getSupport() {
            return support;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getFavorite() {
            return favorite;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setTime_long(String time_long) {
            this.time_long = time_long;
        }

        /**
         * The getter is spelled gettime_long, with a lowercase t, so callers must use that exact
         * name.
         */
        public String gettime_long() {
            return time_long;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIntro() {
            return intro;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        public String getFm() {
            return fm;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setSrc_bak(String src_bak) {
            this.src_bak = src_bak;
        }

        public String getSrc_bak() {
            return src_bak;
        }

        public void setFm_bak(String fm_bak) {
            this.fm_bak = fm_bak;
        }

        public String getFm_bak() {
            return fm_bak;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setFm_h(String fm_h) {
            this.fm_h = fm_h;
        }

        public String getFm_h() {
            return fm_h;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public String getComment_type() {
            return comment_type;
        }

        public void setLast_comment(String last_comment) {
            this.last_comment = last_comment;
        }

        public String getLast_comment() {
            return last_comment;
        }

        /**
         * Replaces the nested uploader object; passing null clears it and getUserInfo then returns
         * null.
         */
        public void setUserInfo(UserInfo userinfo) {
            this.userinfo = userinfo;
        }

        public UserInfo getUserInfo() {
            return userinfo;
        }

        /**
         * Stores the value as given; nothing here limits it to 0 or 1.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        /**
         * Follow state is kept separately from fansCount; updating one does not change the other.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getTrace_info() {
            return trace_info;
        }

        /**
         * Overwrites the previous value with no check, so null is accepted.
         */
        public void setTrace_info(String trace_info) {
            this.trace_info = trace_info;
        }

        public int getAuthor_video_count() {
            return author_video_count;
        }

        /**
         * Plain store with no range check, so a negative count is kept as given.
         */
        public void setAuthor_video_count(int author_video_count) {
            this.author_video_count = author_video_count;
        }

        /**
         * Uploader fields shown alongside the video; both int fields default to 0 when not set.
         */
        public static class UserInfo {
            /**
             * Nickname and avatar stay null until set, so views must handle a missing value.
             */
            private String user_nickname;
            private String avatar;
            private int is_qy;
            private int is_sm;

            public int getIs_qy() {
                return is_qy;
            }

            public void setIs_qy(int is_qy) {
                this.is_qy = is_qy;
            }

            public int getIs_sm() {
                return is_sm;
            }

            public void setIs_sm(int is_sm) {
                this.is_sm = is_sm;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
