/*
 * Loads pages of a user list from the myfollowman endpoint and turns each entry into an
 * AttentionViewModel for the paging base class. setConfig chooses whose list is read and which
 * kind it is. refresh calls load for the first page, while loadMore follows the nextPageUrl that
 * parseData stored from the previous response. Both requests send the same type and uid parameters
 * and the same device, user-token, timestamp and TK-Token headers, and both pass the body to
 * parseData, which reports through loadSuccess or loadFail. cancel stops both pending requests.
 */
package com.jaldavan.user.model;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.user.bean.AttentionListBean;
import com.jaldavan.user.bean.AttentionUsersBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionManagerModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable moreDisposable;
    private boolean isFollow;
    private String otherUserId;

    /**
     * Call this before refresh or loadMore. An empty or null userId means no uid parameter is
     * sent, and together with isFollow it also decides the followed-flag override in parseData.
     */
    public void setConfig(String userId, boolean isFollow) {
        this.otherUserId = userId;
        this.isFollow = isFollow;
    }

    @Override
    protected void load() {
        // isFollow true sends type "0" and false sends "1"; uid is added only for a non-empty
        // otherUserId, so requests for the signed-in user carry type alone.
        String type = isFollow ? "0" : "1";
        String id = TextUtils.isEmpty(otherUserId) ? "" : otherUserId;
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.isEmpty(otherUserId)) {
            params.put("uid", id);
        }
        // The same timestamp goes in the timestap header and into the TK-Token, which here is
        // computed over the relative path sent in this request.
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get("/api/user/Profile/myfollowman")
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, "/api/user/Profile/myfollowman"))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // isRefresh is read when the response arrives, so it reflects whichever of
                        // refresh or loadMore ran last.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String data) {
                        parseData(data);
                    }
                });
    }

    /**
     * Requests the url returned by the previous response, with the same parameters. The TK-Token
     * is computed over that url, so it changes per page. The call is held in moreDisposable, so
     * cancel can stop it apart from the first-page request.
     */
    public void loadMore(String url) {
        String type = isFollow ? "0" : "1";
        String id = TextUtils.isEmpty(otherUserId) ? "" : otherUserId;
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.isEmpty(otherUserId)) {
            params.put("uid", id);
        }
        long timestamp = DateTimeUtils.getServerTimestamp();
        moreDisposable = EasyHttp.get(url)
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("timestap", "" + timestamp)
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .params(params)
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

    public void refresh() {
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        if (!TextUtils.isEmpty(nextPageUrl))
            loadMore(nextPageUrl);
        else
            loadSuccess(null, true, isRefresh);
    }

    private void parseData(String response) {

        AttentionUsersBean usersBean = GsonUtils.fromLocalJson(response, AttentionUsersBean.class);
        boolean hasMore = false;
        List<AttentionViewModel> viewModels = new ArrayList<>();
        if (null != usersBean) {
            AttentionListBean listBean = usersBean.getData();
            if (null != listBean) {
                // nextPageUrl is only replaced when the response has a data object, so an empty or
                // unparsable response keeps the previous url.
                nextPageUrl = listBean.getNextPageUrl();
                List<AttentionListBean.DataBean> dataBeans = listBean.getData();
                for (AttentionListBean.DataBean dataBean : dataBeans) {
                    AttentionViewModel viewModel = new AttentionViewModel();
                    AttentionListBean.DataBean.TuserinfoDTO userinfoDTO = dataBean.getTuserinfo();
                    viewModel.nickName = userinfoDTO.getUser_nickname();
                    viewModel.avatar = userinfoDTO.getAvatar();
                    viewModel.fansCount = userinfoDTO.getFanscount();
                    viewModel.videoCount = userinfoDTO.getVideocount();
                    viewModel.is_sm = userinfoDTO.getIs_sm();
                    viewModel.is_qy = userinfoDTO.getIs_qy();
                    viewModel.isAttention = userinfoDTO.isAttention();
                    viewModel.uid = userinfoDTO.getId() + "";
                    // For example, is_follow 0 gives false here, but in the signed-in user's own
                    // follow list (isFollow true, no otherUserId) the next check sets every entry
                    // to true.
                    viewModel.isFollow = userinfoDTO.getIs_follow() > 0;
                    //isFollow 就是关注列表 点击取消关注
                    if (isFollow && TextUtils.isEmpty(otherUserId))//如果type 为0 且 id 为null
                        viewModel.isFollow = true;
                    viewModels.add(viewModel);
                }
            }
        }

        // hasMore is never changed from false, so the second argument is true for an empty page
        // and false otherwise.
        loadSuccess((T) viewModels, viewModels.size() == 0 ? true : hasMore, isRefresh);
    }

    @Override
    public void cancel() {
        // After the base class's cancel, both requests are cancelled. Either disposable is still
        // null if its request was never made.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(moreDisposable);
    }
}
