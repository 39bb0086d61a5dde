/*
 * Fetches one category's video feed from the backend page by page and turns each page into video
 * card view models for BasePagingModel's loadSuccess and loadFail. refresh asks for page 1.
 * loadMore asks for the page after the one the server last reported, or reports an empty result
 * when none is left. parseJson keeps the paging state in page and hasNextPage from each answer.
 * Every request reads cateId, so setCateId has to come before the first load. cancel drops the
 * request in flight.
 */
package com.jaldavan.home.nominate;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging model of a category's video feed (/api/portal/videos/videolist): each page becomes a
 * list of video cards.
 */
public class NominateModel<T> extends BasePagingModel<T> {
    /**
     * Subscription of the latest request; each requestPage overwrites it, so cancel reaches only
     * the newest request.
     */
    private Disposable disposable;
    /**
     * Sent as cate_id on every request; stays empty until setCateId is called.
     */
    private String cateId = "";
    /**
     * The page the server reported as current in its last answer, not the page that was asked for;
     * it stays 1 until an answer parses.
     */
    private int page = 1;

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    protected void load() {
        // A refresh always asks for page 1; anything else asks for the page after the last
        // reported one, e.g. after the server reported page 3 the next request asks for 4.
        requestPage(isRefresh ? 1 : page + 1);
    }

    public void refresh() {
        // The flag is set before load because load reads it to pick the page, and the callbacks
        // read it to tell the listener whether this was the first page.
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        if (hasNextPage) {
            load();
        } else {
            // No request is made when no page is left; an empty, non-first-page result is reported
            // instead, so the list ends its load-more state.
            loadSuccess(null, true, false);
        }
    }

    private void requestPage(int requestPage) {
        // The token, device type and server timestamp headers go on every request, and NO_CACHE
        // makes each page come from the network.
        disposable = EasyHttp.get("/api/portal/videos/videolist")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", DateTimeUtils.getServerTimestamp() + "")
                .params("page", String.valueOf(requestPage))
                .params("cate_id", cateId)
                .params("imei", DeviceUtils.getUMOAID())
                .params("homeVideoSource", String.valueOf(PreferencesManager.getInstance().getHomeVideoSource()))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The failure carries only the exception's message; isRefresh decides
                        // whether the listener treats it as a first-page failure.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String json) {
                        parseJson(json);
                    }
                });
    }

    private void parseJson(String json) {
        List<BaseCustomViewModel> viewModels = new ArrayList<>();
        // A null bean or missing data leaves the list empty and the paging state untouched.
        HomeVideoListBean bean = GsonUtils.fromLocalJson(json, HomeVideoListBean.class);
        if (bean != null && bean.getData() != null) {
            page = bean.getData().getCurrent_page();
            // For example, current_page 2 with last_page 5 gives page 2 and hasNextPage true;
            // current_page 5 of 5 gives false, so the next loadMore makes no request.
            hasNextPage = page < bean.getData().getLast_page();
            if (bean.getData().getData() != null) {
                for (HomeVideoListBean.DataBean.HomeCardBean card : bean.getData().getData()) {
                    viewModels.add(videoCard(card));
                }
            }
        }
        // An empty list, from unparseable JSON, no data or no cards, is reported as empty; the
        // unchecked cast hands the ArrayList over as T.
        loadSuccess((T) viewModels, viewModels.isEmpty(), isRefresh);
    }

    private VideoCardViewModel videoCard(HomeVideoListBean.DataBean.HomeCardBean card) {
        VideoCardViewModel viewModel = new VideoCardViewModel();
        // workId is the numeric card id as a string; videoId keeps the id itself.
        viewModel.workId = card.getId() + "";
        viewModel.videoId = card.getId();
        viewModel.coverUrl = card.getFm();
        viewModel.videoTime = card.getTime_long();
        // The display duration is derived from time_long by DateTimeUtils.format.
        viewModel.videoDurationStr = DateTimeUtils.format(card.getTime_long());
        viewModel.title = card.getTitle();
        viewModel.video_description = card.getIntro();
        viewModel.playerUrl = card.getSrc();
        viewModel.src_bak = card.getSrc_bak();
        viewModel.blurredUrl = "";
        viewModel.authorId = card.getUser_id();
        // The author fields are filled only when the card carries userinfo; otherwise they keep
        // their defaults.
        if (card.getUserinfo() != null) {
            // Gives text such as "nickname / # type", built from the raw nickname even when it is
            // empty.
            viewModel.description = card.getUserinfo().getUser_nickname() + " / # " + card.getType();
            viewModel.authorUrl = card.getUserinfo().getAvatar();
            viewModel.userDescription = card.getUserinfo().getUser_login();
            // The nickname falls back to the login name when the nickname is empty or null.
            viewModel.nickName = TextUtils.isEmpty(card.getUserinfo().getUser_nickname())
                    ? card.getUserinfo().getUser_login() : card.getUserinfo().getUser_nickname();
            viewModel.is_sm = card.getUserinfo().getIs_sm();
            viewModel.is_qy = card.getUserinfo().getIs_qy();
        }
        viewModel.favCount = card.getFavorite();
        viewModel.supportCount = card.getSupport();
        viewModel.shareCount = card.getSupport();
        viewModel.commentCount = card.getComment();
        viewModel.playCount = card.getPlayCount();
        // Any positive count counts as set, e.g. is_like 1 gives isLike true and 0 gives false.
        viewModel.isLike = card.getIs_like() > 0;
        viewModel.isFav = card.getIs_favorite() > 0;
        viewModel.isFollow = card.getIs_follow() > 0;
        viewModel.traceId = card.getTrace_id();
        viewModel.traceInfo = card.getTrace_info();
        viewModel.ali_video_id = card.getVideo_id();
        viewModel.cate_id = card.getCate_id();
        viewModel.relate_album_id = card.getRelate_album_id();
        viewModel.collect_id = card.getRelate_collect_id();
        viewModel.subject_ids = card.getSubject_ids();
        viewModel.source_type = card.getSource_type();
        viewModel.orientation = card.getOrientation();
        return viewModel;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Besides the base class cancel, the HTTP subscription is cancelled so a late answer no
        // longer reaches parseJson.
        EasyHttp.cancelSubscription(disposable);
    }
}
