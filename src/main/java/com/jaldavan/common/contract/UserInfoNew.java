/*
 * Read-only user record from the follow lists, with getters only. Unlike UserBean, its id is a
 * String and its fan and video counts are int.
 */
package com.jaldavan.common.contract;

/**
 * A user as the follow lists of the backend send it.
 */
public class UserInfoNew {
    private String id;
    private String user_nickname;
    private String avatar;
    private int is_sm;
    private int is_follow;
    private int fanscount;
    private int videocount;

    public String getId() {
        return id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_sm() {
        return is_sm;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getFanscount() {
        return fanscount;
    }

    public int getVideocount() {
        return videocount;
    }
}
