/*
 * Lets HomeViewModel deliver each loaded category list to the home screen.
 */
package com.jaldavan.home;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.common.bean.CategoryBean;

import java.util.List;

public interface IHomeView extends IBaseView {

    void onLoadedCategoryList(List<CategoryBean.SubCategoryBean> categories);
}
