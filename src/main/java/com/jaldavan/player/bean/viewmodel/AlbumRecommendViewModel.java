package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The "guess you like" row of an album: its AlbumRecommendCardViewModel cards.
 */
public class AlbumRecommendViewModel extends BaseCustomViewModel {
    public List<BaseCustomViewModel> datalist;
}
