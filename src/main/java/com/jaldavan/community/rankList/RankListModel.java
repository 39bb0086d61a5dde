/*
 * Loads the video ranking for one channel and date type over HTTP and turns each returned album
 * into an AlbumDetailCardViewModel card. refresh() requests page 1 of the ranking endpoint, while
 * loadMore() follows the next-page URL from the previous response. Both share parseResultData,
 * which hands the card list to loadSuccess with an empty flag and the current isRefresh value.
 * Channel and date type are set beforehand and sent as query parameters on every request, and the
 * two request subscriptions are kept so cancel() can stop both.
 */
package com.jaldavan.community.rankList;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.AlbumListBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankListModel<T> extends BasePagingModel<T> {

    /**
     * disposable holds the first-page request and disposable1 the next-page request.
     */
    private Disposable disposable, disposable1;

    private int mCurrentChannelType;
    /**
     * Starts at 0 and is sent unchanged as the date_type parameter.
     */
    private int mDateType = 0;

    public void setCurrentChannelType(int mCurrentChannelType) {
        this.mCurrentChannelType = mCurrentChannelType;
    }

    public void setDateType(int dateType) {
        mDateType = dateType;
    }

    @Override
    protected void load() {
        // The first page is requested explicitly; the cache key joins the class name with the
        // channel type, e.g. RankListModel3 for channel 3.
        disposable = EasyHttp.get("/api/portal/videos/videorank")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", mCurrentChannelType + "")
                .params("date_type", mDateType + "")
                .params("page", "1")
                .cacheKey(getClass().getSimpleName() + mCurrentChannelType)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The failure carries the current isRefresh so the view can tell whether a
                        // refresh or a load-more failed.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String result) {
                        parseResultData(result);
                    }
                });


    }

    private void loadMore(String load_url) {
        // Next pages go to the server-supplied URL with caching turned off.
        disposable1 = EasyHttp.get(load_url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", mCurrentChannelType + "")
                .params("date_type", mDateType + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String result) {
                        parseResultData(result);
                    }
                });


    }

    private void parseResultData(String result) {
        AlbumListBean albumListBean = GsonUtils.fromLocalJson(result, AlbumListBean.class);
        ArrayList<BaseCustomViewModel> baseViewModelList = new ArrayList<>();
        // A null response, missing data or an empty item list all lead to an empty card list;
        // nextPageUrl is only replaced when items exist.
        if (albumListBean != null && albumListBean.getData() != null && !BaseTypeUtils.isListEmpty(albumListBean.getData().getData())) {
            nextPageUrl = albumListBean.getData().getNextRankListPageUrl();
            for (AlbumDetailDataBean albumDetailDataBean : albumListBean.getData().getData()) {
                parseAlbumVideoCard(baseViewModelList, albumDetailDataBean);
            }
        }
        // The unchecked cast assumes T is the card list type; a list size of 0 becomes the empty
        // flag.
        loadSuccess((T) baseViewModelList, baseViewModelList.size() == 0, isRefresh);

    }


    private void parseAlbumVideoCard(List<BaseCustomViewModel> list, AlbumDetailDataBean dataBean) {
        // Null entries are skipped, so the card list can be shorter than the response list.
        if (dataBean == null) {
            return;
        }
        AlbumDetailCardViewModel viewModel = new AlbumDetailCardViewModel();
        viewModel.vod_class = dataBean.getVod_class();
        viewModel.vod_lang = dataBean.getVod_lang();
        viewModel.vod_score = dataBean.getVod_score();
        viewModel.vod_year = dataBean.getVod_year();
        viewModel.vod_pic = dataBean.getVod_pic();
        viewModel.vod_name = dataBean.getVod_name();
        viewModel.vod_director = dataBean.getVod_director();
        viewModel.vod_actor = dataBean.getVod_actor();
        viewModel.vod_blurb = dataBean.getVod_blurb();
        viewModel.vod_content = dataBean.getVod_content();
        viewModel.comment = dataBean.getComment();
        viewModel.favorite = dataBean.getFavorite();
        viewModel.playlist = dataBean.getVod_play_arr();
        // Integer flags become booleans by testing for a positive value, e.g. vod_isend 1 gives
        // true and 0 gives false.
        viewModel.vod_isend = dataBean.getVod_isend() > 0;
        viewModel.type_id = dataBean.getType_id();
        viewModel.albumId = dataBean.getVod_id();
        viewModel.is_favorite = dataBean.getIs_favorite() > 0;
        viewModel.vod_area = dataBean.getVod_area();
        viewModel.vod_remarks = dataBean.getVod_remarks();
        viewModel.vod_jumpurl = dataBean.getVod_jumpurl();
        viewModel.isJump = dataBean.getVod_copyright() > 0;

        viewModel.vod_sub = dataBean.getVod_sub();
        viewModel.vod_version = dataBean.getVod_version();


        viewModel.trace_id = dataBean.getTrace_id();
        viewModel.trace_info = dataBean.getTrace_info();
        viewModel.scene_id = dataBean.getScene_id();
        list.add(viewModel);
    }


    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    /**
     * isRefresh is set before load so that parseResultData and loadFail report this as a refresh.
     */
    public void refresh() {
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        // With no next-page URL, no request is made and an empty success is reported instead.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

}
