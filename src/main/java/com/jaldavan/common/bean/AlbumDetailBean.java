/*
 * Response wrapper that adds one AlbumDetailDataBean payload, held in data, to the shared BaseBean
 * fields.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

public class AlbumDetailBean extends BaseBean {

    private AlbumDetailDataBean data;

    public void setData(AlbumDetailDataBean data) {
        this.data = data;
    }

    public AlbumDetailDataBean getData() {
        return data;
    }
}
