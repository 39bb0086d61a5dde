package com.jaldavan.home.attention.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A followed author in the avatar row of the follow page.
 */
public class AvatarViewModel extends BaseCustomViewModel {
    public String userId;
    public String avatarUrl;
    public String title;
    public int is_qy;
    public int is_sm;
}
