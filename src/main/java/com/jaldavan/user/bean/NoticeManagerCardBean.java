/*
 * Models one notice record, with getters only. NoticeFavCommentCardBean extends this class, so any
 * field added here shows up in both notice lists.
 */
package com.jaldavan.user.bean;

/**
 * One notice: status 0 unread, 1 read; fans_flag 1 when the user follows the sender back.
 */
public class NoticeManagerCardBean {
    private int id;
    private int user_id;
    private int from_id;
    private String from_user_nickname;
    private String from_avatar;
    private String content;
    private String post_title;
    /**
     * When the response omits this value it defaults to 0, so the notice reads as unread.
     */
    private int status;
    private int msg_type;
    /**
     * Integer here, while the history and favourites beans carry their video ids as strings.
     */
    private int video_id;
    private long create_time;
    private int is_qy;
    private int is_sm;
    /**
     * Defaults to 0 when absent, which means not following back.
     */
    private int fans_flag;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getFrom_id() {
        return from_id;
    }

    public String getFrom_user_nickname() {
        return from_user_nickname;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getContent() {
        return content;
    }

    public String getPost_title() {
        return post_title;
    }

    public int getStatus() {
        return status;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getVideo_id() {
        return video_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_qy() {
        return is_qy;
    }

    public int getIs_sm() {
        return is_sm;
    }

    public int getFans_flag() {
        return fans_flag;
    }
}
