/*
 * Filter choices of the drama list: four lists of TagBean, one per group. TagBean is Serializable,
 * so a tag can be passed in an Intent or Bundle extra. Its isChecked flag is transient, however,
 * so a tag serialized and read back arrives unchecked. Only tags and sex can be replaced; order
 * and episodes stay as parsed.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter choices of the short drama list: tags, audience (sex), order and episode count.
 */
public class PlayletTagListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TagBean> tags;
        private List<TagBean> sex;
        private List<TagBean> order;
        private List<TagBean> episodes;

        public List<TagBean> getTags() {
            return tags;
        }

        public List<TagBean> getSex() {
            return sex;
        }

        public List<TagBean> getOrder() {
            return order;
        }

        public List<TagBean> getEpisodes() {
            return episodes;
        }

        /**
         * Replacing a list swaps the reference; the tags inside are the same objects, so checked
         * states stay on them.
         */
        public void setTags(List<TagBean> tags) {
            this.tags = tags;
        }

        public void setSex(List<TagBean> sex) {
            this.sex = sex;
        }
    }

    public static class TagBean implements Serializable {
        private String item_id;
        private String name;

        public String getItem_id() {
            return item_id;
        }

        public String getName() {
            return name;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** Whether the tag is selected in the filter dialog (not sent by the server). */
        private transient boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Selection lives on the TagBean itself, so every list holding the same tag sees the
         * change.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
