package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A reply row of the intro list: author, text, likes and release time (milliseconds).
 */
public class ReplyViewModel extends BaseCustomViewModel {
    public String avatar;
    public String nickName;
    public String replyMessage;
    public int likeCount;
    public long releaseTime;
}
