/*
 * Empty model that lets a search tab item pass as a BaseCustomViewModel.
 */
package com.jaldavan.search.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class SearchTabViewModel extends BaseCustomViewModel {
}
