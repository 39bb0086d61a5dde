/*
 * Links the recommend page view to RecommendModel. It creates and registers the model, forwards
 * the category id and page requests to it, and turns the model's results into view calls. Results
 * are dropped while no view is attached. It also builds the VideoInfo that the detail screen
 * receives for a single video.
 */
package com.jaldavan.home.recommend;

import android.text.TextUtils;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.model.IModelListener;
import com.jaldavan.base.viewmodel.MvmBaseViewModel;
import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.common.utils.AppUtils;
import com.jaldavan.home.featured.FeaturedViewModel;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

public class RecommendViewModel extends MvmBaseViewModel<RecommendView, RecommendModel<RecommendListBean>> implements IModelListener<RecommendListBean> {

    @Override
    protected void initModel() {
        // initModel must run before setCateId or any load, because those calls use model directly.
        model = new RecommendModel<>();
        model.register(this);
    }

    public void setCateId(String cateId) {
        model.setCateId(cateId);
    }

    public void initData() {
        loadRefresh();
    }

    public void loadRefresh() {
            model.loadFirst();
    }

    public void loadMore(int page) {
            model.loadMore(page);
    }

    @Override
    public void onLoadFinish(BaseModel model, RecommendListBean baseBean) {
        if (getPageView() != null) {
            // A missing body means empty. An empty list means empty on page 1 but is passed on for
            // later pages, so the view still stops its indicator and updates paging. Example: page
            // 3 with no rows calls onLoadedData, and page 1 with no rows calls showEmpty.
            if (baseBean == null || baseBean.getData() == null) {
                getPageView().showEmpty();
            } else {
                if (AppUtils.isNullOrEmptyList(baseBean.getData().getData())) {
                    if (baseBean.getData().getCurrent_page() == 1) {
                        getPageView().showEmpty();
                    }else {
                        getPageView().onLoadedData(baseBean.getData());
                    }
                } else {
                    getPageView().onLoadedData(baseBean.getData());
                }
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        if (getPageView() != null) {
            getPageView().showFailure(message);
        }
    }

    public VideoInfo getVideoInfo(RecommendListBean.RecommendBean recommendBean){
        VideoInfo videoInfo=new VideoInfo();
        // The play id is a random int from a shared generator and does not come from the bean.
        videoInfo.setPlayId(FeaturedViewModel.idRandom.nextInt());
        videoInfo.setVideoId(recommendBean.getVideo_id());
        videoInfo.setInfoId(recommendBean.getId());
        videoInfo.setTitle(recommendBean.getTitle());
        videoInfo.setVideoCover(recommendBean.getFm());
        videoInfo.setPlayCount(recommendBean.getPlayCount());
        videoInfo.setSupport(recommendBean.getSupport());
        videoInfo.setComment(recommendBean.getComment());
        videoInfo.setTimeLong(recommendBean.getTime_long());
        // These two flags have the same fixed values for every item, whatever the bean holds.
        videoInfo.setFollow(true);
        videoInfo.setShowCollectBar(false);
        videoInfo.setCreateTime(recommendBean.getCreate_time());
        videoInfo.setSourceType(""+recommendBean.getSource_type());
        videoInfo.setSubject_ids(recommendBean.getSubject_ids());
        videoInfo.setCate_id(""+recommendBean.getCate_id());
        videoInfo.setOrientation(recommendBean.getOrientation());
        // A ratio that is empty or not a number leaves the ratio unset; the parse error is only
        // logged.
        try {
            if (!TextUtils.isEmpty(recommendBean.getRatio())){
                videoInfo.setRatio(Float.parseFloat(recommendBean.getRatio()));
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
        // Author fields stay unset when the bean has no user info.
        if (recommendBean.getUserinfo()!=null){
            videoInfo.setAuthorId(recommendBean.getUserinfo().getUser_id());
            videoInfo.setAuthor(recommendBean.getUserinfo().getUser_nickname());
            videoInfo.setAuthorUrl(recommendBean.getUserinfo().getAvatar());
        }
        return videoInfo;
    }
}
