package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * The episodes of a collection as far as they are loaded: videoList holds all loaded pages,
 * currentPageVideoList the last one, with the paging numbers of the collection answer.
 */
public class CollectEpisodeViewModel extends BaseCustomViewModel {
    public String collectionId;
    public String collectName;
    public boolean is_favorite;
    public List<BaseCustomViewModel> videoList;
    public List<BaseCustomViewModel> currentPageVideoList;
    public int currentPage;
    public int lastPage;
    public int pageSize;
    public int total;
}
