/*
 * Models a film channel response as nested types. The response holds one DataBean, which holds a
 * focus item and a list of block items, each with identifying text fields and a list of films.
 * Only getters exist, and they return the stored objects as they are.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.util.List;

/**
 * The film channel of a type: the carousel (focus) and the blocks.
 */
public class FilmChannelBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ItemBean focus;
        private List<ItemBean> block;

        public ItemBean getFocus() {
            return focus;
        }

        public List<ItemBean> getBlock() {
            return block;
        }
    }

    /**
     * Used for both the focus and each block. Every field, including rectype, is a String, and
     * content stays null unless it is set.
     */
    public static class ItemBean {
        private String id;
        private String name;
        private String type;
        private String area;
        private String subcat;
        private String rectype;
        private List<AlbumDetailDataBean> content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getArea() {
            return area;
        }

        public String getSubcat() {
            return subcat;
        }

        public String getRectype() {
            return rectype;
        }

        public List<AlbumDetailDataBean> getContent() {
            return content;
        }
    }
}
