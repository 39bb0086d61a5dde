package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * One page of the channel's "为你推荐" films, shown as a grid.
 */
public class ChannelMoreRecommandCardModel extends BaseCustomViewModel {
    public List<AlbumDetailDataBean> videos;
}
