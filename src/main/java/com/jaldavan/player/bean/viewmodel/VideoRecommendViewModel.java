/*
 * Public-field holder for one recommended video card, with no behaviour: a string workId beside a
 * numeric videoId, texts, cover, blurred and player URLs, author and follow state, four counters,
 * length, and scene and trace ids.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A recommended video card under the intro (videoTime in seconds).
 */
public class VideoRecommendViewModel extends BaseCustomViewModel {
    public String workId;
    public int videoId;
    public String title;
    public String description;
    public String video_description;
    public String coverUrl;
    public String blurredUrl;
    public String playerUrl;
    public String authorId;
    public String authorUrl;
    public String nickName;
    public String userDescription;
    public boolean isFollow;
    public int playCount;
    public int commentCounts;
    public int collectionCount;
    public int shareCount;
    public int videoTime;
    public String sceneId;
    public String traceId;
    public String traceInfo;
}
