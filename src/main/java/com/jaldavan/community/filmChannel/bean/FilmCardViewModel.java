package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * A block of the film channel: its films and the filter (type, area, subcat) its "more" opens.
 */
public class FilmCardViewModel extends BaseCustomViewModel {
    public String block_id;
    public String block_name;
    public String channel_type;
    public int recType;
    public String subCat;
    public String area;
    public List<AlbumDetailDataBean> contents;
}
