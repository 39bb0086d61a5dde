package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One favourite in the favourites list: a video (workId), a film (vod_id) or a collection
 * (collect_id; colletType 1 for a short drama of the drama service, with its group_id).
 */
public class FavoritesCardViewModel extends BaseCustomViewModel {
    public int id;
    public String workId;
    public String vod_id;
    public String collect_id;
    public String group_id;
    public int colletType;
    public String title;
    public String description;
    public String thumbnail;
    public String url;
    public String authorName;
    public boolean isSelect;
}
