/*
 * Plain data holder for one video list item, covering its cover, author, counters, album link and
 * play source. Every field is public and read or written directly. playSource also has a getter
 * and setter, which read and write that same field.
 */
package com.jaldavan.common.contract;

import java.util.List;

/**
 * 列表项-视频视图模型
 */
public class VideoCardViewModel  extends BaseCustomViewModel {
    public boolean isFav;//是否收藏
    public String coverUrl;//视频封面
    public String title;//视频标题
    public String duration;//视频时长
    public String videoDurationStr;//视频时长
    /**
     * Three separate duration fields exist: duration and videoDurationStr are text and videoTime
     * is an int. Nothing here keeps them in sync, so each consumer must fill the one it reads.
     */
    public int videoTime;//视频时长
    public int videoId;//视频id
    public String blurredUrl;//视频模糊背景图（高斯模糊的视频封面）
    public String authorUrl;
    public String authorId;
    public String publishTime;
    public String playerUrl;//视频地址
    public String nickName;//昵称
    public int fansCounts;//粉丝数
    public boolean isFollow;//是否关注
    public String userDescription;
    public String description;
    public String video_description;
    public String sceneId;
    public String traceId;
    public String traceInfo;
    public int source_type;
    public String source_page;//外部数据来源页面号
    public String ali_video_id;
    public String relate_album_id;//所属专辑ID
    public boolean is_album_needJump;//是否为跳转专辑
    //点赞相关
    public String workId;
    public boolean isLike;
    public int supportCount;
    //评论相关
    public int commentCount;
    //分享相关
    public int shareCount;
    //收藏相关
    public String collect_id;
    public int collectionCount;
    //订阅相关
    public String cate_id;
    //跳转url
    public String jump_url;
    //是否垂直显示
    public int orientation;
    //浏览次数
    public int playCount;
    public String paramUrl;
    //稿件总个数
    public int author_videosCount;
    public int favCount;
    public String src_bak;
    //合辑列表
    public List<BaseCustomViewModel> albumVideoList;
    //当前播放源
    public String playSource;
    //剧集id
    public String video_id;
    //专题
    public String subject_ids;
    public int is_sm;
    public int is_qy;
    //是否深度增值(综艺,少儿)
    public boolean isPeriods;

    /**
     * The accessors add no checks or conversion; setPlaySource(null) simply clears the field.
     */
    public String getPlaySource() {
        return playSource;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

}
