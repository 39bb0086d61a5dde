/*
 * Fetches a video's or album's intro data from the portal API and turns each JSON response into
 * view-model cards for the intro page. For a plain video, load fires the detail,
 * collection-episode and recommendation requests together; loadForAlbum does the same for an
 * album's detail and recommendations. Each request has its own parse method, which builds a list
 * holding one kind of card and hands it to loadSuccess. A listener therefore gets one callback per
 * response, in the order the responses arrive. The id, albumId and collectionId fields must be set
 * before loading, and nextCollectEpisodePageUrl carries the paging state from one collection
 * request to the next.
 */
package com.jaldavan.player.intro;

import android.location.Location;
import android.text.TextUtils;

import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.AlbumDetailBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.bean.HomeVideoListBean.DataBean.HomeCardBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.global.GlobalConfig;
import com.jaldavan.common.utils.AMapLocationTool;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceUtils;
import com.jaldavan.common.utils.Validator;
import com.jaldavan.player.bean.AlbumRecommendBean;
import com.jaldavan.player.bean.VideoDetailBean;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IntroModel<T> extends BaseModel<T> {
    /**
     * disposable tracks the detail request; disposable1 is assigned by both getCollectList and
     * getRecommendList, so it holds whichever of those started last.
     */
    private Disposable disposable, disposable1;
    private String id;
    private String albumId;
    /**
     * Set only by the constructor; when null or empty, no collection request is made.
     */
    private String collectionId;

    public IntroModel() {
    }

    public IntroModel(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * The three requests run independently and each reports through its own loadSuccess or
     * loadFail, so the listener may be called up to three times in any order; id must be set
     * beforehand with setId.
     */
    @Override
    protected void load() {
        getVideoDetail(id);
        getCollectList();
        getRecommendList(id);
    }

    /**
     * Album path: albumId must be set with setAlbumId first; detail and recommendations run in
     * parallel and report separately.
     */
    public void loadForAlbum(){
        getAlbumDetail(albumId);
        getAlbumRecommend(albumId);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Re-requests only the detail; the collection and recommendation lists are not fetched again.
     */
    public void refreshIntro() {
        getVideoDetail(id);
    }

    /**
     * If the parsed bean is null or has no data, an empty list is still delivered, which
     * IntroViewModel turns into showEmpty.
     */
    private void parseJson(String result) {
        VideoDetailBean bean = GsonUtils.fromLocalJson(result, VideoDetailBean.class);
        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();
        paresVideoCard(dataList, bean);
        loadSuccess((T) dataList);
    }

    /**
     * 解析video数据
     *
     * @param dataList
     */
    private void paresVideoCard(List<BaseCustomViewModel> dataList, VideoDetailBean bean) {
        // The card is created up front but added only when data is present, so dataList stays
        // empty otherwise.
        VideoCardViewModel card = new VideoCardViewModel();
        if (bean != null && bean.getData() != null) {
            card.workId = bean.getData().getId();
            card.playerUrl = bean.getData().getSrc();
            card.coverUrl = bean.getData().getFm();
            card.title = bean.getData().getTitle();
            card.description = bean.getData().getIntro();
            if (bean.getData().getUserInfo() != null) {
                card.authorUrl = bean.getData().getUserInfo().getAvatar();
                card.nickName = bean.getData().getUserInfo().getUser_nickname();
            }
            card.authorId = bean.getData().getUser_id();
            card.video_id = bean.getData().getVideo_id();
            // ali_video_id receives the same value as video_id.
            card.ali_video_id = bean.getData().getVideo_id();
            card.src_bak = bean.getData().getSrc_bak();
            card.duration = bean.getData().gettime_long();
            card.publishTime = bean.getData().getPublish_time();
            // If a NumberFormatException is raised here, the fields after the failing one keep
            // their defaults, but the fields below are still set and the card is still added.
            try {
                card.playCount = BaseTypeUtils.stoi(bean.getData().getPlayCount());
                card.favCount = BaseTypeUtils.stoi(bean.getData().getFavorite());
                card.supportCount = BaseTypeUtils.stoi(bean.getData().getSupport());
                card.commentCount = BaseTypeUtils.stoi(bean.getData().getComment());
                // Any positive value counts as true, e.g. is_favorite 1 gives true and 0 gives
                // false.
                card.isFav = bean.getData().getIs_favorite() > 0;
                card.isFollow = bean.getData().getIs_follow() > 0;
                card.isLike = bean.getData().getIs_like() > 0;
                if (bean.getData().getUserInfo() != null) {
                    card.is_sm = bean.getData().getUserInfo().getIs_sm();
                    card.is_qy = bean.getData().getUserInfo().getIs_qy();
                }
                card.author_videosCount = bean.getData().getAuthor_video_count();
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }
            card.fansCounts = bean.getData().getFansCount();

            card.traceInfo = bean.getData().getTrace_info();
            // The category id is prefixed with "a", e.g. cate_id 12 gives "a12".
            card.sceneId = "a" + bean.getData().getCate_id();
            dataList.add(card);
        }
    }


    /**
     * Unlike parseJson, nothing is delivered when the bean or its data is null; a present but
     * empty card list still delivers an empty list.
     */
    private void parseRecommendJson(String result) {
        HomeVideoListBean bean = GsonUtils.fromLocalJson(result, HomeVideoListBean.class);
        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();
        if (bean != null && bean.getData() != null) {
            ArrayList<HomeCardBean> beanList = bean.getData().getData();
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    paresRecommendVideoCard(dataList, beanList.get(i));
                }
            }
            loadSuccess((T) dataList);
        }
    }

    /**
     * Builds one recommendation card per entry; concatenating with an empty string turns the id
     * into text.
     */
    private void paresRecommendVideoCard(List<BaseCustomViewModel> dataList, HomeCardBean card) {
        VideoRecommendViewModel workModel = new VideoRecommendViewModel();
        workModel.workId = (card.getId() + "");
        workModel.coverUrl = (card.getFm());
        workModel.title = (card.getTitle());
        workModel.description = (card.getIntro());
        workModel.playerUrl = (card.getSrc());
        // Author fields, including authorId, stay unset when the entry has no user info.
        if (card.getUserinfo() != null) {
            workModel.authorUrl = (card.getUserinfo().getAvatar());
            workModel.nickName = (card.getUserinfo().getUser_nickname());
            workModel.authorId = (card.getUserinfo().getId());

        }
        // A NumberFormatException here leaves the rest of this block at defaults, but the card is
        // still added.
        try {
            workModel.playCount = (card.getPlayCount());
            workModel.commentCounts = (card.getComment());
            workModel.videoTime = (card.getTime_long());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        workModel.traceId = (card.getTrace_id());
        workModel.traceInfo = (card.getTrace_info());
        // isFollow is true for any positive follow value.
        workModel.isFollow = (card.getIs_follow() > 0);
        dataList.add(workModel);
    }

    /**
     * Wraps every episode of one page in a single CollectEpisodeViewModel and delivers a
     * one-element list. Nothing is delivered when the bean, its data or the episode list is null.
     */
    private void parseCollectJson(String result, boolean isNextPage) {
        HomeVideoListBean bean = GsonUtils.fromLocalJson(result, HomeVideoListBean.class);
        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();
        List<BaseCustomViewModel> baseCustomViewModels = new ArrayList<>();
        if (bean != null && bean.getData() != null) {
            // Overwritten on every page whenever data is present, even if the episode list is
            // missing; a null value stops loadCollectEpisodeNextPage.
            nextCollectEpisodePageUrl = bean.getData().getNextCollectDetailPageUrl();
            ArrayList<HomeCardBean> beanList = bean.getData().getData();
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    paresCollectVideoCard(dataList, beanList.get(i));
                }
                CollectEpisodeViewModel model = new CollectEpisodeViewModel();
                // Both fields point to the same list object, so both hold only this page's
                // episodes.
                model.videoList = dataList;
                model.currentPageVideoList = dataList;
                // IntroViewModel compares currentPage with 1 to decide hasPrevious.
                model.currentPage = bean.getData().getCurrent_page();
                model.lastPage = bean.getData().getLast_page();
                model.pageSize = bean.getData().getPer_page();
                model.total = bean.getData().getTotal();
                // collectName, collectionId and is_favorite keep their defaults when collect_info
                // is absent.
                if (bean.getData().getCollect_info() != null) {
                    model.collectName = bean.getData().getCollect_info().getTitle();
                    model.collectionId = collectionId;
                    model.is_favorite = bean.getData().getCollect_info().getIs_favorite() > 0;
                }

                baseCustomViewModels.add(model);
                loadSuccess((T) baseCustomViewModels);

            }

        }


    }

    /**
     * Like the recommendation card, but it also carries video_id and src_bak, and it has no author
     * id or follow flag.
     */
    private void paresCollectVideoCard(List<BaseCustomViewModel> dataList, HomeCardBean card) {
        VideoCollectViewModel workModel = new VideoCollectViewModel();
        workModel.workId = (card.getId() + "");
        workModel.ali_video_id = (card.getVideo_id());
        workModel.src_bak = (card.getSrc_bak());
        workModel.coverUrl = (card.getFm());
        workModel.title = (card.getTitle());
        workModel.description = (card.getIntro());
        workModel.playerUrl = (card.getSrc());
        if (card.getUserinfo() != null) {
            workModel.authorUrl = (card.getUserinfo().getAvatar());
            workModel.nickName = (card.getUserinfo().getUser_nickname());
        }
        try {
            workModel.playCount = (card.getPlayCount());
            workModel.commentCounts = (card.getComment());
            workModel.videoTime = (card.getTime_long());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        workModel.traceId = (card.getTrace_id());
        workModel.traceInfo = (card.getTrace_info());
        dataList.add(workModel);
    }

    /**
     * A null bean ends with no callback at all; a bean without data delivers an empty list, which
     * leads to showEmpty.
     */
    private void parseAlbumJson(String result) {
        AlbumDetailBean bean = GsonUtils.fromLocalJson(result, AlbumDetailBean.class);
        if (bean == null) {
            return;
        }

        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();
        parseAlbumVideoCard(dataList, bean.getData());
        loadSuccess((T) dataList);
    }

    /**
     * 解析专辑或短剧数据
     *
     * @param dataList
     */
    private void parseAlbumVideoCard(List<BaseCustomViewModel> dataList, AlbumDetailDataBean bean) {
        if (bean == null) {
            return;
        }

        // This single card goes to IntroViewModel, where album detail takes priority over every
        // other kind.
        AlbumDetailCardViewModel card = new AlbumDetailCardViewModel();
        card.vod_class = bean.getVod_class();
        card.vod_lang = bean.getVod_lang();
        card.vod_score = bean.getVod_score();
        card.vod_year = bean.getVod_year();
        card.vod_pic = bean.getVod_pic();
        card.vod_name = bean.getVod_name();
        card.vod_director = bean.getVod_director();
        card.vod_actor = bean.getVod_actor();
        card.vod_blurb = bean.getVod_blurb();
        card.vod_content = bean.getVod_content();

        card.comment = bean.getComment();
        card.favorite = bean.getFavorite();

        card.playlist = bean.getVod_play_arr();
        // vod_isend and vod_copyright are read as flags: any positive value is true.
        card.vod_isend = bean.getVod_isend() > 0;
        card.type_id = bean.getType_id();
        card.albumId = bean.getVod_id();

        card.is_favorite = bean.getIs_favorite() > 0;

        card.vod_area = bean.getVod_area();
        card.vod_remarks = bean.getVod_remarks();
        card.vod_jumpurl = bean.getVod_jumpurl();
        // isJump is true when vod_copyright is positive.
        card.isJump = bean.getVod_copyright() > 0;

        card.vod_pic_slide = bean.getVod_pic_slide();

        card.trace_id = bean.getTrace_id();
        card.trace_info = bean.getTrace_info();
        card.scene_id = bean.getScene_id();
        dataList.add(card);
    }

    /**
     * Nothing is delivered when the bean or its outer data is null. Otherwise exactly one
     * AlbumRecommendViewModel is delivered even when no cards were parsed, so the view still gets
     * a non-empty wrapper list.
     */
    private void parseAlbumRecommentJson(String result) {
        AlbumRecommendBean bean = GsonUtils.fromLocalJson(result, AlbumRecommendBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }

        ArrayList<BaseCustomViewModel> dataList = new ArrayList<>();

        List<BaseCustomViewModel> baseCustomViewModels = new ArrayList<>();
        if (bean.getData().getData() != null) {
            // Null entries are skipped inside parseAlbumRecommentVideoCard.
            for (AlbumDetailDataBean datum : bean.getData().getData()) {
                parseAlbumRecommentVideoCard(dataList, datum);
            }
        }

        AlbumRecommendViewModel view = new AlbumRecommendViewModel();
        view.datalist = dataList;
        baseCustomViewModels.add(view);

        loadSuccess((T) baseCustomViewModels);
    }

    /**
     * 解析专辑或短剧数据
     *
     * @param dataList
     */
    private void parseAlbumRecommentVideoCard(List<BaseCustomViewModel> dataList, AlbumDetailDataBean bean) {
        if (bean == null) {
            return;
        }

        AlbumRecommendCardViewModel card = new AlbumRecommendCardViewModel();
        card.albumId = bean.getVod_id();
        card.vod_class = bean.getVod_class();
        card.vod_lang = bean.getVod_lang();
        card.vod_score = bean.getVod_score();
        card.vod_year = bean.getVod_year();
        card.vod_pic = bean.getVod_pic();
        card.vod_name = bean.getVod_name();
        card.vod_director = bean.getVod_director();
        card.vod_actor = bean.getVod_actor();
        card.vod_blurb = bean.getVod_blurb();

        card.comment = bean.getComment();
        card.favorite = bean.getFavorite();

        card.trace_id = bean.getTrace_id();
        card.trace_info = bean.getTrace_info();
        card.scene_id = bean.getScene_id();
        dataList.add(card);
    }


    @Override
    public void cancel() {
        // Stops the base model's work first, then unsubscribes the detail request and the latest
        // collection or recommendation request.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
    }


    /**
     * 获取详情数据
     *
     * @param videoId
     */
    public void getVideoDetail(String videoId) {
        // NO_CACHE sends every call to the network; errors go to loadFail with the exception
        // message.
        disposable = ((GetRequest) EasyHttp.get("/api/portal/videos/videodetail")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", videoId)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        parseJson(response);
                    }
                });
    }

    /**
     * Next collection page URL from the latest parsed response; it is null until a collection page
     * arrives, or when the server sends none.
     */
    private String nextCollectEpisodePageUrl;

    /**
     * 获取该作品合集剧情列表
     */
    public void getCollectList() {
        // A null or empty collection id skips the request, so the plain video path makes no
        // collection call.
        if (!TextUtils.isEmpty(collectionId)) {


            // TK-Token is computed from the server timestamp and this API path.
            disposable1 = ((GetRequest) EasyHttp.get("/api/portal/videos/collectdetail")
                    .headers("TK-Token", Validator.getTkToken(DateTimeUtils.getServerTimestamp(), "/api/portal/videos/collectdetail"))
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("id", collectionId)
                    .params("pagesize", "50")
                    .cacheMode(CacheMode.NO_CACHE))
                    .execute(new SimpleCallBack<String>() {
                        // Failures are not passed to loadFail, so the listener gets no failure
                        // callback for this request.
                        @Override
                        public void onError(ApiException e) {
                        }

                        @Override
                        public void onSuccess(String response) {
                            parseCollectJson(response, false);
                        }
                    });
        }
    }

    /**
     * 获取作品推荐列表
     *
     * @param videoId
     */
    public void getRecommendList(String videoId) {


        // The live location is used first; if there is none, the saved coordinates from
        // preferences are used.
        AMapLocationTool locationTool = AMapLocationTool.getInstance();
        Location location = locationTool.location();
        String latitude = "";
        String longitude = "";
        if (null != location) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
        // The fallback is chosen by latitude alone, and longitude is replaced along with it.
        if (TextUtils.isEmpty(latitude)) {
            latitude = PreferencesManager.getInstance().getLocationLatitude();
            longitude = PreferencesManager.getInstance().getLocationLongitude();
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        // One timestamp value feeds both the timestap header and the token computation.
        long timestamp = DateTimeUtils.getServerTimestamp();
        headers.put("timestap", timestamp + "");
        headers.put("XX-Device-Type", "android");
        // lat and lon headers are sent only when the values are non-empty.
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude);
            if (TextUtils.isEmpty(PreferencesManager.getInstance().getLocationLatitude())) {
                //当之前没有存储过 才会首次存储到本地
                PreferencesManager.getInstance().setLocationLatitude(latitude);
            }

        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude);
            if (TextUtils.isEmpty(PreferencesManager.getInstance().getLocationLongitude())) {
                //当之前没有存储过 才会首次存储到本地
                PreferencesManager.getInstance().setLocationLongitude(longitude);
            }
        }
        String imeiMd5 = DeviceUtils.getClientIdMD5();


        String api = "/api/portal/videos/recoment";
        // The token input is the absolute URL built from the base URL, api and params1, and the
        // same params1 object is then sent with the request.
        String url = EasyHttp.getBaseUrl() + api;
        HttpParams params1 = new HttpParams();
        params1.put("id", videoId);
        params1.put("imei", imeiMd5);
        String tk = GlobalConfig.getAbsoluteUrl(url, params1);
        headers.put("TK-Token", Validator.getTkToken(timestamp, tk));

        // Stored in disposable1, replacing the collection request handle when load started both.
        disposable1 = ((GetRequest) EasyHttp.get(api)
                .headers(headers)
                .params(params1)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Unlike the collection request, a failure here reaches the listener
                        // through loadFail.
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        parseRecommendJson(response);
                    }
                });
    }

    /**
     * 获取作品合集下一页数据列表
     */
    public void loadCollectEpisodeNextPage() {

        // Does nothing until a collection page has supplied a next-page URL, or after the server
        // stops sending one.
        if (nextCollectEpisodePageUrl == null) {
            return;
        }

        ((GetRequest) EasyHttp.get(nextCollectEpisodePageUrl)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", collectionId)
                .params("pagesize", "50")
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The next page is parsed like the first and delivered as a new
                        // CollectEpisodeViewModel holding only that page's episodes.
                        parseCollectJson(response, true);
                    }
                });
    }

    /**
     * 获取数据详情
     *
     * @param id
     */
    public void getAlbumDetail(String id) {
        ((GetRequest) EasyHttp.get("/api/portal/videos/filmdetail")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("id", id)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Detail failures reach the listener through loadFail.
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        parseAlbumJson(response);
                    }
                });
    }

    /**
     * 获取作品推荐列表
     *
     * @param id
     */
    public void getAlbumRecommend(String id) {
        // Uses the same location fallback and first-save logic as getRecommendList, but sends no
        // TK-Token header and reads the server timestamp inline.
        AMapLocationTool locationTool = AMapLocationTool.getInstance();
        Location location = locationTool.location();
        String latitude = "";
        String longitude = "";
        if (null != location) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
        if (TextUtils.isEmpty(latitude)) {
            latitude = PreferencesManager.getInstance().getLocationLatitude();
            longitude = PreferencesManager.getInstance().getLocationLongitude();
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", PreferencesManager.getInstance().getSso_tk());
        headers.put("timestap", DateTimeUtils.getServerTimestamp() + "");
        headers.put("XX-Device-Type", "android");
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude);
            if (TextUtils.isEmpty(PreferencesManager.getInstance().getLocationLatitude())) {
                PreferencesManager.getInstance().setLocationLatitude(latitude);
            }
        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude);
            if (TextUtils.isEmpty(PreferencesManager.getInstance().getLocationLongitude())) {
                PreferencesManager.getInstance().setLocationLongitude(longitude);
            }
        }
        String imeiMd5 = DeviceUtils.getClientIdMD5();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("imei", imeiMd5);
        params.put("imei_rec", DeviceUtils.getUMOAID());
        // Requests 9 recommendations per call.
        params.put("pagesize", "9");

        ((GetRequest) EasyHttp.get("/api/portal/videos/filmrecoment")
                .headers(headers)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<String>() {
                    // Failures are not reported to the listener.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        parseAlbumRecommentJson(response);
                    }
                });
    }
}
