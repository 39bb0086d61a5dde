/*
 * Page view for the recommend list that also receives each loaded page's data.
 */
package com.jaldavan.home.recommend;

import androidx.annotation.Nullable;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.RecommendListBean;

public interface RecommendView extends IBaseView {
    void onLoadedData(@Nullable RecommendListBean.DataBean data);
}
