/*
 * Fetches the current user's follow feed over HTTP and turns the JSON into one flat list of card
 * view models for a paging screen. load and refresh request the first page from the fixed myfollow
 * path, and loadMore follows the nextPageUrl that parseJson saved from the previous response.
 * Every response goes through parseJson. When the response has data, parseJson emits video cards
 * and then followed-user avatar cards; otherwise it re-reads the same JSON as recommended users.
 * The isRefresh flag is set before each request and is passed to loadSuccess or loadFail so the
 * base class knows whether to replace or extend the list.
 */
package com.jaldavan.home.attention;

import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.UserInfoNew;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.home.attention.bean.MyAttentionBean;
import com.jaldavan.home.attention.bean.RecommendAttentionBean;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttentionModel<T> extends BasePagingModel<T> {
    /**
     * Holds the subscription of the most recent request; each request overwrites it, so cancel
     * stops only the latest one.
     */
    private Disposable disposable;


    @Override
    protected void load() {
        // The first page always comes from the fixed path; the paging cursor in nextPageUrl is not
        // used here.
        requestMyAttention();
    }

    @Override
    public void cancel() {
        super.cancel();
        // After the base class cleanup, this also stops the in-flight HTTP subscription held in
        // disposable.
        EasyHttp.cancelSubscription(disposable);
    }


    public void requestMyAttention() {
        // The token is computed from the absolute URL and the same timestamp that goes into the
        // timestap header, so both must come from this single getServerTimestamp call.
        String requestUrl = EasyHttp.getBaseUrl() + "/api/user/public/myfollow";
        long timestamp = DateTimeUtils.getServerTimestamp();
        // The first page is requested with a cache key named after this class, while later pages
        // are requested with NO_CACHE.
        disposable = EasyHttp.get("/api/user/public/myfollow")
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, requestUrl))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // isRefresh is passed along so the base class can tell a failed refresh
                        // from a failed page load.
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        parseJson(jsonString);
                    }
                });
    }


    public void refresh() {
        // The flag must be set before load so that the loadSuccess call in parseJson reports this
        // result as a refresh.
        isRefresh = true;
        load();
    }

    public void loadMore() {
        isRefresh = false;
        // A null or empty nextPageUrl means there is no further page, so no request is made.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            loadMore(nextPageUrl);
        } else {
            // Reports null data with the finished flag set to true so the view stops asking for
            // more.
            loadSuccess(null,true, isRefresh);
        }
    }

    /**
     * 加载更多
     **/
    public void loadMore(String url) {
        long timestamp = DateTimeUtils.getServerTimestamp();
        // Here the URL is the server-supplied next page link, and it is signed as given.
        disposable = EasyHttp.get(url)
                .headers("XX-Device-Type", "android")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("timestap", timestamp + "")
                .headers("TK-Token", Validator.getTkToken(timestamp, url))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        parseJson(jsonString);
                        Log.d("NominateModel", jsonString);
                    }
                });
    }


    /**
     * 解析JSON数据
     */
    private void parseJson(String jsonString) {
        // Builds every card for one response. For example, 3 videos and 2 followed users give 5
        // items with the videos first, and finished is false. A response that yields no items is
        // reported as finished.
        List<BaseCustomViewModel> viewModels = new ArrayList<>();

        // A null result or a missing data object sends parsing to the recommendation branch below.
        MyAttentionBean myAttentionBean = GsonUtils.fromLocalJson(jsonString, MyAttentionBean.class);

        if(myAttentionBean != null && myAttentionBean.getData() != null) {
            //视频关注
            MyAttentionBean.AttentionVideosBean attentionVideosBean = myAttentionBean.getData().getVideos();
            if(attentionVideosBean != null) {
                // nextPageUrl is replaced only when a videos block is present; otherwise the
                // previous value stays in place.
                nextPageUrl = attentionVideosBean.getNextPageUrl();
                List<HomeVideoListBean.DataBean.HomeCardBean> homeCardBeanList = attentionVideosBean.getData();
                if(homeCardBeanList != null) {
                    int count = homeCardBeanList.size();
                    for(int i=0; i<count; i++ ){
                        paresHomeVideoCard(viewModels,homeCardBeanList.get(i));
                    }
                }
            }

            //开户关注
            List<UserInfoNew> userInfoNews =  myAttentionBean.getData().getData();
            // Followed users are appended after the video cards in the same list.
            if(userInfoNews != null) {
                int count = userInfoNews.size();
                for(int i=0; i<count; i++ ){
                    parseFolowsCard(viewModels,userInfoNews.get(i));
                }
            }
        } else {
            //如果没有数据，则获取推荐开户
            RecommendAttentionBean recommendAttentions = GsonUtils.fromLocalJson(jsonString, RecommendAttentionBean.class);
            if(recommendAttentions != null && recommendAttentions.getData() != null) {
                List<UserInfoNew> userInfoNews = recommendAttentions.getData().getRecommend();
                if(userInfoNews != null) {
                    int count = userInfoNews.size();
                    for(int i=0; i<count; i++ ){
                        parseRecommendFolowsCard(viewModels,userInfoNews.get(i));
                    }
                }
            }
        }

        // 根据ViewModel中是否有数据判断是否加载更多结束
        loadSuccess((T)viewModels,  viewModels.size() == 0 , isRefresh);

    }

    /**
     * Maps one feed card to a VideoCardViewModel and appends it. homeCard must be non-null because
     * it is dereferenced without a check.
     */
    private void paresHomeVideoCard(List<BaseCustomViewModel> viewModels,HomeVideoListBean.DataBean.HomeCardBean homeCard) {
        VideoCardViewModel videoCardViewModel = new VideoCardViewModel();
        videoCardViewModel.workId = homeCard.getId() + "";
        videoCardViewModel.coverUrl = homeCard.getFm();
        videoCardViewModel.videoTime = homeCard.getTime_long();
        // The duration is kept both raw and as a formatted string.
        videoCardViewModel.videoDurationStr = DateTimeUtils.format(homeCard.getTime_long());
        videoCardViewModel.title = homeCard.getTitle();
        if (homeCard.getUserinfo() != null) {
            // The description combines the author's nickname with the card type, for example "name
            // / # type".
            videoCardViewModel.description = homeCard.getUserinfo().getUser_nickname() + " / # " + homeCard.getType();
            videoCardViewModel.authorUrl = homeCard.getUserinfo().getAvatar();
            videoCardViewModel.authorId = homeCard.getUser_id();
            videoCardViewModel.userDescription = homeCard.getUserinfo().getUser_login();
            videoCardViewModel.nickName = homeCard.getUserinfo().getUser_nickname();
            // An empty nickname falls back to the login name.
            if (TextUtils.isEmpty(videoCardViewModel.nickName)) {
                videoCardViewModel.nickName = homeCard.getUserinfo().getUser_login();
            }
        }

        videoCardViewModel.video_description = homeCard.getIntro();

        videoCardViewModel.playerUrl = homeCard.getSrc();
        videoCardViewModel.blurredUrl = "";
        videoCardViewModel.videoId = homeCard.getId();
        videoCardViewModel.favCount = homeCard.getFavorite();
        videoCardViewModel.supportCount = homeCard.getSupport();
        videoCardViewModel.shareCount = homeCard.getSupport();
        videoCardViewModel.commentCount = homeCard.getComment();
        videoCardViewModel.traceId = homeCard.getTrace_id();
        videoCardViewModel.traceInfo = homeCard.getTrace_info();

        // Integer flags become booleans, and any positive value counts as true.
        videoCardViewModel.isLike = homeCard.getIs_like() > 0;
        videoCardViewModel.isFav = homeCard.getIs_favorite() > 0;
        videoCardViewModel.isFollow = homeCard.getIs_follow() > 0;

        videoCardViewModel.ali_video_id = homeCard.getVideo_id(); // 阿里透传用的videoId
        videoCardViewModel.src_bak = homeCard.getSrc_bak();
        videoCardViewModel.cate_id = homeCard.getCate_id();

        // Badge flags are copied only when user info is present; otherwise they keep the view
        // model's defaults.
        if (homeCard.getUserinfo() != null) {
            videoCardViewModel.is_sm = homeCard.getUserinfo().getIs_sm();
            videoCardViewModel.is_qy = homeCard.getUserinfo().getIs_qy();
        }

        videoCardViewModel.relate_album_id = homeCard.getRelate_album_id();
        videoCardViewModel.collect_id = homeCard.getRelate_collect_id(); //合集id

        videoCardViewModel.subject_ids = homeCard.getSubject_ids();

        videoCardViewModel.source_type = homeCard.getSource_type();
        videoCardViewModel.orientation = homeCard.getOrientation();


        viewModels.add(videoCardViewModel);
    }

    /**
     * A null userInfo still adds an empty avatar card, so the card count always equals the input
     * count.
     */
    private void parseFolowsCard(List<BaseCustomViewModel> viewModels,UserInfoNew userInfo) {
        AvatarViewModel avatarViewModel = new AvatarViewModel();
        if(userInfo != null) {
            avatarViewModel.userId =userInfo.getId();
            avatarViewModel.avatarUrl =userInfo.getAvatar();
            avatarViewModel.title = userInfo.getUser_nickname();
            avatarViewModel.is_sm = userInfo.getIs_sm();
        }

        viewModels.add(avatarViewModel);
    }

    /**
     * As with avatar cards, a null userInfo still produces an empty recommendation card.
     */
    private void parseRecommendFolowsCard(List<BaseCustomViewModel> viewModels,UserInfoNew userInfo) {
        RecFollowsViewModel recFollowsViewModel = new RecFollowsViewModel();
        if(userInfo != null) {
            recFollowsViewModel.avatarUrl =userInfo.getAvatar();
            recFollowsViewModel.title = userInfo.getUser_nickname();
            recFollowsViewModel.fansCount = userInfo.getFanscount();
            recFollowsViewModel.videoCount = userInfo.getVideocount();
            recFollowsViewModel.uid = userInfo.getId();
            recFollowsViewModel.isFollow = userInfo.getIs_follow() > 0;;
        }

        viewModels.add(recFollowsViewModel);
    }
}
