/*
 * Item view type code returned by ProviderRanklistAdapter for album cards.
 */
package com.jaldavan.community.rankList.adapter;

public interface RankItemType {
    int RANK_ITEM_VIEW = 0x001;
}
