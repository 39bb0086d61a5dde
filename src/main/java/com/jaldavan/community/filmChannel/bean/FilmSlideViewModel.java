/*
 * Holds one block of album details for a slide card: the block's id and name, its channel type as
 * text, and the albums in it.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class FilmSlideViewModel extends BaseCustomViewModel {

    public String block_id;

    public String block_name;

    public String channel_type;

    public List<AlbumDetailDataBean> contents;

}
