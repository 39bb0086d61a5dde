package com.jaldavan.home.attention.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A recommended author on the follow page of a user who follows nobody.
 */
public class RecFollowsViewModel extends BaseCustomViewModel {
    public String uid;
    public String avatarUrl;
    public String title;
    public int fansCount;
    public int videoCount;
    public boolean isFollow;
}
