/*
 * Page view contract adding a callback that receives the loaded subcategory list.
 */
package com.jaldavan.community;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.CategoryBean;

import java.util.List;

public interface ICommunityView extends IBaseView {

    void onLoadedCategoryList(List<CategoryBean.SubCategoryBean> subCategoryBeanList);

}
