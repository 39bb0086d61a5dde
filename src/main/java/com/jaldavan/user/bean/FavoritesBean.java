package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * 收藏列表 (getFavorites: videos, type 1 collections; getFilmFavorites: films)
 */
public class FavoritesBean extends BaseBean {
    private PageBean<FavoritesCardBean> data;

    public PageBean<FavoritesCardBean> getData() {
        return data;
    }
}
