/*
 * View-type ids that link the filter list's models to their providers.
 */
package com.jaldavan.community.filmFilter.adapter;

/**
 * description: 筛选页类型
 */
public interface FilterItemType {
    int FILTER_TAB_VIEW = 1;
    int FILTER_RESULT_VIEW = 2;
}
