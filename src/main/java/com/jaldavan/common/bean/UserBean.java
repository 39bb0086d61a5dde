/*
 * Data holder for one user record from the backend. All fields but mobile have only getters, so
 * apart from setMobile their values come only from whatever fills the object from the answer, and
 * otherwise stay at Java defaults (0 or null).
 */
package com.jaldavan.common.bean;

import java.util.List;

/**
 * A user as the backend sends it (the logged-in user's profile, a search result's user with some
 * of their videos). is_qy / is_sm: enterprise / real-name verified; follows / byfollows: users they
 * follow / who follow them.
 */
public class UserBean {
    private int id;
    private String user_nickname;
    private String avatar;
    private String mobile;
    private String remark;
    private int is_qy;
    private int is_sm;
    /**
     * An int flag, like is_qy and is_sm, not a boolean.
     */
    private int is_follow;
    /**
     * The three counts are long, unlike the int counts of UserInfoNew.
     */
    private long fan_count;
    private long follows;
    private long byfollows;
    /**
     * getVideo returns this list itself, not a copy, so changes made to the returned list change
     * this user's list.
     */
    private List<UserVideoBean> video;

    public int getId() {
        return id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The only setter in the class, so the mobile number is the one field the app can replace
     * after the object is filled.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public int getIs_qy() {
        return is_qy;
    }

    public int getIs_sm() {
        return is_sm;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public long getFan_count() {
        return fan_count;
    }

    public long getFollows() {
        return follows;
    }

    public long getByfollows() {
        return byfollows;
    }

    public List<UserVideoBean> getVideo() {
        return video;
    }

    /**
     * One of the user's videos. Every id here is a String, unlike the user's int id, and
     * publish_time is kept as the string it arrived as.
     */
    public static class UserVideoBean {
        private String id;
        private String video_id;
        private String user_id;
        private String title;
        private String fm;
        private long time_long;
        private String publish_time;

        public String getId() {
            return id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getFm() {
            return fm;
        }

        public long getTime_long() {
            return time_long;
        }

        public String getPublish_time() {
            return publish_time;
        }
    }
}
