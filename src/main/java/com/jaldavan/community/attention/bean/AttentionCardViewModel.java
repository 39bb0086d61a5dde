/*
 * Plain data holder for one attention post card: publisher avatar and name, title, description and
 * four counts, read and written as public fields with no logic.
 */
package com.jaldavan.community.attention.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A post card of the community attention list (community_item_attention_card_view).
 */
public class AttentionCardViewModel extends BaseCustomViewModel {
    public String avatarUrl;
    public String issuerName;
    public String title;
    public String description;
    public int collectionCount;
    public int realCollectionCount;
    public int replyCount;
    public int shareCount;
}
