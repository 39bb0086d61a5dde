/*
 * Fetches the notice list from /api/user/Profile/portalMsglist in pages and turns each entry into
 * a NoticeManagerCardViewModel for the paging base class. refresh and load request page 1, while
 * loadMore requests the page stored from the last parsed response, or reports an empty page when
 * hasNextPage is false. Both requests share parseData, which updates page and hasNextPage and
 * passes the rows to loadSuccess. The inherited isRefresh flag tells the listener whether those
 * rows replace or extend the list, and cancel stops both requests.
 */
package com.jaldavan.home.fans;

import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.NoticeManagerBean;
import com.jaldavan.user.bean.NoticeManagerCardBean;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FansManagerModel<T> extends BasePagingModel<T> {
    /**
     * Next page to request, assigned only by parseData as the last response's current_page plus
     * one; before any response it is 0.
     */
    private int page;
    private Disposable loadDisposable;
    private Disposable loadMoreDisposable;

    @Override
    protected void load() {
        // One server-clock timestamp feeds both the "timestap" header and the TK-Token computed
        // from it and the full URL, so the two headers carry the same value.
        long timestamp = DateTimeUtils.getServerTimestamp();
        loadDisposable = EasyHttp.get("/api/user/Profile/portalMsglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", ""+ timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL+"/api/user/Profile/portalMsglist"))
                .headers("User-Token",PreferencesManager.getInstance().getSso_tk())
                .params("page","1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This request always fetches page 1, so the failure reaches the refresh
                        // indicator.
                        isRefresh = true;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String response) {
                        isRefresh = true;
                        parseData(response);
                    }
                });
    }

    private void loadMoreData() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        loadMoreDisposable = EasyHttp.get("/api/user/Profile/portalMsglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", ""+ timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp,
                        UrlConstant.BASE_URL+"/api/user/Profile/portalMsglist"))
                .headers("User-Token",PreferencesManager.getInstance().getSso_tk())
                .params("page",page+"")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        isRefresh = false;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String response) {
                        isRefresh = false;
                        parseData(response);
                    }
                });
    }

    private void parseData(String response){
        Log.e("parseData:",response);
        NoticeManagerBean noticeManagerBean=GsonUtils.fromLocalJson(response,NoticeManagerBean.class);
        // Example: current_page 2 with per_page 10 and total 25 gives page 3 and hasNextPage true
        // (20 < 25); current_page 3 gives 30 < 25, false, so loadMore stops requesting.
        page=noticeManagerBean.getData().getCurrent_page()+1;
        hasNextPage = noticeManagerBean.getData().getCurrent_page() * noticeManagerBean.getData().getPer_page() < noticeManagerBean.getData().getTotal();
        ArrayList<BaseCustomViewModel> viewModels = new ArrayList<>();
        for(int i=0;i<noticeManagerBean.getData().getData().size();i++){
            NoticeManagerCardBean cardBean=noticeManagerBean.getData().getData().get(i);
            NoticeManagerCardViewModel cardViewModel=new NoticeManagerCardViewModel();
            cardViewModel.id=cardBean.getId();
            cardViewModel.user_id=cardBean.getUser_id();
            cardViewModel.from_id=cardBean.getFrom_id();
            cardViewModel.content=cardBean.getContent();
            cardViewModel.status=cardBean.getStatus();
            cardViewModel.msg_type=cardBean.getMsg_type();
            cardViewModel.video_id=cardBean.getVideo_id();
            // create_time arrives in seconds; multiplying by 1000L turns it into milliseconds in
            // long arithmetic, so large values do not overflow int before formatting as "MM-dd
            // HH:mm".
            cardViewModel.create_time= DateTimeUtils.format(cardBean.getCreate_time()*1000L,"MM-dd HH:mm");
            viewModels.add(cardViewModel);

        }

        // The empty flag is true when this page has no entries; the unchecked cast assumes T is
        // the list type the listener expects.
        loadSuccess((T) viewModels, viewModels.size() == 0, isRefresh);
    }


    @Override
    public void cancel() {
        super.cancel();
        // Both the first-page and the load-more subscriptions are cancelled, since either may
        // still be running.
        EasyHttp.cancelSubscription(loadDisposable);
        EasyHttp.cancelSubscription(loadMoreDisposable);
    }

    public void refresh() {
        // The callbacks set the flag again, since a later request may change it meanwhile.
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        if (hasNextPage ) {
            loadMoreData();
        } else {
            // No request is made past the last page; an empty non-refresh result with no data is
            // reported instead.
            loadSuccess(null, true, isRefresh);
        }
    }
}
