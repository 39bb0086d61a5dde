package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A section title row (item type 2).
 */
public class TitleViewModel extends BaseCustomViewModel {
    public String title;
}
