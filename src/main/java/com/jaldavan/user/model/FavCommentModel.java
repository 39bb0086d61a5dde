/*
 * Pages through msglist notices of a configurable type and maps each into a
 * NoticeManagerCardViewModel that also carries the video thumbnail and level. refresh loads page 1
 * via load. loadMore uses the page and hasNextPage that parseData derived from the previous
 * response. The callbacks do not set isRefresh; only refresh and loadMore set it, before their
 * request, so a result is labelled by the most recent of those calls. cancel stops both requests.
 */
package com.jaldavan.user.model;

import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.TimeUtil;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.NoticeFavCommentBean;
import com.jaldavan.user.bean.NoticeFavCommentCardBean;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FavCommentModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable moreDisposable;
    private int page;
    /**
     * Sent as the type parameter of every request and read each time a request is built, so
     * setType must come before refresh to affect the first page.
     */
    private String type = "2";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void load() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get("/api/user/Profile/msglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL+"/api/user/Profile/msglist"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", type)
                .params("status", "-1")
                .params("page", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // isRefresh is read when the response arrives, not when the request was
                        // sent.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        parseData(data);
                    }
                });
    }

    private void loadMoreData() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        moreDisposable = EasyHttp.get("/api/user/Profile/msglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL+"/api/user/Profile/msglist"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", String.valueOf(type))
                .params("status", "-1")
                .params("page", page + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        parseData(data);
                    }
                });
    }

    private void parseData(String response) {
        Log.e("parseData:", response);
        NoticeFavCommentBean bean = GsonUtils.fromLocalJson(response, NoticeFavCommentBean.class);
        // Example: current_page 1, per_page 20 and total 35 give page 2, and 20 < 35 sets
        // hasNextPage. On page 2, 40 < 35 fails, so further loadMore calls make no request.
        page = bean.getData().getCurrent_page() + 1;
        hasNextPage = bean.getData().getCurrent_page() * bean.getData().getPer_page() < bean.getData().getTotal();
        List<NoticeManagerCardViewModel> viewModelList = new ArrayList<>();
        for (int i = 0; i < bean.getData().getData().size(); i++) {
            NoticeFavCommentCardBean ncBean = bean.getData().getData().get(i);
            NoticeManagerCardViewModel viewModel = new NoticeManagerCardViewModel();
            viewModel.id = ncBean.getId();
            viewModel.user_id = ncBean.getUser_id();
            viewModel.from_id = ncBean.getFrom_id();
            viewModel.content = ncBean.getContent();
            viewModel.status = ncBean.getStatus();
            viewModel.msg_type = ncBean.getMsg_type();
            viewModel.video_id = ncBean.getVideo_id();
            // Seconds from the server are scaled to milliseconds before formatting.
            viewModel.create_time = TimeUtil.getTimeFormatText(ncBean.getCreate_time() * 1000L);
            // A missing video gives an empty thumbnail instead of null.
            viewModel.thumb = ncBean.getVideo() == null ? "" : ncBean.getVideo().getFm();
            viewModel.fromUserName = ncBean.getFrom_user_nickname();
            viewModel.fromUserAvatar = ncBean.getFrom_avatar();
            viewModel.is_qy = ncBean.getIs_qy();
            viewModel.is_sm = ncBean.getIs_sm();
            viewModel.level = ncBean.getLevel();
            viewModelList.add(viewModel);
        }
        // true is passed only when this page has no entries, whatever hasNextPage says.
        loadSuccess((T) viewModelList, viewModelList.size() == 0 ? true : false, isRefresh);
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(moreDisposable);
    }

    public void refresh() {
        isRefresh = true;
        load();
    }


    public void loadMore() {
        isRefresh = false;
        if (hasNextPage)
            loadMoreData();
        else
            loadSuccess(null, true, isRefresh);
    }

}
