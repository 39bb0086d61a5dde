package com.jaldavan.home.featured;

import com.aliyun.player.source.StsInfo;
import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.HomeVideoListBean;

/**
 * The collection player: STS credentials for the player and the collection's videos.
 */
public interface IFeaturedCollectView extends IBaseView {
    void onStsFinish(StsInfo stsInfo, String expiration);

    void onCollectLoadFinish(boolean refresh, HomeVideoListBean listBean);
}
