package com.jaldavan.community.filmFilter.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * One row of filter choices; filtertype 0 area, 1 subcat, 2 year, 3 type, 4 order.
 */
public class FilmFilterCardViewModel extends BaseCustomViewModel {
    public int filtertype;
    public List<FilmFilterCategoryBean.KeyValueBean> list;
}
