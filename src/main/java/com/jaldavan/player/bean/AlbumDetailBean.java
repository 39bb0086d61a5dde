/*
 * A response bean extending BaseBean that carries one AlbumDetailDataBean payload through a plain
 * getter and setter.
 */
package com.jaldavan.player.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;

public class AlbumDetailBean extends BaseBean {
    private AlbumDetailDataBean data;

    public void setData(AlbumDetailDataBean data) {
        this.data = data;
    }

    public AlbumDetailDataBean getData() {
        return data;
    }
}
