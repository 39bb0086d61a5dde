package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One video of a collection: its play sources (Aliyun video id, backup URL), card texts and
 * counts (videoTime in seconds).
 */
public class VideoCollectViewModel extends BaseCustomViewModel {
    public String workId;
    public String ali_video_id;
    public String src_bak;
    public String title;
    public String description;
    public String coverUrl;
    public String playerUrl;
    public String authorId;
    public String authorUrl;
    public String nickName;
    public boolean isFollow;
    public int playCount;
    public int commentCounts;
    public int videoTime;
    public String traceId;
    public String traceInfo;
}
