/*
 * Loads the user's portal message list page by page. load requests page 1 and loadMoreData
 * requests the stored page, and both sign the request with a server timestamp and a TK-Token.
 * parseData turns each message into a NoticeManagerCardViewModel, reverses the page's order and
 * passes it to loadSuccess. It also sets page and hasNextPage for the next loadMore call.
 */
package com.jaldavan.user.model;

import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.TimeUtil;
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
import java.util.Collections;

public class NoticeManagerModel<T> extends BasePagingModel<T> {

    /**
     * First-page and load-more request handles, both disposed by cancel.
     */
    private Disposable disposable;
    private Disposable disposable1;
    private int page;

    @Override
    protected void load() {
        // The same timestamp must go into the "timestap" header and into Validator.getTkToken with
        // the full URL.
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get("/api/user/Profile/portalMsglist")
            .headers("XX-Device-Type", "android")
            .headers("timestap", "" + timestamp)
            .headers(
                "TK-Token", Validator.getTkToken(
                    timestamp,
                    UrlConstant.BASE_URL + "/api/user/Profile/portalMsglist"
                )
            )
            .headers(
                "User-Token",PreferencesManager.getInstance().getSso_tk()
            )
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
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable1 = EasyHttp.get("/api/user/Profile/portalMsglist")
            .headers("XX-Device-Type", "android")
            .headers("timestap", "" + timestamp)
            .headers(
                "TK-Token", Validator.getTkToken(
                    timestamp,
                    UrlConstant.BASE_URL + "/api/user/Profile/portalMsglist"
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
    }

    private void parseData(String t) {
        Log.e("parseData:", t);
        NoticeManagerBean noticeManagerBean = GsonUtils.fromLocalJson(t, NoticeManagerBean.class);
        // Example: current_page 1, per_page 10 and total 25 give 10 < 25, so hasNextPage is true
        // and page becomes 2; on page 3, 30 < 25 is false.
        page = noticeManagerBean.getData().getCurrent_page() + 1;
        hasNextPage = noticeManagerBean.getData().getCurrent_page() * noticeManagerBean.getData().getPer_page() < noticeManagerBean.getData().getTotal();
        ArrayList<BaseCustomViewModel> mDatas = new ArrayList<>();
        for (int i = 0; i < noticeManagerBean.getData().getData().size(); i++) {
            NoticeManagerCardBean contentsBean =  noticeManagerBean.getData().getData().get(i);
            NoticeManagerCardViewModel cardViewModel = new NoticeManagerCardViewModel();
            cardViewModel.id = contentsBean.getId();
            cardViewModel.user_id = contentsBean.getUser_id();
            cardViewModel.from_id = contentsBean.getFrom_id();
            cardViewModel.content = contentsBean.getPost_title();
            cardViewModel.status = contentsBean.getStatus();
            cardViewModel.msg_type = contentsBean.getMsg_type();
            cardViewModel.video_id = contentsBean.getVideo_id();
            // create_time is in seconds and is multiplied by 1000 before TimeUtil formats it.
            cardViewModel.create_time = TimeUtil.getTimeFormatText(contentsBean.getCreate_time() * 1000L);
            cardViewModel.is_sm = contentsBean.getIs_sm();
            cardViewModel.is_qy = contentsBean.getIs_qy();
            mDatas.add(cardViewModel);
        }
        // The reversal applies within one page only. Example: a page returned as A, B, C is shown
        // as C, B, A, and the next page is still appended after it.
        Collections.reverse(mDatas);
        loadSuccess((T) mDatas, mDatas.size() == 0, isRefresh);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    public void refresh() {
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        // Without a next page no request is made, and an empty success ends load-more.
        if (hasNextPage) {
            loadMoreData();
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

}
