package com.jaldavan.home.featured.player.auivideolistcommon;

/**
 * The kinds of video list view; the featured list is the one with the full function set.
 */
public enum AUIVideoListViewType {
    FUNCTION_LIST
}
