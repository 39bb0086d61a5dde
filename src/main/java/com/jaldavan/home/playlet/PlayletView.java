package com.jaldavan.home.playlet;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.PlayletListBean;

/**
 * <p>描述：短剧视图层</p>
 */
public interface PlayletView extends IBaseView {
    /**
     * 接受数据
     * @param dataBean
     */
    void onLoadedData(PlayletListBean.DataBean dataBean);
}
