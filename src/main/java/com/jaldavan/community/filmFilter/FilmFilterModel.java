/*
 * Loads film filter data through two kinds of request: filmtype returns the filter options for the
 * channel type, and filmListAll returns pages of matching films. load sends both at once;
 * parseData turns the option groups into FilmFilterCardViewModel rows, and parseResultData turns
 * each film into an AlbumDetailCardViewModel and records the next page URL. Both parsers hand
 * their lists to loadSuccess with the shared isRefresh flag, so the listener receives both kinds
 * of list through the same path. refresh repeats only the result query with the current filter
 * values, loadMore follows nextPageUrl, and cancel stops the requests held in the three
 * disposables. The setters only store values, so they must run before the request they are meant
 * to affect.
 */
package com.jaldavan.community.filmFilter;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.AlbumListBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCategoryBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the type loadSuccess carries, and both parsers cast an ArrayList to it, so a listener
 * receives either a list of filter rows or a list of film cards through it.
 */
public class FilmFilterModel<T> extends BasePagingModel<T> {

    /**
     * Current filter values; every results and load-more request sends them, passing the strings
     * through StringUtils.getString first.
     */
    private String mCurrentArea;

    private String mCurrentSubcat;

    private String mCurrentYear;

    /**
     * Sent as the "type" parameter in all three requests and also part of the filmtype cache key.
     */
    private int mCurrentChannelType;

    private String mCurrentOrder;

    /**
     * Holds the filter-options request started by load.
     */
    private Disposable disposable;

    /**
     * Holds the most recent load-more request.
     */
    private Disposable disposable1;

    /**
     * Holds the most recent first-page results request.
     */
    private Disposable disposable2;

    public void setCurrentChannelType(int currentChannelType) {
        this.mCurrentChannelType = currentChannelType;
    }

    public void setCurrentArea(String currentArea) {
        this.mCurrentArea = currentArea;
    }

    public void setCurrentSubcat(String mCurrentSubcat) {
        this.mCurrentSubcat = mCurrentSubcat;
    }

    public void setCurrentYear(String mCurrentYear) {
        this.mCurrentYear = mCurrentYear;
    }

    public void setCurrentOrder(String mCurrentOrder) {
        this.mCurrentOrder = mCurrentOrder;
    }

    @Override
    protected void load() {
        String url = "/api/portal/videos/filmtype";

        // The cache key combines the class's simple name with the channel type, for example
        // FilmFilterModel3 for type 3, so each channel type gets its own key for its options.
        disposable = EasyHttp.get(url).headers("User-Token", PreferencesManager.getInstance().getSso_tk()).params(
                "type", "" + mCurrentChannelType).cacheKey(this.getClass().getSimpleName() + mCurrentChannelType).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseData(s);
                    }
                });

        // The results request goes out in parallel with the options request rather than after it,
        // so either response may reach loadSuccess first.
        requestFilterResult(mCurrentArea, mCurrentSubcat, mCurrentYear, mCurrentOrder);
    }

    /**
     * The four parameters shadow the fields and are what this request sends, while the type still
     * comes from the mCurrentChannelType field.
     */
    public void requestFilterResult(String mCurrentArea, String mCurrentSubcat, String mCurrentYear, String mCurrentOrder) {
        String url = "/api/portal/videos/filmListAll";
        // Cancelling the previous results request first stops an older filter choice from
        // answering after a newer one.
        EasyHttp.cancelSubscription(disposable2);
        // Only the first page is asked for here, with 10 items per page and NO_CACHE so that every
        // filter combination is fetched fresh.
        disposable2 = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", "" + mCurrentChannelType)
                .params("area", StringUtils.getString(mCurrentArea))
                .params("subcat", StringUtils.getString(mCurrentSubcat))
                .params("year", StringUtils.getString(mCurrentYear))
                .params("order", StringUtils.getString(mCurrentOrder))
                .params("imei", DeviceUtils.getUMOAID())
                .params("pagesize", "10").cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(String s) {
                parseResultData(s);
            }
        });
    }

    /**
     * Follows the server's next-page URL and repeats the type, area, subcat, year and order
     * filters. Only the latest request is held in disposable1.
     */
    private void loadMore(String url) {
        disposable1 = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", "" + mCurrentChannelType)
                .params("area", StringUtils.getString(mCurrentArea))
                .params("subcat", StringUtils.getString(mCurrentSubcat))
                .params("year", StringUtils.getString(mCurrentYear))
                .params("order", StringUtils.getString(mCurrentOrder))
                .params("imei", DeviceUtils.getUMOAID())
                .params("pagesize", "10").cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage(), isRefresh);
            }

            @Override
            public void onSuccess(String s) {
                parseResultData(s);
            }
        });
    }

    /**
     * Builds one row per option group that is not empty, in the fixed order type, area, subcat,
     * year, order, each tagged with its own filtertype code: 3, 0, 1, 2 and 4 respectively. If the
     * server returns only areas and years, the list holds two rows, tagged 0 and 2.
     */
    private void parseData(String json) {
        FilmFilterCategoryBean dataBean = GsonUtils.fromLocalJson(json, FilmFilterCategoryBean.class);

        ArrayList<FilmFilterCardViewModel> filterSelectorList = new ArrayList<>();
        if (dataBean != null && dataBean.getData() != null) {

            List<FilmFilterCategoryBean.KeyValueBean> types = dataBean.getData().getType();
            if (types != null && !BaseTypeUtils.isListEmpty(types)) {
                FilmFilterCardViewModel typeCardViewModel = new FilmFilterCardViewModel();
                typeCardViewModel.list = types;
                typeCardViewModel.filtertype = 3;
                filterSelectorList.add(typeCardViewModel);
            }

            List<FilmFilterCategoryBean.KeyValueBean> areas = dataBean.getData().getArea();
            if (areas != null && !BaseTypeUtils.isListEmpty(areas)) {
                FilmFilterCardViewModel areaCardViewModel = new FilmFilterCardViewModel();
                areaCardViewModel.list = areas;
                areaCardViewModel.filtertype = 0;
                filterSelectorList.add(areaCardViewModel);
            }

            List<FilmFilterCategoryBean.KeyValueBean> subcats = dataBean.getData().getSubcat();
            if (subcats != null && !BaseTypeUtils.isListEmpty(subcats)) {
                FilmFilterCardViewModel subcatCardViewModel = new FilmFilterCardViewModel();
                subcatCardViewModel.list = subcats;
                subcatCardViewModel.filtertype = 1;
                filterSelectorList.add(subcatCardViewModel);
            }

            List<FilmFilterCategoryBean.KeyValueBean> years = dataBean.getData().getYear();
            if (years != null && !BaseTypeUtils.isListEmpty(years)) {
                FilmFilterCardViewModel yearCardViewModel = new FilmFilterCardViewModel();
                yearCardViewModel.list = years;
                yearCardViewModel.filtertype = 2;
                filterSelectorList.add(yearCardViewModel);
            }

            List<FilmFilterCategoryBean.KeyValueBean> orders = dataBean.getData().getOrder();
            if (orders != null && !BaseTypeUtils.isListEmpty(orders)) {
                FilmFilterCardViewModel orderCardViewModel = new FilmFilterCardViewModel();
                orderCardViewModel.list = orders;
                orderCardViewModel.filtertype = 4;
                filterSelectorList.add(orderCardViewModel);
            }
        }

        // A response that fails to parse, or has no groups, yields an empty list that is reported
        // as empty.
        loadSuccess((T) filterSelectorList, filterSelectorList.size() == 0, isRefresh);
    }

    private void parseResultData(String json) {
        AlbumListBean dataBean = GsonUtils.fromLocalJson(json, AlbumListBean.class);
        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();

        // A null response, null data or an empty film list produces an empty list, which is
        // reported as empty.
        if (dataBean != null && dataBean.getData() != null && !BaseTypeUtils.isListEmpty(dataBean.getData().getData())) {

            nextPageUrl = dataBean.getData().getNextFilterResultPageUrl();

            List<AlbumDetailDataBean> dataBeans = dataBean.getData().getData();

            for (AlbumDetailDataBean item : dataBeans) {
                parseAlbumVideoCard(dataList, item);
            }
        }

        loadSuccess((T) dataList, dataList.size() == 0, isRefresh);
    }

    /**
     * Null items are skipped, so a page of 10 items with one null yields 9 cards.
     */
    private void parseAlbumVideoCard(List<BaseCustomViewModel> cardList, AlbumDetailDataBean item) {
        if (item == null) {
            return;
        }

        AlbumDetailCardViewModel bean = new AlbumDetailCardViewModel();

        bean.vod_class = item.getVod_class();
        bean.vod_lang = item.getVod_lang();
        bean.vod_score = item.getVod_score();
        bean.vod_year = item.getVod_year();
        bean.vod_pic = item.getVod_pic();
        bean.vod_name = item.getVod_name();
        bean.vod_director = item.getVod_director();
        bean.vod_actor = item.getVod_actor();
        bean.vod_blurb = item.getVod_blurb();
        bean.vod_content = item.getVod_content();

        bean.comment = item.getComment();
        bean.favorite = item.getFavorite();
        bean.playlist = item.getVod_play_arr();

        // Integer flags become booleans by testing > 0: a vod_isend of 1 gives true and 0 gives
        // false; is_favorite and isJump below are set the same way.
        bean.vod_isend = item.getVod_isend() > 0;
        bean.type_id = item.getType_id();
        bean.albumId = item.getVod_id();
        bean.is_favorite = item.getIs_favorite() > 0;

        bean.vod_area = item.getVod_area();
        bean.vod_remarks = item.getVod_remarks();
        bean.vod_jumpurl = item.getVod_jumpurl();
        bean.isJump = item.getVod_copyright() > 0;
        bean.vod_sub = item.getVod_sub();
        bean.vod_version = item.getVod_version();

        //电影推荐数据
        bean.trace_id = item.getTrace_id();
        bean.trace_info = item.getTrace_info();
        bean.scene_id = item.getScene_id();

        cardList.add(bean);
    }

    /**
     * Stops the filter-options request, the most recent results request and the most recent
     * load-more request.
     */
    @Override
    public void cancel() {
        // The base class is cancelled first, then all three requests this model holds.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        EasyHttp.cancelSubscription(disposable2);
    }

    public void refresh() {
        // With isRefresh true the results replace the current list; the filter options are not
        // fetched again.
        isRefresh = true;

        requestFilterResult(mCurrentArea, mCurrentSubcat, mCurrentYear, mCurrentOrder);
    }

    public void loadMore() {
        isRefresh = false;
        // When there is no next-page URL, no request is sent and loadSuccess is called with null
        // and the empty flag set, which the listener receives as the end of the list.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }
}
