/*
 * View contract that adds onLoadedData to IBaseView for delivering one parsed page.
 */
package com.jaldavan.home.information;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.InformationListBean;

/**
 * 资讯列表接口
 */
public interface InformationView extends IBaseView {

    void onLoadedData(InformationListBean.DataBean data);

}
