/*
 * Filter selection for a playlet tab. The order, episodes and sex strings start empty and tagList
 * starts as an empty list, so none of them is null right after construction. tagChecked tests
 * whether a tag is selected by comparing item_id values.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小剧场tab详情的筛选项数据
 */
public class PlayletTagSelectBean implements Serializable {


    private String order;//排序
    private String episodes;//集数
    private List<PlayletTagListBean.TagBean> tagList;//标签选择列表

    private String sex;//性别

    public PlayletTagSelectBean() {
        this.order = "";
        this.episodes = "";
        this.sex = "";
        this.tagList = new ArrayList<PlayletTagListBean.TagBean>();
    }

    //判断标签的选中状态
    public boolean tagChecked(PlayletTagListBean.TagBean bean) {
        for (PlayletTagListBean.TagBean tag : tagList) {
            // Matching uses item_id equality, not object identity, so a different TagBean instance
            // with the same id counts as selected.
            if (tag.getItem_id().equals(bean.getItem_id())) {
                return true;
            }
        }
        return false;
    }


    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getEpisodes() {
        return episodes;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }


    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public List<PlayletTagListBean.TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<PlayletTagListBean.TagBean> tagList) {
        // Appends to the existing list instead of replacing it: calling with [A] twice leaves [A,
        // A]. getTagList returns that same live list, so changes made through it also affect
        // tagChecked.
        this.tagList.addAll(tagList);
    }
}
