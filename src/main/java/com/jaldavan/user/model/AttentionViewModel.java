package com.jaldavan.user.model;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One user of a follow or fans list; isFollow when the logged-in user follows them.
 */
public class AttentionViewModel extends BaseCustomViewModel {
    public String uid;
    public String nickName;
    public String avatar;
    public int fansCount;
    public int videoCount;
    public int is_qy;
    public int is_sm;
    public boolean isFollow;
    public boolean isAttention;
}
