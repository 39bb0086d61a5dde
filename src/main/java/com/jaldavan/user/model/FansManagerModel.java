/*
 * Pages through the msglist endpoint with type 1 and status -1 and maps each notice into a
 * NoticeManagerCardViewModel. refresh requests page 1 through load. loadMore requests the page
 * number that parseData stored from the last response, but only while hasNextPage is set. Each
 * callback sets isRefresh itself before reporting, so the flag matches the request that answered.
 * cancel stops both outstanding requests.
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
import com.jaldavan.user.bean.NoticeManagerBean;
import com.jaldavan.user.bean.NoticeManagerCardBean;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FansManagerModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable moreDisposable;
    /**
     * This is the next page to request. It is 0 until the first response is parsed, then
     * current_page + 1.
     */
    private int page;


    @Override
    protected void load() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get("/api/user/Profile/msglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/Profile/msglist"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", "1")
                .params("status", "-1")
                .params("page", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The flag is set here rather than taken from the caller, so a first-page
                        // result is reported as a refresh even if loadMore ran in between.
                        isRefresh = true;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        isRefresh = true;
                        parseData(data);
                    }
                });
    }

    private void loadMoreData() {
        long timestamp = DateTimeUtils.getServerTimestamp();
        moreDisposable = EasyHttp.get("/api/user/Profile/msglist")
                .headers("XX-Device-Type", "android")
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, UrlConstant.BASE_URL + "/api/user/Profile/msglist"))
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .params("type", "1")
                .params("status", "-1")
                .params("page", page +"")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Marks this result as an appended page whatever refresh set meanwhile.
                        isRefresh = false;
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        isRefresh = false;
                        parseData(data);
                    }
                });
    }
    private void parseData(String response) {
        // The whole raw response is logged at error level on every parse.
        Log.e("parseData:",response);
        NoticeManagerBean bean = GsonUtils.fromLocalJson(response, NoticeManagerBean.class);
        // Example: current_page 2, per_page 10 and total 25 give page 3, and 20 < 25 makes
        // hasNextPage true. With total 20 it is false, and loadMore stops requesting.
        page = bean.getData().getCurrent_page() +1;
        hasNextPage = bean.getData().getCurrent_page()*bean.getData().getPer_page()<bean.getData().getTotal();
        List<NoticeManagerCardViewModel> viewModelList = new ArrayList<>();
        for (int i = 0; i < bean.getData().getData().size(); i++) {
            NoticeManagerCardBean ncBean = bean.getData().getData().get(i);
            NoticeManagerCardViewModel viewModel = new NoticeManagerCardViewModel();
            viewModel.id = ncBean.getId();
            viewModel.user_id = ncBean.getUser_id();
            viewModel.from_id = ncBean.getFrom_id();
            viewModel.content = ncBean.getContent();
            viewModel.status = ncBean.getStatus();
            viewModel.msg_type = ncBean.getMsg_type();
            viewModel.video_id = ncBean.getVideo_id();
            // create_time arrives in seconds and is scaled to milliseconds before formatting.
            viewModel.create_time = TimeUtil.getTimeFormatText(ncBean.getCreate_time() * 1000L);
            viewModel.fromUserAvatar = ncBean.getFrom_avatar();
            viewModel.fromUserName = ncBean.getFrom_user_nickname();
            // A fans_flag of 1 marks the sender as followed; any other value gives false.
            viewModel.isAttention = bean.getData().getData().get(i).getFans_flag() ==1;
            viewModel.is_sm = ncBean.getIs_sm();
            viewModel.is_qy = ncBean.getIs_qy();
            viewModelList.add(viewModel);
        }
        // The second argument is true only for an empty page, independent of hasNextPage.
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
        // When the last response showed no further page, no request is made and null data is
        // reported with true.
        if (hasNextPage)
            loadMoreData();
        else
            loadSuccess(null, true, isRefresh);
    }

}
