/*
 * Integer view-type codes; each search result provider returns one from getItemViewType, which
 * ties that provider's layout and binding to items of that type.
 */
package com.jaldavan.search.adapter.provider;

public interface SearchItemType {

    int SEARCH_RESULT_TAB = 0;
    int SEARCH_RESULT_VIEW = 1;
    int SEARCH_SUGGEST_VIEW = 2;
    int SEARCH_RESULT_VIDEO_VIEW = 3;
    int SEARCH_RESULT_USER_VIEW = 4;
    int SEARCH_RESULT_SHORTVIDEO_VIEW = 5;
    int SEARCH_RESULT_COLLECT_VIEW = 6;
    int SEARCH_RESULT_USER_SUBVIEW = 7;
    int EARCH_RESULT_TAB_USER_VIEW = 8;
    int SEARCH_RESULT_ALBUNM_VIEW = 9;
}
