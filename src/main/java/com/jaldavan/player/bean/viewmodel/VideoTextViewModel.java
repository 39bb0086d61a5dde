package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A section title row of the intro list.
 */
public class VideoTextViewModel extends BaseCustomViewModel {
    public String textTitle;
}
