package com.jaldavan.community.recommend.adapter.provider;

/**
 * Each value must be unique per provider and equal to what the adapter's getItemType returns.
 */
public interface IRecommendItemType {
    /**
     * square card view
     */
    int SQUARE_CARD_VIEW = 1;

    /**
     * community card view
     */
    int COMMUNITY_CARD_VIEW = 2;
}
