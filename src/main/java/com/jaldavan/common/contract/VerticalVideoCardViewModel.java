/*
 * Public-field view model for one vertical video card. It is written and read directly, with no
 * accessors, and it inherits the search word and album episode fields from BaseCustomViewModel.
 */
package com.jaldavan.common.contract;

/**
 * 列表项-竖版视频卡片视图模型
 */
public class VerticalVideoCardViewModel extends BaseCustomViewModel {
    public String id;
    public int videoId;//视频id
    public String title;//视频标题
    public String coverUrl;//视频封面
    public String blurredUrl;//视频模糊背景图
    public String playerUrl;//视频地址
    /**
     * The duration is held twice, as seconds here and as ready text below; nothing in this class
     * keeps the two in step.
     */
    public int videoTime;//视频时长（秒）
    public String videoDurationStr;//视频时长
    public String description;
    public String video_description;
    public String authorId;
    public String authorUrl;//作者头像
    public String nickName;//昵称
    public String userDescription;
    public int is_qy;//企业认证
    public int is_sm;//实名认证
    public int favCount;
    public int supportCount;
    public int shareCount;
    public int commentCount;
    public int curPage;//所在列表页
}
