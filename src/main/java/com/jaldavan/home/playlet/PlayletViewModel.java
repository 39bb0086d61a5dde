/*
 * Holds the playlet filter state for the home screen and passes it to PlayletModel: order,
 * episodes, a sex id and a list of selected tags with no repeated item id. Refresh and load-more
 * join the selected tag ids with commas and send them with the other filters. The model reports
 * back through onLoadFinish and onLoadFail, which turn results into data, empty or failure states
 * on the view.
 */
package com.jaldavan.home.playlet;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.PlayletListBean;
import com.jaldavan.common.bean.PlayletTagListBean;
import com.jaldavan.common.comment.Callback;
import com.jaldavan.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：短剧主页ViewModel<p>
 */
public class PlayletViewModel extends MvmBaseViewModel<PlayletView, PlayletModel<PlayletListBean>> implements IModelListener<PlayletListBean> {

    private String order = "";
    private String episodes = "";

    private String sex = "";
    private List<PlayletTagListBean.TagBean> tagList = new ArrayList<>();

    public String getOrder() {
        return order;
    }

    public String getEpisodes() {
        return episodes;
    }

    public List<PlayletTagListBean.TagBean> getTagList() {
        return tagList;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void clearTagList() {
        this.tagList.clear();
    }

    public int tagSize() {
        return tagList.size();
    }

    public void addTag(PlayletTagListBean.TagBean tag) {
        for (PlayletTagListBean.TagBean tagBean : tagList) {
            // Tags are matched by item id, not by object, so a second entry with the same id is
            // ignored.
            if(tagBean.getItem_id().equals(tag.getItem_id())) {
                return;
            }
        }
        tagList.add(tag);
    }

    public void removeTag(PlayletTagListBean.TagBean tag) {
        for (PlayletTagListBean.TagBean tagBean : tagList) {
            if(tagBean.getItem_id().equals(tag.getItem_id())) {
                // Breaking right after the removal ends the loop, so the iterator is not advanced
                // over a list that has just been changed; only the first entry with that id is
                // removed.
                tagList.remove(tagBean);
                break;
            }
        }
    }

    @Override
    protected void initModel() {
        model = new PlayletModel<>();
        // Registers this view model as the model's listener, so model results come back through
        // onLoadFinish and onLoadFail.
        model.register(this);
    }

    public void initData(Callback<PlayletTagListBean.DataBean> callback) {
        ((PlayletModel) model).initLoad(callback);
    }

    private String getTagString(){
        // Joins the selected ids in selection order, for example "3" and "7" give "3,7"; with no
        // tags selected the result is an empty string.
        StringBuilder tags = new StringBuilder();
        if (tagList.size() != 0) { // 有选中的类别
            for (PlayletTagListBean.TagBean tag : tagList) {
                if(tags.length() == 0){
                    tags.append(tag.getItem_id());
                }else {
                    tags.append(",");
                    tags.append(tag.getItem_id());
                }
            }
        }
        return tags.toString();
    }
    public void loadRefresh() {
        // Refresh always loads page 1 with the current filters.
        model.loadFirst(getTagString(), sex,order, episodes);
    }

    public void loadMore(int page) {
        model.loadMore(page, getTagString(), sex,order, episodes);
    }

    @Override
    public void onLoadFinish(BaseModel model, PlayletListBean tListBean) {
        if (getPageView() != null) {
            if (tListBean != null && tListBean.getData() != null) {//有数据
                if (AppUtils.isNullOrEmptyList(tListBean.getData().getData())) {//加载的数据是空的
                    // An empty first page shows the empty state, but an empty later page is still
                    // passed on so the view can end its load-more.
                    if (tListBean.getData().getCurrent_page() == 1) {//第一页加载的数据是空的
                        getPageView().showEmpty();
                    } else {
                        getPageView().onLoadedData(tListBean.getData());//不是第一页，正常上拉加载
                    }
                } else {
                    getPageView().onLoadedData(tListBean.getData());//正常加载
                }
            } else {
                // A missing result or data part is treated as empty rather than as a failure.
                getPageView().showEmpty();
            }
        }
    }

    @Override//请求数据失败的回调
    public void onLoadFail(BaseModel model, String error) {
        if (getPageView() != null) {
            getPageView().showFailure(error);
        }
    }
}
