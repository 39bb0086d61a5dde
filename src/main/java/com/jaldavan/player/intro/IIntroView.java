/*
 * Callbacks a page implements to receive intro results; each passes one kind of content as a
 * view-model list, plus a flag saying whether it came from cache.
 */
package com.jaldavan.player.intro;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;

public interface IIntroView extends IBaseView {
    /**
     * 加载数据成功，返回数值
     */
    void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isCache);

    /**
     * hasPrevious is true when the collection page being shown is numbered above 1.
     */
    void onCollectEpisodeLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isCache, boolean hasPrevious);

    void onRecommendLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isCache);

    void onAlbumDetailLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isCache);

    void onAlbumRecommendLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isCache);
}
