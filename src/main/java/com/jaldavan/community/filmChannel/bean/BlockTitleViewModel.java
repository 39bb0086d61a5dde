package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A section title row of the film channel.
 */
public class BlockTitleViewModel extends BaseCustomViewModel {
    public String title;
}
