package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * The ad-free reward card of the feed: a title and a subtitle naming the ad-free minutes.
 */
public class AdFreeViewModel extends BaseCustomViewModel {
    public String title;
    public String subTitle;
}
