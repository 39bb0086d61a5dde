/*
 * Builds the watch-history list by merging recent records stored on the device with the server's
 * paged history, removing duplicate ids and sorting each page newest first. refresh clears the
 * seen-id list and fetches page 1; loadMore fetches the page that parseData stored. videoIdList is
 * shared by every page, so an id that appeared in a local record or on an earlier page is skipped
 * later on. Local records are merged only when the server reports current page 1, and only those
 * flagged isdrama or isFromIdian are shown.
 */
package com.jaldavan.user.model;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeaderBean;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.HistoryManagerBean;
import com.jaldavan.user.bean.HistoryManagerCardBean;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryManagerModel<T> extends BasePagingModel<T> {

    /**
     * First-page request handle; disposable1 holds the load-more request, and cancel disposes
     * both.
     */
    private Disposable disposable;
    private Disposable disposable1;
    private int page;
    /**
     * Holds the collect_id of local records and the video_id of server rows in one list, so the
     * two kinds of id are compared with each other.
     */
    private List<String> videoIdList = new ArrayList<>();

    @Override
    protected void load() {
        // The first page is sent with only the device type and user token headers, unlike
        // loadMoreData, which also signs the request.
        disposable = EasyHttp.get("/api/user/profile/allhistory")
            .headers("XX-Device-Type", "android")
            .headers("User-Token",PreferencesManager.getInstance().getSso_tk())
            .params("type", "0")
            .params("page", "1")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage(), isRefresh);
                }
                @Override
                public void onSuccess(String t) {
                    parseData(t);
                }
            });
    }


    private void loadMoreData(){
        // One timestamp feeds both the "timestap" header and the TK-Token derived from the full
        // URL.
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable1 = EasyHttp.get("/api/user/profile/allhistory")
            .headers("XX-Device-Type", "android")
            .headers("timestap", "" + timestamp)
            .headers(
                "TK-Token", Validator.getTkToken(
                    timestamp,
                    UrlConstant.BASE_URL + "/api/user/profile/allhistory"
                )
            )
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
            .params("type", "0")
            .params("page", "" + page)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage(), isRefresh);
                }

                @Override
                public void onSuccess(String t) {
                    parseData(t);
                }
            });
    }

    private void parseData(String t) {
        // Logs the raw response at error level on every call.
        Log.e("parseData:", t);
        ArrayList<BaseCustomViewModel> mDatas = new ArrayList<>();
        HistoryManagerBean bean = GsonUtils.fromLocalJson(t, HistoryManagerBean.class);
        // When parsing fails, no error is reported; mDatas stays empty and loadSuccess reports an
        // empty result.
        if (bean != null && bean.getData() != null){
            page = bean.getData().getCurrent_page() + 1;
            // Example: current_page 2, per_page 20 and total 45 give 40 < 45, so there is a next
            // page and page becomes 3; on page 3, 60 < 45 is false.
            hasNextPage = bean.getData().getCurrent_page() * bean.getData().getPer_page() < bean.getData().getTotal();
            if (bean.getData().getCurrent_page() == 1){
                List<VideoHeaderBean> beanList = RoomDataVideoManger.getRecentRecord();
                for (VideoHeaderBean headerBean: beanList){
                    // The id is recorded even when the row is dropped below for having neither
                    // flag, so a server row with the same id is skipped too.
                    if (!videoIdList.contains(headerBean.collect_id)){
                        videoIdList.add(headerBean.collect_id);
                        HistoryManagerCardViewModel cardViewModel = new HistoryManagerCardViewModel();
                        cardViewModel.fm = headerBean.coverUrl;
                        // video_id prefers the work id and falls back to "vod_" plus album_id; if
                        // both are empty it stays unset.
                        if (!TextUtils.isEmpty(headerBean.getWorkId())){
                            cardViewModel.video_id = headerBean.getWorkId();
                        }else if(!TextUtils.isEmpty(headerBean.album_id)){
                            cardViewModel.video_id = "vod_" + headerBean.album_id;
                        }
                        cardViewModel.title = headerBean.getVideoTitle();
                        cardViewModel.user_nickname = headerBean.getNickName();
                        cardViewModel.album_id = headerBean.album_id;
                        cardViewModel.album_vid = headerBean.album_vid;
                        cardViewModel.collect_id = headerBean.collect_id;
                        // updateTime is in seconds, so it is multiplied by 1000 for the
                        // millisecond formatter; it is also kept raw for sorting.
                        cardViewModel.create_time = DateTimeUtils.format(headerBean.updateTime * 1000L, "MM-dd HH:mm");
                        cardViewModel.updatetime = headerBean.updateTime;
                        // Both flags require no album_id and a non-empty collect_id, and they
                        // differ only in the letter searched for in the work id. A work id
                        // containing both letters sets both flags.
                        if(TextUtils.isEmpty(headerBean.album_id)
                            && !TextUtils.isEmpty(headerBean.collect_id)
                            && headerBean.getWorkId().contains("d")){
                            cardViewModel.isdrama = true;
                        }else {
                            cardViewModel.isdrama = false;
                        }
                        if(TextUtils.isEmpty(headerBean.album_id)
                            && !TextUtils.isEmpty(headerBean.collect_id)
                            && headerBean.getWorkId().contains("i")){
                            cardViewModel.isFromIdian = true;
                        }else {
                            cardViewModel.isFromIdian = false;
                        }
                        if (cardViewModel.isdrama || cardViewModel.isFromIdian){
                            mDatas.add(cardViewModel);
                        }

                    }
                }
            }
            // Server rows whose video_id was already seen, from a local record or an earlier page,
            // are skipped.
            for (int i = 0; i < bean.getData().getData().size(); i++) {
                HistoryManagerCardBean contentsBean =  bean.getData().getData().get(i);
                if (!videoIdList.contains(contentsBean.getVideo_id())){
                    videoIdList.add(contentsBean.getVideo_id());
                    HistoryManagerCardViewModel cardViewModel = new HistoryManagerCardViewModel();
                    cardViewModel.id = contentsBean.getId();
                    cardViewModel.video_id = contentsBean.getVideo_id();
                    cardViewModel.collect_id = contentsBean.getCollect_id();
                    cardViewModel.progress = BaseTypeUtils.stol(contentsBean.getProgress());
                    // When both film and video are present, the video block runs second and
                    // overwrites title and fm. Example: vod_id 12 with episode 3 gives album_vid
                    // "12_3".
                    if (contentsBean.getFilm() != null){
                        cardViewModel.title = contentsBean.getFilm().getVideoTitleForHistory();
                        cardViewModel.fm = contentsBean.getFilm().getCoverUrl();
                        cardViewModel.album_id = contentsBean.getFilm().getVod_id();
                        cardViewModel.album_vid = contentsBean.getFilm().getVod_id() + "_" + contentsBean.getEpisode();
                    }
                    if (contentsBean.getVideo() != null){
                        cardViewModel.title = contentsBean.getVideo().getTitle();
                        cardViewModel.fm = contentsBean.getVideo().getFm();
                        cardViewModel.playCount = String.valueOf(contentsBean.getVideo().getPlayCount());
                        cardViewModel.comment = String.valueOf(contentsBean.getVideo().getComment());
                        cardViewModel.user_nickname = contentsBean.getVideo().getUser_nickname();
                    }
                    // The displayed time comes from create_time, while sorting uses update_time.
                    cardViewModel.create_time = DateTimeUtils.format(contentsBean.getCreate_time() * 1000L, "MM-dd HH:mm");
                    cardViewModel.updatetime = contentsBean.getUpdate_time();
                    mDatas.add(cardViewModel);
                }

            }
            // Sorting covers only this page's rows, so local records are interleaved with page 1
            // server rows but later pages are not merged with earlier ones.
            mDatas = sortbyUpdatetime(mDatas);
        }

        loadSuccess((T) mDatas, mDatas.size() == 0, isRefresh);

    }
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    public void refresh() {
        // Clearing first lets ids from the previous list appear again on the new first page.
        videoIdList.clear();
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        if (hasNextPage) {
            loadMoreData();
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    // newest first
    private ArrayList<BaseCustomViewModel> sortbyUpdatetime(ArrayList<BaseCustomViewModel> mdatas){
        // Long.compare(b, a) gives descending order; the cast holds because parseData puts only
        // HistoryManagerCardViewModel rows in the list. Collections.sort is stable, so rows with
        // equal updatetime keep their order.
        if (mdatas != null && mdatas.size() > 1){
            Collections.sort(mdatas, (a,b) -> {
                HistoryManagerCardViewModel aViewModel = (HistoryManagerCardViewModel) a;
                HistoryManagerCardViewModel bViewModel = (HistoryManagerCardViewModel) b;
                return Long.compare(bViewModel.updatetime, aViewModel.updatetime);
            });
        }
        return mdatas;
    }

}
