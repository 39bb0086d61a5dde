package com.jaldavan.home.featured;

import com.aliyun.player.source.StsInfo;
import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.HomeVideoListBean;

import java.util.List;

/**
 * The featured feed: STS credentials for the player and the pages of video cards.
 */
public interface IFeaturedView extends IBaseView {
    void onStsFinish(StsInfo info, String expiration);

    void onDataLoadError(String message);

    void onDataLoadFinish(boolean refresh, List<HomeVideoListBean.DataBean.HomeCardBean> videoList);

    void onCollectLoadFinish(boolean refresh, HomeVideoListBean listBean);

    void onVideoCollectDetail(int videoId, HomeVideoListBean data);
}
