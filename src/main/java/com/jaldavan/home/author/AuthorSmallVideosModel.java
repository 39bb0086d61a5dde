/*
 * Fetches an author's video listing over HTTP and gives the parsed AuthorInfoBean, unconverted, to
 * the paging base class as the result. load() and refresh() call requestUpperInfo with the user id
 * stored by initWithUid, so initWithUid has to run first or the request carries a null user_id.
 * loadMore() follows the inherited nextPageUrl, or reports an empty success when it is empty. Both
 * request paths end in parseJson on success or loadFail on error, each passing the isRefresh flag
 * that the public entry point set. Both request handles are kept so cancel() can stop either one.
 */
package com.jaldavan.home.author;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.home.author.bean.AuthorInfoBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthorSmallVideosModel<T>  extends BasePagingModel<T> {
    /**
     * Sent as the user_id query parameter of the first-page request, and assigned only in
     * initWithUid.
     */
    private String user_id;

    /**
     * Handle of the first-page request from requestUpperInfo.
     */
    private Disposable disposable;
    /**
     * Handle of the follow-up page request from loadMore(String), kept apart from the first so
     * cancel() can stop both.
     */
    private Disposable disposable1;
    /**
     * Picks the endpoint: "idian" swaps the first-page URL for an absolute one on another host.
     */
    private String source_page;

    @Override
    protected void load() {
        requestUpperInfo(user_id);
    }

    public void initWithUid(String user_id, String source_page) {
        this.user_id = user_id;
        this.source_page = source_page;
    }

    /**
     * Requests a later page with a fixed cate_id of "12" and caching turned off, so every page
     * comes from the network; it sends no auth headers or common parameters.
     */
    private void loadMore(String url){
        disposable1 = EasyHttp.get(url)
                .params("cate_id", "12")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseJson(s);
                    }
                });
    }

    /**
     * Runs the base cleanup first, then stops both outstanding requests.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }

    /**
     * isRefresh is cleared before dispatch so the callbacks report an append; with no next URL,
     * loadSuccess(null, true, false) ends paging as empty without a network call.
     */
    public void loadMore() {
        isRefresh = false;
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    public void refresh() {
        isRefresh = true;
        load();
    }

    /**
     * The whole bean is cast to T and passed as the result; the empty flag is true when parsing
     * yields null or no data section, so an unparsable body shows up as empty rather than as a
     * failure.
     */
    private void parseJson(String json) {
        AuthorInfoBean bean = GsonUtils.fromLocalJson(json, AuthorInfoBean.class);
        loadSuccess((T) bean, bean == null || bean.getData() == null, isRefresh);
    }

    private void paresVerticalVideoCard(List<BaseCustomViewModel> list, HomeVideoListBean.DataBean.HomeCardBean homeCardBean, int curPage) {
        VerticalVideoCardViewModel viewModel = new VerticalVideoCardViewModel();
        viewModel.id = homeCardBean.getId() + "";
        viewModel.coverUrl = homeCardBean.getFm();
        viewModel.videoTime = homeCardBean.getTime_long();
        viewModel.videoDurationStr = DateTimeUtils.format(homeCardBean.getTime_long());
        viewModel.title = homeCardBean.getTitle();
        viewModel.description = homeCardBean.getUserinfo().getUser_nickname() + " / " + "# " + homeCardBean.getType();
        viewModel.authorUrl = homeCardBean.getUserinfo().getAvatar();
        viewModel.authorId = homeCardBean.getUser_id();
        viewModel.userDescription = homeCardBean.getUserinfo().getUser_login();
        viewModel.nickName = homeCardBean.getUserinfo().getUser_nickname();
        // Falls back to the login name when the nickname is empty, so the card never shows a blank
        // name.
        if(TextUtils.isEmpty(viewModel.nickName)){
            viewModel.nickName = homeCardBean.getUserinfo().getUser_login();
        }
        viewModel.video_description = homeCardBean.getIntro();
        viewModel.playerUrl = homeCardBean.getSrc();
        viewModel.blurredUrl = "";
        viewModel.videoId = homeCardBean.getId();
        viewModel.favCount = homeCardBean.getFavorite();
        viewModel.supportCount = homeCardBean.getSupport();
        viewModel.shareCount = homeCardBean.getSupport();
        viewModel.commentCount = homeCardBean.getComment();
        viewModel.curPage = curPage;
        list.add(viewModel);
    }

    /**
     * The URL is chosen before signing because TK-Token is derived from both the timestamp and the
     * final URL; the same timestamp also goes into the timestap header so the two match. The cache
     * key is the class's simple name.
     */
    public void requestUpperInfo(String user_id) {
        String url = EasyHttp.getBaseUrl()+"/api/user/public/uservideos";
        if("idian".equals(source_page)){
            url = "https://api.example/api/user/public/useradvideos";
        }
        final long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .headers("oaid", DeviceUtils.getUMOAID())
                .params(GlobalConfig.getHTTPCommonparams())
                .params("user_id", user_id)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseJson(s);
                    }
                });
    }
}
