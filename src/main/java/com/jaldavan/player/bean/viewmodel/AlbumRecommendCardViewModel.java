package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One recommended album: its id, texts, counts and the recommendation trace of the answer.
 */
public class AlbumRecommendCardViewModel extends BaseCustomViewModel {
    public String albumId;
    public String vod_name;
    public String vod_pic;
    public String vod_class;
    public String vod_lang;
    public String vod_score;
    public String vod_year;
    public String vod_director;
    public String vod_actor;
    public String vod_blurb;
    public long comment;
    public long favorite;
    public String scene_id;
    public String trace_id;
    public String trace_info;
}
