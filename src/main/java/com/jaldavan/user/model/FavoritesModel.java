/*
 * Loads the user's favorites page by page for one of three tabs and turns each JSON page into
 * FavoritesCardViewModel rows for the paging base class. refresh fetches page 1 through load, and
 * loadMore fetches the page held in the page field through loadMoreData. Both paths end in
 * parseData, which sets page and hasNextPage for the next call. mTabIndex chooses the endpoint and
 * parameters, so setTabIndex has to be called before refresh; any value other than 0, 1 or 2 sends
 * no request at all. On tab 2 the first-page response waits until the drama SDK's favorites have
 * been fetched into dramaContents.
 */
package com.jaldavan.user.model;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.FavoritesBean;
import com.jaldavan.user.bean.FavoritesCardBean;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FavoritesModel<T> extends BasePagingModel<T> {

    /**
     * Holds the first-page request from load; cancel disposes it together with disposable1, the
     * load-more request.
     */
    private Disposable disposable;
    private Disposable disposable1;
    /**
     * Next page number to request, written by parseData as current_page + 1 and read only by
     * loadMoreData.
     */
    private int page;
    /**
     * Starts at 0, so without a setTabIndex call the first tab's endpoint is used.
     */
    private int mTabIndex;

    /**
     * Filled by requestDramaFavlist. While it is non-empty, parseData puts all of its entries
     * ahead of the server items on every tab when refreshing.
     */
    public List<DJXDrama> dramaContents = new ArrayList<>();

    @Override
    protected void load() {
        if (mTabIndex == 0){
            // Tab 0 signs its request: the same server timestamp goes into the "timestap" header
            // and, together with the full URL, into Validator.getTkToken for TK-Token, so both
            // headers must be built from one value.
            long timestamp = DateTimeUtils.getServerTimestamp();
            disposable = EasyHttp.get("/api/user/favorites/getFavorites")
            .headers("XX-Device-Type", "android")
            .headers("timestap", "" + timestamp)
            .headers(
                "TK-Token", Validator.getTkToken(
                    timestamp,
                    UrlConstant.BASE_URL + "/api/user/favorites/getFavorites"
                )
            )
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
            .params("page", "1")
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // isRefresh is passed through so the base class can tell a failed refresh from
                    // a failed load-more.
                    loadFail(e.getMessage(), isRefresh);
                }

                @Override
                public void onSuccess(String t) {
                    parseData(t);
                }
            });
        }else if(mTabIndex == 1){
            // Tab 1 reads the film favorites endpoint with only the user token and no signature
            // headers.
            disposable = EasyHttp.get("/api/user/favorites/getFilmFavorites")
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
            .params("page", "1")
            .cacheKey(this.getClass().getSimpleName())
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
        }else if(mTabIndex == 2){
            // Tab 2 uses the same favorites endpoint as tab 0 with type=1 and without the
            // signature headers.
            disposable = EasyHttp.get("/api/user/favorites/getFavorites")
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
            .params("page", "1")
            .params("type", "1")
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage(), isRefresh);
                }

                @Override
                public void onSuccess(String t) {
                    // parseData runs on every outcome, because requestDramaFavlist calls the
                    // listener on success, on SDK error and when the SDK is not started. The
                    // lambda argument is ignored; parseData reads the dramaContents field, which
                    // keeps its earlier entries when the SDK call fails.
                    requestDramaFavlist(dramaContents -> {
                        parseData(t); //热播短剧拼接
                    });

                }
            });
        }
    }

    /**
     * Only stores the index; page, hasNextPage and dramaContents are not reset, so a refresh
     * should follow.
     */
    public void setTabIndex(int tabIndex){
        this.mTabIndex = tabIndex;
    }

    /**
     * Mirrors the three branches of load but requests the stored page. Tabs 0 and 2 skip the cache
     * with NO_CACHE, while tab 1 keeps the class-name cache key. Tab 2 does not fetch SDK dramas
     * again here, and with isRefresh false parseData adds none.
     */
    private void loadMoreData(){
        if (mTabIndex == 0){
            long timestamp = DateTimeUtils.getServerTimestamp();
            disposable1 = EasyHttp.get("/api/user/favorites/getFavorites")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers(
                    "TK-Token", Validator.getTkToken(
                        timestamp,
                        UrlConstant.BASE_URL + "/api/user/favorites/getFavorites"
                    )
                )
                .headers(
                    "User-Token",PreferencesManager.getInstance().getSso_tk()
                    )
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
        }else if(mTabIndex == 1){
            disposable1 = EasyHttp.get("/api/user/favorites/getFilmFavorites")
                .headers(
                    "User-Token",PreferencesManager.getInstance().getSso_tk()
                )
                .params("page", "" + page)
                .cacheKey(this.getClass().getSimpleName())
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
        }else if(mTabIndex == 2){
            disposable1 = EasyHttp.get("/api/user/favorites/getFavorites")
                .headers(
                    "User-Token",PreferencesManager.getInstance().getSso_tk()
                )
                .params("page", "" + page)
                .params("type", "1")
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
    }

    private void parseData(String t) {
        FavoritesBean response = GsonUtils.fromLocalJson(t, FavoritesBean.class);
        // A body that cannot be parsed, or that has no data block, is reported as a failure with
        // the raw text as the message.
        if (response == null || response.getData() == null) {
            loadFail(t, isRefresh);
            return;
        }
        // Example: current_page 2 with last_page 5 gives page 3 and hasNextPage true; current_page
        // 5 with last_page 5 gives false.
        page = response.getData().getCurrent_page() + 1;
        hasNextPage = response.getData().getCurrent_page() < response.getData().getLast_page();

        ArrayList<BaseCustomViewModel> mDatas = new ArrayList<>();
        //热播短剧拼接
        if (isRefresh && !BaseTypeUtils.isListEmpty(dramaContents)){
            for (DJXDrama drama : dramaContents){
                FavoritesCardViewModel cardViewModel = new FavoritesCardViewModel();
                // colletType 1 marks the row as an SDK drama; server rows keep the field's default
                // value.
                cardViewModel.colletType = 1;
                cardViewModel.title = drama.title;
                cardViewModel.thumbnail = drama.coverImage;
                // The numeric SDK ids become strings by concatenation to fit the card's string
                // fields.
                cardViewModel.collect_id = drama.id + "";
                cardViewModel.group_id = drama.groupId + "";
                mDatas.add(cardViewModel);
            }
        }

        for (int i = 0; i < response.getData().getData().size(); i++) {
            FavoritesCardBean favBean =  response.getData().getData().get(i);
            FavoritesCardViewModel cardViewModel = new FavoritesCardViewModel();
            cardViewModel.id = favBean.getId();
            cardViewModel.workId = favBean.getObject_id();
            cardViewModel.title = favBean.getTitle();
            cardViewModel.url = favBean.getUrl();
            cardViewModel.description = favBean.getDescription();
            cardViewModel.thumbnail = favBean.getThumbnail();
            cardViewModel.authorName = favBean.getUser_nickname();
            cardViewModel.vod_id = favBean.getVod_id();
            cardViewModel.collect_id = favBean.getCollect_id();
            mDatas.add(cardViewModel);
        }
        // The empty flag is true only when there are neither drama rows nor server rows.
        loadSuccess((T) mDatas, mDatas.size() == 0, isRefresh);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Both request handles are cancelled, so a pending first-page request or load-more request
        // cannot deliver after cancel.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    public void refresh() {
        isRefresh = true;
        load();
    }

    /**
     * isRefresh is set before the branch so that parseData and loadSuccess treat the result as
     * appended data.
     */
    public void loadMore() {
        isRefresh = false;
        if (hasNextPage) {
            loadMoreData();
        } else {
            // With no next page, no request is sent and an empty success is reported, which ends
            // load-more on the caller's side.
            loadSuccess(null, true, isRefresh);
        }
    }

    /**
     * Fills dramaContents from the drama SDK and then calls the listener once on each path.
     */
    private void requestDramaFavlist(onRecResultListener listener) {
        if (!DJXSdk.isStartSuccess()) {
            if (listener != null) {
                listener.onComplete(null);
            }
            return;
        }
        // Asks the SDK for page 1 with 20 items, as this runs only for a first-page load.
        DJXSdk.service().getFavorList(1, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers others) {
                // A null list leaves the previous contents in place. A non-null list replaces
                // them, and the clear keeps repeated refreshes from piling up duplicate dramas.
                if (djxDramas != null) {
                    dramaContents.clear();

                    for (DJXDrama drama :djxDramas) {
                        dramaContents.add(drama);
                    }
                }

                if (listener != null) {
                    listener.onComplete(dramaContents);
                }
            }

            @Override
            public void onError(DJXError e) {
                if (listener != null) {
                    listener.onComplete(null);
                }
            }
        });
    }

    /**
     * Callback for requestDramaFavlist; contents is null when the SDK is not started or reports an
     * error.
     */
    public interface onRecResultListener {
        void onComplete(List<DJXDrama> contents);
    }

}
