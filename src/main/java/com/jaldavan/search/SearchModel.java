/*
 * Backs a search screen: it loads hot keywords and a hot-video ranking, fetches suggestion words
 * as the user types, and runs keyword searches whose JSON is turned into card view models for the
 * current tab. Every result is posted on mUiHandler to each live ISearchModelListener held in
 * mWeakReferenceDeque. The first-page search stores the keyword and type in fields, and the
 * parsers store nextPageUrl. loadMore() then reuses these stored fields. For tab 0 the server
 * response is merged with a DJX SDK drama search and a second collect endpoint. These run one
 * after another through callbacks before any cards are built.
 */
package com.jaldavan.search;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.search.bean.SearchCollectViewModel;
import com.jaldavan.search.bean.SearchHotBean;
import com.jaldavan.search.bean.SearchResultBean;
import com.jaldavan.search.bean.SearchVideoListBean;
import com.jaldavan.search.bean.UserCardSubVideoViewModel;
import com.jaldavan.search.bean.UserCardViewModel;
import com.jaldavan.search.bean.UserTabCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索的模型数据
 */
public class SearchModel<T> extends BasePagingModel<T> {

    /**
     * Handles kept so cancel() can stop requests in flight: disposable holds whichever of the
     * hot-word or hot-rank requests was started last, disposable1 the latest suggestion request
     * and disposable2 the latest first-page search.
     */
    private Disposable disposable, disposable1, disposable2;

    /**
     * Search type sent as the "type" parameter on first-page and load-more requests; load() and
     * refresh() reset it to 0, and parseUserCard switches to the compact user card only when it is
     * 1.
     */
    int mType = 0;

    /**
     * Selects the parser when a response arrives: 0 combined results, 1 albums, 2 users, 3
     * collects; any other value builds nothing and no listener is told.
     */
    private int tabIndex = 0;
    /**
     * Keyword of the last first-page search; load-more requests send it again as "value" and every
     * built card copies it into commonWord.
     */
    private String mKeyWord;

    /**
     * Read inside the response callbacks, not when the request starts, so a change made while a
     * request is in flight decides how that response is parsed.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    protected void load() {
        mType = 0;
        requestHostSearchList();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
    }

    /**
     * Parses first-page search JSON that the caller already holds, for example the raw JSON
     * delivered through onSearchJsonLoadFinish when requestNewSearchVideo ran with requestJson
     * true. No server search is repeated, but tab 0 still performs the drama and collect lookups
     * before merging.
     */
    public void parseSearchJsonData(final String searchName, int type, final String json) {
        // Marks the delivery as a refresh so listeners replace their list rather than appending.
        this.isRefresh = true;
        this.mType = type;
        this.mKeyWord = searchName;
        switch (tabIndex) {
            case 1:
                parseJsonAlbum(json, false);
                break;
            case 2:
                parseJsonUser(json, false);
                break;
            case 3:
                parseJsonCollect(json, false);
                break;
            case 0:
                // Tab 0 runs three steps in series: drama search, then the collect endpoint, then
                // the merge. Both lookups report null on failure instead of stopping, so the merge
                // still runs with whatever arrived.
                searchDrama(searchName, 1, new OnDramalistResultListener() {
                    @Override
                    public void onComplete(List<DJXDrama> dramaList) {
                        searchIDianResult(searchName, new OnIdianCollectListListener() {
                            @Override
                            public void onComplete(List<SearchResultBean.SearchCollectBean> collectList) {
                                parseJsonNew(json, dramaList, collectList, false);
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * First-page search for a keyword and type, always with page 1. With requestJson true, the raw
     * response goes to listeners untouched; otherwise it is parsed for the current tab.
     */
    public void requestNewSearchVideo(final String searchName, final int type, final boolean requestJson) {
        LogUtils.e("SearchResult", "requestNewSearchVideo searchName="+searchName);
        this.isRefresh = true;
        this.mType = type;
        this.mKeyWord = searchName;
        // Latitude and longitude headers are added only when a stored value is non-empty, so a
        // device without a saved location sends neither.
        String latitude = PreferencesManager.getInstance().getLocationLatitude();
        String longitude = PreferencesManager.getInstance().getLocationLongitude();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        httpHeaders.put("timestap", String.valueOf(DateTimeUtils.getServerTimestamp()));
        httpHeaders.put("XX-Device-Type", "android");
        if (!TextUtils.isEmpty(latitude)) {
            httpHeaders.put("lat", latitude);
        }
        if ((!TextUtils.isEmpty(longitude))) {
            httpHeaders.put("lon", longitude);
        }
        // flag is "1" once the privacy-policy preference is set and "0" otherwise. The load-more,
        // collect and associate requests apply the same rule.
        String flag = "0";
        if (PreferencesManager.getClickPrivacyPolicy(BaseApplication.getInstance())) {
            flag = "1";
        }
        disposable2 = EasyHttp.<String>get("/api/portal/opensearch/result")
                .headers(httpHeaders)
                .params("type", String.valueOf(type))
                .params("value", searchName)
                .params("page", "1")
                .params("flag", flag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // isRefresh is true here, so the failure is reported as a first-page
                        // failure.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // Raw-JSON mode skips both parsing and the drama and collect lookups.
                        if (requestJson) {
                            onLoadJsonFinish(searchName, json);
                            return;
                        }
                        switch (tabIndex) {
                            case 1:
                                parseJsonAlbum(json, false);
                                break;
                            case 2:
                                parseJsonUser(json, false);
                                break;
                            case 3:
                                parseJsonCollect(json, false);
                                break;
                            case 0:
                                searchDrama(searchName, 1, new OnDramalistResultListener() {
                                    @Override
                                    public void onComplete(List<DJXDrama> dramaList) {
                                        searchIDianResult(searchName, new OnIdianCollectListListener() {
                                            @Override
                                            public void onComplete(List<SearchResultBean.SearchCollectBean> collectList) {
                                                parseJsonNew(json, dramaList, collectList, false);
                                            }
                                        });
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * Fetches a following page from a URL that already carries the page number, whether
     * server-supplied or built in parseJsonAlbum. The stored keyword, flag and type are re-sent as
     * parameters. No page parameter is added here.
     */
    public void loadMore(String url) {
        String latitude = PreferencesManager.getInstance().getLocationLatitude();
        String longitude = PreferencesManager.getInstance().getLocationLongitude();

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        httpHeaders.put("timestap", "" + DateTimeUtils.getServerTimestamp());
        httpHeaders.put("XX-Device-Type", "android");
        if (!TextUtils.isEmpty(latitude)) {
            httpHeaders.put("lat", latitude);
        }
        if ((!TextUtils.isEmpty(longitude))) {
            httpHeaders.put("lon", longitude);
        }
        String flag = "0";
        if (PreferencesManager.getClickPrivacyPolicy(BaseApplication.getInstance())) {
            flag = "1";
        }
        EasyHttp.<String>get(url)
                .headers(httpHeaders)
                .params("value", mKeyWord)
                .params("flag", flag)
                .params("type", String.valueOf(mType))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // isRefresh was set false by loadMore(), so listeners treat the failure as
                        // a load-more failure.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(final String json) {
                        switch (tabIndex) {
                            case 1:
                                parseJsonAlbum(json, true);
                                break;
                            case 2:
                                parseJsonUser(json, true);
                                break;
                            case 3:
                                parseJsonCollect(json, true);
                                break;
                            case 0:
                                // No drama or inserted collect lists on later pages; parseJsonNew
                                // with isLoadMore true adds only video cards.
                                parseJsonNew(json, null, null, true);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Receives the SDK drama list, or null when the SDK is not started or the search failed.
     */
    public interface OnDramalistResultListener {
        void onComplete(List<DJXDrama> dramaList);
    }

    /**
     * 搜索短剧
     */
    private void searchDrama(String keyword, int page, final OnDramalistResultListener listener) {
        // The SDK service is used only after a successful start; otherwise the caller gets null at
        // once so a chained merge is not blocked.
        if (!DJXSdk.isStartSuccess()) {
            if (listener != null) {
                listener.onComplete(null);
            }
            return;
        }
        IDJXService.IDJXCallback<List<DJXDrama>> callback = new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(List<DJXDrama> data, DJXOthers others) {
                Log.d("drama", "searchDrama success, drama size = " + (data != null ? data.size() : 0));
                if (listener != null) {
                    listener.onComplete(data);
                }
            }
            @Override
            public void onError(DJXError error) {
                Log.e("drama", "searchDrama failed, msg = " + error.msg);
                if (listener != null) {
                    listener.onComplete(null);
                }
            }
        };
        // 执行搜索请求
        DJXSdk.service().searchDrama(keyword, true, page, 10, callback);
    }

    /**
     * Receives collect entries from the second search endpoint: null on request failure, otherwise
     * a possibly empty list.
     */
    public interface OnIdianCollectListListener {
        void onComplete(List<SearchResultBean.SearchCollectBean> collectList);
    }

    /**
     * Fetches collect entries for a keyword from a second endpoint. It uses an absolute URL built
     * from GlobalConfig's base URL, the shared common parameters and an oaid header, and always
     * asks for page 1.
     */
    private void searchIDianResult(final String keywork, final OnIdianCollectListListener listener) {
        String latitude = PreferencesManager.getInstance().getLocationLatitude();
        String longitude = PreferencesManager.getInstance().getLocationLongitude();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        httpHeaders.put("oaid", DeviceUtils.getUMOAID());
        if (!TextUtils.isEmpty(latitude)) {
            httpHeaders.put("lat", latitude);
        }
        if ((!TextUtils.isEmpty(longitude))) {
            httpHeaders.put("lon", longitude);
        }
        String flag = "0";
        if (PreferencesManager.getClickPrivacyPolicy(BaseApplication.getInstance())) {
            flag = "1";
        }
        EasyHttp.<String>get(GlobalConfig.getApiBaseUrl() + "/api/portal/opensearch/resultyfy")
                .headers(httpHeaders)
                .params(GlobalConfig.getHTTPCommonparams())
                .params("value", keywork)
                .params("page", "1")
                .params("flag", flag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (listener != null) {
                            listener.onComplete(null);
                        }
                    }

                    @Override
                    public void onSuccess(final String json) {
                        // Starts as an empty list, so a successful response without collect data
                        // still reports a non-null empty list rather than null.
                        List<SearchResultBean.SearchCollectBean> collectList = new ArrayList<>();
                        SearchResultBean searchResultBean = GsonUtils.fromLocalJson(json, SearchResultBean.class);
                        if (searchResultBean != null && searchResultBean.getData() != null) {
                            SearchResultBean.SearchResultDataBean dataBean = searchResultBean.getData();
                            if (dataBean.getCollect() != null && dataBean.getCollect().size() > 0) {
                                collectList = dataBean.getCollect();
                            }
                        }
                        if (listener != null) {
                            listener.onComplete(collectList);
                        }
                    }
                });
    }

    /**
     * Re-runs the first-page search with the stored keyword but with type 0, whatever type the
     * previous search used.
     */
    public void refresh() {
        this.isRefresh = true;
        requestNewSearchVideo(mKeyWord, 0, false);
    }

    /**
     * isRefresh is set false before any request so both the result and any failure are delivered
     * as load-more.
     */
    public void loadMore() {
        this.isRefresh = false;
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            // With no next-page URL, no request is made. The base class loadSuccess receives a
            // null list, true and the current isRefresh.
            loadSuccess(null, true, isRefresh);
        }
    }

    /**
     * Builds album cards from the album block and sets the next-page URL from its current_page.
     * For example, current_page 2 gives ".../api/portal/opensearch/result?page=3". Listeners are
     * notified even when parsing yields nothing, with an empty list.
     */
    private void parseJsonAlbum(String searchJson, boolean isLoadMore) {
        List<BaseCustomViewModel> list = new ArrayList<>();
        SearchResultBean searchResultBean = GsonUtils.fromLocalJson(searchJson, SearchResultBean.class);
        if (searchResultBean != null) {
            SearchResultBean.SearchResultDataBean dataBean = searchResultBean.getData();
            if (dataBean != null) {
                SearchResultBean.SearchAlbumBean albumBean = dataBean.getAlbum();
                if (albumBean != null && albumBean.getData() != null && albumBean.getData().size() > 0) {
                    parseAlbumCard(list, albumBean.getData());
                }
                if (albumBean != null) {
                    // Set whenever an album block exists, even an empty one; if the block is
                    // missing, the previous nextPageUrl stays in place.
                    nextPageUrl = (GlobalConfig.getApiBaseUrl() + "/api/portal/opensearch/result?page=" + (albumBean.getCurrent_page() + 1));
                }
            }
        }
        LogUtils.i("SearchResult", "parseJsonAlbum isLoadMore="+isLoadMore+" tabIndex="+tabIndex+" nextPageUrl="+nextPageUrl);
        onLoadFinish(list);
    }

    /**
     * Users appear only on the first page; a load-more call always delivers an empty list and
     * leaves nextPageUrl unchanged.
     */
    private void parseJsonUser(String searchJson, boolean isLoadMore) {
        LogUtils.i("SearchResult", "parseJsonUser isLoadMore="+isLoadMore+" tabIndex="+tabIndex);
        List<BaseCustomViewModel> list = new ArrayList<>();
        SearchResultBean searchResultBean = GsonUtils.fromLocalJson(searchJson, SearchResultBean.class);
        if (searchResultBean != null) {
            SearchResultBean.SearchResultDataBean dataBean = searchResultBean.getData();
            if (dataBean != null) {
                if (!isLoadMore && dataBean.getUser() != null && dataBean.getUser().size() > 0) {
                    parseUserCard(list, dataBean.getUser());
                }
            }
        }
        onLoadFinish(list);
    }

    /**
     * Same rule as users: collect cards come only from the first page, and load more delivers an
     * empty list.
     */
    private void parseJsonCollect(String searchJson, boolean isLoadMore) {
        LogUtils.i("SearchResult", "parseJsonCollect isLoadMore="+isLoadMore+" tabIndex="+tabIndex);
        List<BaseCustomViewModel> list = new ArrayList<>();
        SearchResultBean searchResultBean = GsonUtils.fromLocalJson(searchJson, SearchResultBean.class);
        if (searchResultBean != null) {
            SearchResultBean.SearchResultDataBean dataBean = searchResultBean.getData();
            if (dataBean != null) {
                if (!isLoadMore && dataBean.getCollect() != null && dataBean.getCollect().size() > 0) {
                    parseCollectCard(list, dataBean.getCollect());
                }
            }
        }
        onLoadFinish(list);
    }

    /**
     * Merges the combined tab in a fixed order: albums, users, collects from the second endpoint,
     * the server's own collects, dramas shown as album cards, and finally videos. Only the video
     * part is read on load more. That video part also supplies nextPageUrl.
     */
    private void parseJsonNew(String searchJson, List<DJXDrama> dramaList, final List<SearchResultBean.SearchCollectBean> insertCollectList, boolean isLoadMore) {
        LogUtils.i("SearchResult", "parseJsonNew isLoadMore="+isLoadMore+" tabIndex="+tabIndex);
        List<BaseCustomViewModel> list = new ArrayList<>();
        SearchResultBean searchResultBean = GsonUtils.fromLocalJson(searchJson, SearchResultBean.class);
        if (searchResultBean != null) {
            SearchResultBean.SearchResultDataBean dataBean = searchResultBean.getData();
            if (dataBean != null) {
                if (!isLoadMore) {
                    SearchResultBean.SearchAlbumBean albumBean = dataBean.getAlbum();
                    if (albumBean != null && albumBean.getData() != null && albumBean.getData().size() > 0) {
                        parseAlbumCard(list, albumBean.getData());
                    }
                    if (dataBean.getUser() != null && dataBean.getUser().size() > 0) {
                        parseUserCard(list, dataBean.getUser());
                    }
                    if (!BaseTypeUtils.isListEmpty(insertCollectList)) {
                        parseCollectCard(list, insertCollectList);
                    }
                    if (dataBean.getCollect() != null && dataBean.getCollect().size() > 0) {
                        parseCollectCard(list, dataBean.getCollect());
                    }

                    // Each drama becomes an album bean flagged as a drama, so parseAlbumCard can
                    // build the same card type for both sources.
                    if (!BaseTypeUtils.isListEmpty(dramaList)) {
                        List<AlbumDetailDataBean> list1 = new ArrayList<>();
                        for (int i = 0; i < dramaList.size(); i++) {
                            DJXDrama drama = dramaList.get(i);
                            AlbumDetailDataBean bean = new AlbumDetailDataBean();
                            bean.setDrama(true);
                            bean.setVod_pic(drama.coverImage);
                            // The drama id is cast to int before being turned into text, and
                            // groupId becomes the trace id.
                            bean.setVod_id((int) drama.id + "");
                            bean.setTrace_id(drama.groupId + "");
                            bean.setVod_blurb(drama.desc);
                            bean.setVod_name(drama.title);
                            bean.setVod_class(drama.type);
                            // createTime is multiplied by 1000 before formatting, so seconds
                            // become milliseconds; for example 1000 becomes 1000000.
                            bean.setVod_year(DateTimeUtils.formatTime(drama.createTime * 1000L));
                            list1.add(bean);
                        }
                        parseAlbumCard(list, list1);
                    }
                }
                // The video block drives paging: when present, nextPageUrl is replaced by its
                // value, which may be null or empty and so ends paging in loadMore().
                HomeVideoListBean.DataBean homeVideoListBean = dataBean.getVideo();
                if (homeVideoListBean != null) {
                    nextPageUrl = homeVideoListBean.getNextSearchPageUrl();
                    List<HomeVideoListBean.DataBean.HomeCardBean> beanList = homeVideoListBean.getData();
                    if (beanList != null) {
                        for (int i = 0; i < beanList.size(); i++) {
                            paresHomeVideoCard(list, beanList.get(i));
                        }
                    }
                }
            }
        }
        onLoadFinish(list);
    }

    /**
     * Hands the raw first-page JSON and its keyword to every live search listener on the UI
     * thread.
     */
    private void onLoadJsonFinish(final String searchKey, final String json) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared references and listeners of other types are skipped; the null check
                // covers a reference cleared after the instanceof test.
                for (WeakReference weakReference : mWeakReferenceDeque) {
                    if (weakReference.get() instanceof ISearchModelListener) {
                        ISearchModelListener listener = (ISearchModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onSearchJsonLoadFinish(searchKey, json);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the built cards to listeners on the UI thread; the empty flag is simply whether the
     * list has no items.
     */
    private void onLoadFinish(final List<BaseCustomViewModel> list) {

        // A zero delay still queues the delivery behind work already posted to the UI handler, so
        // listeners never run on the network callback thread.
        mUiHandler.postDelayed(() -> {
            for (WeakReference weakReference : mWeakReferenceDeque) {
                if (weakReference.get() instanceof ISearchModelListener) {
                    ISearchModelListener listener = (ISearchModelListener) weakReference.get();
                    if (listener != null) {
                        // isRefresh is read when the runnable runs, not when it was posted, so a
                        // later refresh or load more started in between changes the flag seen
                        // here.
                        listener.onLoadFinish(SearchModel.this, list, list.size() == 0, isRefresh);
                    }
                }
            }
        }, 0);
    }

    /**
     * 解析热搜
     */
    private void parseHotJson(String json) {
        // A response that fails to parse yields null, which is passed to listeners unchanged.
        SearchHotBean bean = GsonUtils.fromLocalJson(json, SearchHotBean.class);
        // The lock covers only posting the runnable; delivery itself happens later on the UI
        // thread.
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference weakReference : mWeakReferenceDeque) {
                    if (weakReference.get() instanceof ISearchModelListener) {
                        ISearchModelListener listener = (ISearchModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onHotKeyDataFinish(bean);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * 解析热门视频榜
     */
    private void parseHotRankJson(String json) {
        // Turns the hot-video ranking into video cards; null entries are dropped by
        // paresHomeVideoCard.
        List<BaseCustomViewModel> list = new ArrayList<>();
        SearchVideoListBean bean = GsonUtils.fromLocalJson(json, SearchVideoListBean.class);
        if (bean != null) {
            List<HomeVideoListBean.DataBean.HomeCardBean> beanList = bean.getData();
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    paresHomeVideoCard(list, beanList.get(i));
                }
            }
        }
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference weakReference : mWeakReferenceDeque) {
                    if (weakReference.get() instanceof ISearchModelListener) {
                        ISearchModelListener listener = (ISearchModelListener) weakReference.get();
                        if (listener != null) {
                            // Delivered with the current isRefresh, which on this path stays as
                            // the last search or load more left it.
                            listener.onHotRankDataLoadFinish(SearchModel.this, list, list.size() == 0, isRefresh);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * 解析联想
     */
    private void parseSuggestJson(String jsonData) {
        // Collects every string in the top-level "data" array. An element that cannot be read as a
        // string is skipped. A missing array yields an empty list.
        final List<String> list = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(jsonData);
            JSONArray jsArr = js.optJSONArray("data");
            if (jsArr != null) {
                int length = jsArr.length();
                for (int i = 0; i < length; i++) {
                    try {
                        list.add(jsArr.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Listeners are posted to only after the top-level JSON parsed; malformed JSON ends in
            // the catch below and no listener is told.
            synchronized (this) {
                mUiHandler.postDelayed(() -> {
                    for (WeakReference weakReference : mWeakReferenceDeque) {
                        if (weakReference.get() instanceof ISearchModelListener) {
                            ISearchModelListener listener = (ISearchModelListener) weakReference.get();
                            if (listener != null) {
                                listener.onAssociateDataFinish(list);
                            }
                        }
                    }
                }, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one card per user: a tab card without videos when mType is 1, otherwise a card that
     * also carries the user's videos.
     */
    private void parseUserCard(List<BaseCustomViewModel> list, List<UserBean> userList) {
        for (UserBean bean : userList) {
            if (mType == 1) {
                UserTabCardViewModel viewModel = new UserTabCardViewModel();
                viewModel.userId = (bean.getId() + "");
                viewModel.user_nickname = bean.getUser_nickname();
                viewModel.avatar = bean.getAvatar();
                viewModel.is_qy = bean.getIs_qy();
                viewModel.is_sm = bean.getIs_sm();
                viewModel.remark = bean.getRemark();
                viewModel.fansCount = bean.getFan_count();
                // Follow state is true for any positive is_follow value.
                viewModel.isFollow = bean.getIs_follow() > 0;
                viewModel.commonWord = mKeyWord;
                list.add(viewModel);
                continue;
            }
            UserCardViewModel viewModel = new UserCardViewModel();
            viewModel.userId = (bean.getId() + "");
            viewModel.user_nickname = bean.getUser_nickname();
            viewModel.avatar = bean.getAvatar();
            viewModel.is_qy = bean.getIs_qy();
            viewModel.is_sm = bean.getIs_sm();
            viewModel.remark = bean.getRemark();
            viewModel.fansCount = bean.getFan_count();
            viewModel.isFollow = bean.getIs_follow() > 0;
            viewModel.commonWord = mKeyWord;
            // videoList is created only when the user has videos, so a user without videos leaves
            // it at the view model's default.
            if (!BaseTypeUtils.isListEmpty(bean.getVideo())) {
                viewModel.videoList = new ArrayList<>();
                for (UserBean.UserVideoBean videoBean : bean.getVideo()) {
                    UserCardSubVideoViewModel videoViewModel = new UserCardSubVideoViewModel();
                    videoViewModel.workId = videoBean.getId();
                    videoViewModel.title = videoBean.getTitle();
                    videoViewModel.user_id = videoBean.getUser_id();
                    videoViewModel.video_id = videoBean.getVideo_id();
                    videoViewModel.cover = videoBean.getFm();
                    videoViewModel.duration = videoBean.getTime_long();
                    videoViewModel.publishTime = videoBean.getPublish_time();

                    if (viewModel.videoList != null) {
                        viewModel.videoList.add(videoViewModel);
                    }
                }
            }
            list.add(viewModel);
        }
    }

    /**
     * Appends one collect card per entry, in input order, to the caller's list.
     */
    public void parseCollectCard(List<BaseCustomViewModel> list, List<SearchResultBean.SearchCollectBean> collectList) {
        for (SearchResultBean.SearchCollectBean bean : collectList) {
            SearchCollectViewModel viewModel = new SearchCollectViewModel();
            viewModel.collectId = (bean.getId());
            viewModel.cover = bean.getFm();
            viewModel.title = (bean.getTitle());
            viewModel.user_id = bean.getUser_id();
            viewModel.userinfo = bean.getUserinfo();
            viewModel.commonWord = mKeyWord;
            viewModel.source = bean.getSource();
            list.add(viewModel);
        }
    }

    /**
     * Appends one album card per bean. The ended flag is true when vod_isend is positive, and the
     * jump flag is true when vod_copyright is positive.
     */
    public void parseAlbumCard(List<BaseCustomViewModel> list, List<AlbumDetailDataBean> albumList) {
        for (AlbumDetailDataBean bean : albumList) {
            AlbumDetailCardViewModel viewModel = new AlbumDetailCardViewModel();
            viewModel.albumId = bean.getVod_id();
            viewModel.type_id = bean.getType_id();
            viewModel.vod_actor = bean.getVod_actor();
            viewModel.vod_blurb = bean.getVod_blurb();
            viewModel.vod_class = bean.getVod_class();
            viewModel.vod_director = bean.getVod_director();
            viewModel.vod_name = bean.getVod_name();
            viewModel.vod_pic = bean.getVod_pic();
            viewModel.vod_year = bean.getVod_year();
            viewModel.vod_score = bean.getVod_score();
            viewModel.vod_lang = bean.getVod_lang();
            // Positive integers map to true; zero or negative map to false.
            viewModel.vod_isend = bean.getVod_isend() > 0;
            viewModel.playlist = bean.getVod_play_arr();
            viewModel.isJump = bean.getVod_copyright() > 0;
            viewModel.vod_jumpurl = bean.getVod_jumpurl();
            viewModel.isDrama = bean.isDrama();
            list.add(viewModel);
        }
    }

    /**
     * 解析视频列表的模型数据
     */
    public void paresHomeVideoCard(List<BaseCustomViewModel> list, HomeVideoListBean.DataBean.HomeCardBean homeBean) {
        // A null entry adds nothing, so a list with gaps still yields cards for the rest.
        if (homeBean == null) {
            return;
        }
        VideoCardViewModel viewModel = new VideoCardViewModel();
        viewModel.workId = homeBean.getId() + "";
        viewModel.coverUrl = homeBean.getFm();
        viewModel.videoTime = homeBean.getTime_long();
        // The raw duration is kept in videoTime and also formatted into display text.
        viewModel.videoDurationStr = DateTimeUtils.format(homeBean.getTime_long());
        viewModel.title = homeBean.getTitle();
        // Author fields are filled only when user info exists; otherwise they keep the view
        // model's defaults.
        if (homeBean.getUserinfo() != null) {
            // For nickname X and type Y the description reads "X / # Y".
            viewModel.description = (homeBean.getUserinfo().getUser_nickname() + "" + " / " + "# " + homeBean.getType());
            viewModel.authorUrl = (homeBean.getUserinfo().getAvatar());
            viewModel.authorId = (homeBean.getUser_id());
            viewModel.userDescription = (homeBean.getUserinfo().getUser_login());
            viewModel.nickName = (homeBean.getUserinfo().getUser_nickname());
            // An empty nickname falls back to the login name.
            if (TextUtils.isEmpty(viewModel.nickName)) {
                viewModel.nickName = (homeBean.getUserinfo().getUser_login());
            }
            viewModel.is_sm = homeBean.getUserinfo().getIs_sm();
            viewModel.is_qy = homeBean.getUserinfo().getIs_qy();
        }
        viewModel.video_description = homeBean.getIntro();
        viewModel.playerUrl = (homeBean.getSrc());
        viewModel.blurredUrl = ("");
        //视频id
        viewModel.videoId = (homeBean.getId());
        //收藏数
        viewModel.favCount = (homeBean.getFavorite());
        //点赞数
        viewModel.supportCount = (homeBean.getSupport());
        //转发数
        viewModel.shareCount = (homeBean.getSupport());
        //评论数
        viewModel.commentCount = (homeBean.getComment());
        viewModel.traceId = (homeBean.getTrace_id());
        viewModel.traceInfo = (homeBean.getTrace_info());

        viewModel.isLike = (homeBean.getIs_like() > 0);
        viewModel.isFav = (homeBean.getIs_favorite() > 0);
        viewModel.isFollow = (homeBean.getIs_follow() > 0);
        viewModel.ali_video_id = (homeBean.getVideo_id());
        viewModel.src_bak = homeBean.getSrc_bak();
        viewModel.cate_id = homeBean.getCate_id();
        // Scene id is the category id prefixed with "a", so category 5 gives "a5".
        viewModel.sceneId = "a" + homeBean.getCate_id();
        viewModel.commonWord = mKeyWord;
        viewModel.relate_album_id = (homeBean.getRelate_album_id());
        viewModel.collect_id = (homeBean.getRelate_collect_id());
        viewModel.subject_ids = (homeBean.getSubject_ids());
        viewModel.source_type = homeBean.getSource_type();
        viewModel.orientation = homeBean.getOrientation();

        list.add(viewModel);
    }

    /**
     * Requests hot words and then the ranking in both outcomes. A hot-word failure is still
     * reported through loadFail before the ranking request starts.
     */
    public void requestHostSearchList() {
        disposable = EasyHttp.<String>get("/api/portal/opensearch/hotword")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                        requestHostRankSearchList();
                    }

                    @Override
                    public void onSuccess(String json) {
                        parseHotJson(json);
                        requestHostRankSearchList();
                    }
                });
    }

    /**
     * Requests the hot-video ranking; failure goes to loadFail with the current isRefresh.
     */
    public void requestHostRankSearchList() {
        // Stored in the same handle as the hot-word request, replacing it; by this point the
        // hot-word request has already finished.
        disposable = EasyHttp.<String>get("/api/portal/videos/hotvideolist")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String json) {
                        parseHotRankJson(json);
                    }
                });
    }

    /**
     * Suggestion lookup on the endpoint from UrlConstant; failures are silently ignored, so
     * listeners hear nothing when it fails.
     */
    public void requestSuggestSearchList(final String text) {
        // Replaces the previous handle, so cancel() can stop only the most recent suggestion
        // request.
        disposable1 = EasyHttp.<String>get(UrlConstant.SEARCH_SUGGEST)
                .params("word", text)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        parseSuggestJson(json);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Suggestion lookup on the associate endpoint with the privacy flag; its response goes through
     * the same parser, and failures are ignored.
     */
    public void requestSuggestSearchListNew(final String text) {
        String flag = "0";
        if (PreferencesManager.getClickPrivacyPolicy(BaseApplication.getInstance())) {
            flag = "1";
        }
        disposable1 = EasyHttp.<String>get("/api/portal/opensearch/associate")
                .params("value", text)
                .params("flag", flag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        parseSuggestJson(json);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
