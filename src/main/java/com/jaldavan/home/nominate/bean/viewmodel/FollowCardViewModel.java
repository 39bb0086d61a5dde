package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A followed-video card of the feed (item type 3).
 */
public class FollowCardViewModel extends BaseCustomViewModel {
    public String coverUrl;
    public String title;
}
