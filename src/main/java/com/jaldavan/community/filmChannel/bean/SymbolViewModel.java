package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.SymbolBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The row of ranking entries of the featured channel.
 */
public class SymbolViewModel extends BaseCustomViewModel {
    public List<SymbolBean> contents;
}
