/*
 * Loads the signed-in user's own video list page by page from the server and turns each entry into
 * card view models for the paging base class. refresh() restarts at page 1 through load(), and
 * loadMore() fetches the page held in page. Both responses go through parseData, which advances
 * page, updates hasNextPage and passes the cards to loadSuccess. status and order are set
 * beforehand and are sent with every request.
 */
package com.jaldavan.user.model;

import android.util.Log;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.VideoManagerBean;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging model whose result type T is filled with a List of VideoManagerCardViewModel, so T must
 * be compatible with that list type.
 */
public class VideoManagerModel<T> extends BasePagingModel<T> {
    /**
     * Handle of the first-page request, kept so cancel() can stop it.
     */
    private Disposable disposable;
    /**
     * Handle of the latest load-more request, cancelled by refresh() and cancel().
     */
    private Disposable moreDisposable;
    /**
     * Optional filter; the status parameter is sent only when this is not blank.
     */
    private String status;
    private String order="publish_time";
    /**
     * Next page to request, set by parseData to the server's current page plus one.
     */
    private int page;

    /**
     * Always requests page 1; isRefresh is set by the caller (refresh() sets it true) and is
     * passed on to loadFail and loadSuccess.
     */
    @Override
    protected void load() {
        String httpPath = "/api/user/profile/myvideolist";
        GetRequest getRequest = EasyHttp.get(httpPath);
        if (!StringUtils.isBlank(status)) {
            getRequest.params("status", status);
        }
        // The same timestamp goes into the timestap header and into the TK-Token signature, which
        // is computed over the full base URL plus path.
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = getRequest.headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + httpPath))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("page", "1")
                .params("order",order)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseData(s);
                    }
                });
    }

    /**
     * Same request as load() except that it asks for the stored page number, and its handle is
     * kept separately so a refresh can cancel it.
     */
    private void loadMoreData() {
        String httpPath = "/api/user/profile/myvideolist";
        GetRequest getRequest = EasyHttp.get(httpPath);
        if (!StringUtils.isBlank(status)) {
            getRequest.params("status", status);
        }
        long timestamp = DateTimeUtils.getServerTimestamp();
        moreDisposable = getRequest.headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + httpPath))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("page", page + "")
                .params("order",order)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseData(s);
                    }
                });
    }

    /**
     * Shared by the first-page and load-more callbacks; isRefresh tells loadSuccess whether to
     * replace or append.
     */
    private void parseData(String s) {
        Log.e("parseData:", s);
        boolean hasNext = false;
        // If the body does not parse as a BaseBean, lists stays empty and the empty-list branch
        // below is taken.
        BaseBean baseBean = GsonUtils.fromLocalJson(s, BaseBean.class);
        List<VideoManagerCardViewModel> lists = new ArrayList<>();
        if (baseBean != null) {
            VideoManagerBean bean = GsonUtils.fromLocalJson(s, VideoManagerBean.class);
            if (bean!=null&&bean.getData()!=null){
                // Example: current_page 2, per_page 10, total 25 gives page 3 and hasNextPage true
                // because 20 < 25; at current_page 3, 30 is not below 25, so hasNextPage becomes
                // false.
                page = bean.getData().getCurrent_page()+1;
                hasNextPage = bean.getData().getCurrent_page()*bean.getData().getPer_page()<bean.getData().getTotal();
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    VideoManagerBean.VideoDataBean.DataDTO videoBeanDatum = bean.getData().getData().get(i);
                    VideoManagerCardViewModel videoBean = new VideoManagerCardViewModel();
                    videoBean.id = videoBeanDatum.getId();
                    videoBean.title = videoBeanDatum.getTitle();
                    videoBean.fm = videoBeanDatum.getFm();
                    videoBean.playCount = String.valueOf(videoBeanDatum.getPlayCount());
                    videoBean.comment = String.valueOf(videoBeanDatum.getComment());
                    // Server times are in seconds and are multiplied by 1000 to get milliseconds,
                    // e.g. 1700000000 becomes 1700000000000 before formatting.
                    videoBean.create_time = DateTimeUtils.format(videoBeanDatum.getCreate_time() *1000L, "yyyy-MM-dd HH:mm");
                    videoBean.publish_time = DateTimeUtils.format(videoBeanDatum.getPublish_time() *1000L, "yyyy-MM-dd HH:mm");
                    videoBean.status = videoBeanDatum.getStatus();
                    lists.add(videoBean);
                }
            }
        }
        // hasNext stays false, so the second argument is true only when no cards were built and
        // false otherwise.
        loadSuccess((T) lists, (lists.size() == 0) ? true : hasNext, isRefresh);
    }

    /**
     * Stops both the first-page and load-more requests as well as whatever the base class cancels.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(moreDisposable);
    }

    public void refresh() {
        isRefresh = true;
        // Cancelling a pending load-more first keeps an older page from arriving after the
        // refreshed first page.
        EasyHttp.cancelSubscription(moreDisposable);
        load();
    }

    /**
     * Relies on hasNextPage from the last parseData; when there is no further page it reports
     * success with no data and true instead of sending a request.
     */
    public void loadMore() {
        isRefresh = false;
        if (hasNextPage) {
            loadMoreData();
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setOrder(String order){
        this.order = order;
    }
}
