package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A row that shows only a title (item type 4).
 */
public class SingleTitleViewModel extends BaseCustomViewModel {
    public String title;
}
