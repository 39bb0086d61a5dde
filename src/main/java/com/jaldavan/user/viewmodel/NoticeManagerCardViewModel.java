package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One notice: msg_type 1 follow, 2 comment (level "1" a reply), 3 like, 4 system, 5 favourite;
 * status 0 unread; isAttention when the user follows the sender.
 */
public class NoticeManagerCardViewModel extends BaseCustomViewModel {
    public int id;
    public int user_id;
    public int from_id;
    public String fromUserName;
    public String fromUserAvatar;
    public String content;
    public String create_time;
    public int status;
    public int msg_type;
    public int video_id;
    public String thumb;
    public String level;
    public int is_qy;
    public int is_sm;
    public boolean isAttention;
}
