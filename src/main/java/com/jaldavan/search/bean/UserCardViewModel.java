/*
 * User card in search results, with profile fields, fan count and follow state. The follow
 * provider flips isFollow in place. videoList holds the card's sub-video items.
 */
package com.jaldavan.search.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public class UserCardViewModel extends BaseCustomViewModel {
    public String userId;
    //用户昵称
    public String user_nickname;
    //用户头像
    public String avatar;
    //真人标识
    public int is_sm;
    //企业蓝V标识
    public int is_qy;
    //用户个人简介
    public String remark;
    //粉丝数量
    public long fansCount;
    //是否关注
    public boolean isFollow;
    //视频列表
    public ArrayList<BaseCustomViewModel> videoList = new ArrayList<>();

}
