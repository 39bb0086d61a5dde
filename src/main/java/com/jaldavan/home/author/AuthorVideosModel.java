/*
 * Loads an author's videos for one display type and turns them into card view models for the
 * paging base class. load() either converts an AuthorInfoBean supplied beforehand or requests the
 * first page, and loadMore() fetches the URL saved from the previous response. Each response is
 * parsed into AuthorInfoBean and passed to handleWithAuthorInfoBean. That method picks the
 * horizontal or vertical section by mType, saves that section's next-page URL and maps each entry
 * to a card. The isRefresh flag set by refresh() or loadMore() travels to loadSuccess or loadFail
 * so the view can replace or append. initWithUid and setAuthorInfoBean have to come before the
 * first load.
 */
package com.jaldavan.home.author;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.home.author.bean.AuthorInfoBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AuthorVideosModel<T> extends BasePagingModel<T> {
    private String user_id;
    /**
     * Display types compared against mType. Only TYPE_HORIZONTAL and TYPE_VERTICAL produce cards;
     * any other value, TYPE_COLLECT included, yields an empty list reported as empty.
     */
    public static int TYPE_HORIZONTAL = 0;
    public static int TYPE_VERTICAL = 1;
    public static int TYPE_COLLECT = 2;

    private int mType;
    /**
     * Holds the most recent request, first page or next page; each new request overwrites it, and
     * cancel() stops the one it holds.
     */
    private Disposable disposable;

    /**
     * When set, load() converts this bean instead of fetching. It stays set, so refresh() converts
     * the same bean again rather than requesting new data.
     */
    private AuthorInfoBean authorInfoBean;
    /**
     * "idian" switches the first-page URL and makes handleWithAuthorInfoBean read the alternate
     * next-page URL; the value is also copied onto each horizontal card.
     */
    private String source_page;

    public void initWithUid(String user_id, int type, String source_page){
        this.user_id = user_id;
        this.mType = type;
        this.source_page = source_page;
    }

    public void setAuthorInfoBean(AuthorInfoBean mAuthorInfoBean){
        this.authorInfoBean = mAuthorInfoBean;
    }

    /**
     * Uses the preloaded bean when one was given, otherwise the network; both routes end in
     * loadSuccess or loadFail.
     */
    @Override
    protected void load() {
        if(null == authorInfoBean){
            requestUpperInfo(user_id);
        }else{
            handleWithAuthorInfoBean(authorInfoBean);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void refresh() {
        isRefresh = true;
        load();
    }

    /**
     * Clears isRefresh so the results are appended. With no saved next URL, it reports an empty
     * success that ends paging without a request.
     */
    public void loadMore() {
        isRefresh = false;
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            loadSuccess(null, true, isRefresh);
        }
    }

    /**
     * Signs the request the same way as requestUpperInfo: one server timestamp feeds both the
     * timestap header and TK-Token for this exact URL. Caching is off, so each page is fetched
     * fresh, and the raw body is logged after parsing.
     */
    public void loadMore(String url){
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable =  EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("oaid", DeviceUtils.getUMOAID())
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .params("user_id", user_id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseJson(s);
                        Log.d("NominateModel", s);
                    }
                });
    }

    private void parseJson(String json) {
        AuthorInfoBean bean = GsonUtils.fromLocalJson(json, AuthorInfoBean.class);
        handleWithAuthorInfoBean(bean);
    }

    /**
     * Builds a fresh list on every call. For example, with mType 0 and three horizontal entries it
     * produces three VideoCardViewModels with the empty flag false. A null bean or missing data
     * section produces an empty list with the flag true. In the horizontal branch the next URL is
     * updated only when the entry list is non-null, whereas the vertical branch always updates it.
     */
    private void handleWithAuthorInfoBean(AuthorInfoBean bean){
        List<BaseCustomViewModel> beans = new ArrayList<>();
        if (bean != null && bean.getData() != null) {
            if(mType == TYPE_HORIZONTAL){
                List<HomeVideoListBean.DataBean.HomeCardBean> list = bean.getData().getHorizontal().getData();
                if (list != null) {
                    nextPageUrl = bean.getData().getHorizontal().getNextUpperInfoPageUrl();
                    // The "idian" source overrides the standard next-page URL with the section's
                    // alternate one.
                    if("idian".equals(source_page)){
                        nextPageUrl = bean.getData().getHorizontal().getNextUpperInfoPageIdianUrl();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        paresHomeVideoCard(beans, list.get(i));
                    }
                }
            }else if(mType == TYPE_VERTICAL){
                List<HomeVideoListBean.DataBean.HomeCardBean> list = bean.getData().getVertical().getData();
                nextPageUrl = bean.getData().getVertical().getNextUpperInfoPageUrl();
                if("idian".equals(source_page)){
                    nextPageUrl = bean.getData().getVertical().getNextUpperInfoPageIdianUrl();
                }
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each vertical card is tagged with page 1 by this caller.
                        paresVerticalVideoCard(beans, list.get(i), 1);
                    }
                }
            }
        }
        loadSuccess((T) beans, beans.size() == 0, isRefresh);
    }

    /**
     * collect_id is filled only when collect info exists, and the author fields only when userinfo
     * exists; otherwise they keep their defaults. isFollow is true for any positive is_follow, so
     * 1 gives true and 0 gives false.
     */
    private void paresHomeVideoCard(List<BaseCustomViewModel> list, HomeVideoListBean.DataBean.HomeCardBean homeCardBean) {
        VideoCardViewModel viewModel = new VideoCardViewModel();
        viewModel.workId = homeCardBean.getId() + "";
        if (homeCardBean.getCollectInfo() != null)
        viewModel.collect_id = String.valueOf(homeCardBean.getCollectInfo().getCollectId());
        viewModel.coverUrl = homeCardBean.getFm();
        viewModel.videoTime = homeCardBean.getTime_long();
        viewModel.title = homeCardBean.getTitle();
        if(null != homeCardBean.getUserinfo()){
            viewModel.description = homeCardBean.getUserinfo().getUser_nickname() + " / " + "# " + homeCardBean.getType();
            viewModel.authorUrl = homeCardBean.getUserinfo().getAvatar();
            viewModel.authorId = homeCardBean.getUser_id();
            viewModel.userDescription = homeCardBean.getUserinfo().getUser_login();
            viewModel.nickName = homeCardBean.getUserinfo().getUser_nickname();
            // The login name stands in for an empty nickname.
            if (TextUtils.isEmpty(viewModel.nickName)) {
                viewModel.nickName = homeCardBean.getUserinfo().getUser_login();
            }
            viewModel.isFollow = homeCardBean.getIs_follow() > 0;
        }
        viewModel.video_description = homeCardBean.getIntro();
        viewModel.playerUrl = homeCardBean.getSrc();
        viewModel.blurredUrl = "";
        viewModel.videoId = homeCardBean.getId();
        viewModel.playCount = homeCardBean.getPlayCount();
        viewModel.favCount = homeCardBean.getFavorite();
        viewModel.supportCount = homeCardBean.getSupport();
        viewModel.shareCount = homeCardBean.getSupport();
        viewModel.commentCount = homeCardBean.getComment();
        // publishTime is stored as text, so a value of 1700 becomes "1700".
        viewModel.publishTime = homeCardBean.getPublish_time() + "";
        viewModel.traceInfo = homeCardBean.getTrace_info();
        viewModel.traceId = homeCardBean.getTrace_id();
        viewModel.source_page = source_page;
        list.add(viewModel);
    }

    /**
     * Author display fields are set only when userinfo is present, but authorId comes straight
     * from the entry, so it is filled either way.
     */
    private void paresVerticalVideoCard(List<BaseCustomViewModel> list, HomeVideoListBean.DataBean.HomeCardBean homeCardBean, int curPage) {
        VerticalVideoCardViewModel viewModel = new VerticalVideoCardViewModel();
        viewModel.id = homeCardBean.getId() + "";
        viewModel.coverUrl = homeCardBean.getFm();
        viewModel.videoTime = 180;
        viewModel.videoDurationStr = DateTimeUtils.format(homeCardBean.getTime_long());
        viewModel.title = homeCardBean.getTitle();
        if(null != homeCardBean.getUserinfo()){
            viewModel.description = homeCardBean.getUserinfo().getUser_nickname() + " / " + "# " + homeCardBean.getType();
            viewModel.authorUrl = homeCardBean.getUserinfo().getAvatar();
            viewModel.userDescription = homeCardBean.getUserinfo().getUser_login();
            viewModel.nickName = homeCardBean.getUserinfo().getUser_nickname();
            if(TextUtils.isEmpty(viewModel.nickName)){
                viewModel.nickName = homeCardBean.getUserinfo().getUser_login();
            }
        }
        viewModel.authorId = homeCardBean.getUser_id();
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
     * The URL is chosen before signing because TK-Token depends on it. The cache key is the
     * class's simple name, so every instance of this model shares one key.
     */
    public void requestUpperInfo(String user_id) {
        String url = EasyHttp.getBaseUrl()+"/api/user/public/uservideos";
        if("idian".equals(source_page)){
            url = "https://api.example/api/user/public/useradvideos";
        }
        long timestamp = DateTimeUtils.getServerTimestamp();
        disposable = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .headers("oaid", DeviceUtils.getUMOAID())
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
