/*
 * Loads the short-drama home screen from two sources, the DJX SDK and the app's own HTTP API, and
 * merges them. The tag flow fetches server tags, then SDK category names, and keeps only the
 * server tags the SDK names, in SDK order, before handing them to the caller and loading page one.
 * The list flow queries the SDK by one category or sex name, then fetches the server page, puts
 * the SDK dramas in front, and reports through loadSuccess or loadFail. Each list load takes a new
 * request number, and callbacks carrying an older number, or arriving after cancel, are dropped.
 * One Disposable field holds whichever HTTP request started last.
 */
package com.jaldavan.home.playlet;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.model.BaseModel;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.PlayletListBean;
import com.jaldavan.common.bean.PlayletTagListBean;
import com.jaldavan.common.comment.Callback;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 短剧Model
 */
public class PlayletModel<T> extends BaseModel<T> {

    /**
     * Shared by the tag request and the list request, so it only holds the most recently started
     * one; cancel releases just that one.
     */
    private Disposable disposable;

    /**
     * Number of the latest list load; results of older loads are ignored.
     */
    private volatile int listRequestNo;

    /**
     * 初始化加载首页Tab信息和第一页数据
     */
    protected void initLoad(Callback<PlayletTagListBean.DataBean> callback) {
        // The first list page is requested only after the tag callback has fired, so the caller
        // sees tags before any list result arrives.
        loadPlayletTagList(new Callback<PlayletTagListBean.DataBean>() {
            @Override
            public void onBack(PlayletTagListBean.DataBean bean) {
                //加载数据
                if (callback != null){
                    callback.onBack(bean);
                }
                // Empty filters mean no tag, no sex and the default order, so the first page loads
                // unfiltered.
                loadFirst("","","","");
            }
        });
    }

    /**
     * 初次加载数据, 或刷新
     * @param tags
     * @param sex
     * @param order
     * @param episodes
     */
    protected void loadFirst(String tags ,String sex,String order,String episodes) {
        //标记第一页
        loadPlayletList(1,tags,sex,order,episodes);
    }

    /**
     * 加载更多数据
     * @param page
     * @param tags
     * @param sex
     * @param order
     * @param episodes
     */
    protected void loadMore(int page, String tags ,String sex,String order,String episodes){
        loadPlayletList(page,tags,sex,order,episodes);
    }

    /**
     * 加载Tab分类信息进行展示
     */
    public void loadPlayletTagList(Callback<PlayletTagListBean.DataBean> callback) {
        // On error the caller gets null; on success the raw JSON is kept and parsed only once the
        // SDK category names are back.
        disposable = EasyHttp.get("/api/movies/playlet/playletTags")
                .cacheKey("HOME_PLAYLET_TAG_LIST")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null){
                            callback.onBack(null);
                        }
                    }

                    @Override
                    public void onSuccess(final String s) {
                        try {
                            // The SDK is always asked for its category names, even if no one needs
                            // the result; the server JSON is parsed inside the SDK callback.
                            requestDramaCategoryList(new OnCategoryResultListener() {
                                @Override
                                public void onComplete(List<String> dramaList) {
                                    // With no callback there is nothing to deliver, so the server
                                    // JSON is not parsed at all.
                                    if (callback == null){
                                        return;
                                    }
                                    PlayletTagListBean tagListBean = GsonUtils.fromLocalJson(s, PlayletTagListBean.class);
                                    if (tagListBean != null) {
                                        // If the SDK gave no names (not started, failed or empty),
                                        // the server tags and sex list are passed on unchanged.
                                        if (!BaseTypeUtils.isListEmpty(dramaList)) {
                                            PlayletTagListBean.DataBean dataBean = tagListBean.getData();
                                            if (dataBean != null) {
                                                List<PlayletTagListBean.TagBean> tagBeanList = new ArrayList<>();
                                                // Rebuilds the tag list in SDK order: for each SDK
                                                // name, the first server tag with that exact name is
                                                // taken, and server tags the SDK does not name are
                                                // dropped. For example, SDK ["B","A"] with server
                                                // tags A, B, C gives B, A.
                                                for (String categoryName : dramaList) {
                                                    List<PlayletTagListBean.TagBean> tagBeans = dataBean.getTags();
                                                    for (PlayletTagListBean.TagBean tagBean : tagBeans) {
                                                        if(categoryName.equals(tagBean.getName())){
                                                            tagBeanList.add(tagBean);
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Replaces the server tags; if no names match, the
                                                // tag list becomes empty.
                                                dataBean.setTags(tagBeanList);
                                                List<PlayletTagListBean.TagBean> tagSexList  = dataBean.getSex();
                                                // Only when the server sent no sex entries are two
                                                // defaults added, with item ids "1" and "2".
                                                if(BaseTypeUtils.isListEmpty(tagSexList)){
                                                    tagSexList = new ArrayList<>();
                                                    PlayletTagListBean.TagBean tagSexBean = new PlayletTagListBean.TagBean();
                                                    tagSexBean.setItem_id("1");
                                                    tagSexBean.setName("男频");
                                                    tagSexList.add(tagSexBean);
                                                    PlayletTagListBean.TagBean tagSex2Bean = new PlayletTagListBean.TagBean();
                                                    tagSex2Bean.setItem_id("2");
                                                    tagSex2Bean.setName("女频");
                                                    tagSexList.add(tagSex2Bean);
                                                    dataBean.setSex(tagSexList);
                                                }
                                            }
                                        }
                                        // The callback receives the data bean, which can be null
                                        // if the JSON has no data part.
                                        callback.onBack(tagListBean.getData());
                                    }else {
                                        callback.onBack(null);
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求短剧Tab分类列表
     */
    private void requestDramaCategoryList(final OnCategoryResultListener listener) {
        // If the SDK did not start, the listener is still called, with null, so the chain that
        // waits for it continues.
        if (!DJXSdk.isStartSuccess()) {
            if (listener != null) {
                listener.onComplete(null);
            }
            return;
        }

        IDJXService.IDJXCallback<List<String>> dramCallback = new IDJXService.IDJXCallback<List<String>>() {
            @Override
            public void onSuccess(final List<String> dramaList, DJXOthers others) {
                Log.d("drama", "requestDramaCategoryList success, drama size = " + ((dramaList != null) ? dramaList.size() : 0));

                if (listener != null) {
                    listener.onComplete(dramaList);
                }
            }

            @Override
            public void onError(DJXError djxError) {
                Log.e("drama", "requestDramaCategoryList failed, msg = " + djxError.msg);

                if (listener != null) {
                    listener.onComplete(null);
                }
            }
        };
        // Both success and error end in listener.onComplete, so callers always get exactly one
        // result, with null meaning no categories.
        DJXSdk.service().requestDramaCategoryList(dramCallback);
    }

    /**
     * 按分类回调短剧列表
     * @param category 短剧分类
     * @param page 页数
     * @param orderType 排序类型
     * @param listener
     */
    private void requestDramaList(String category, final int page, final int orderType,
                                  final  OnDramalistResultListener listener) {
        // When the SDK is not started the listener gets null, and the list load still goes on to
        // the server request with no SDK dramas.
        if (!DJXSdk.isStartSuccess()) {
            if (listener != null) {
                listener.onComplete(null);
            }
            return;
        }

        IDJXService.IDJXCallback<List<DJXDrama>> dramCallback = new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(final List<DJXDrama> dramaList, DJXOthers others) {
                Log.d("drama", "requestDramaByCategory success, drama size = " + ((dramaList != null) ? dramaList.size() : 0));
                if (listener != null) {
                    listener.onComplete(dramaList);
                }
            }

            @Override
            public void onError(DJXError djxError) {
                Log.e("drama", "requestDramaByCategory failed, msg = " + djxError.msg);
                if (listener != null) {
                    listener.onComplete(null);
                }
            }
        };
        //category 分类，page 页码，size 页面上限，orderType 排序类型
        DJXSdk.service().requestDramaByCategory(category, page, 20, orderType, dramCallback);
    }

    /**
     * 加载列表数据
     */
    public void loadPlayletList(final int page, final String tags , String sex,final String order,final  String episodes) {
        // Each call takes a new number; the callbacks below compare it with the field and drop
        // results once a newer load or cancel has changed it.
        final int requestNo = ++listRequestNo;
        String category = tags;
        if(!TextUtils.isEmpty(tags)){
            // Only the first comma-separated id is used for the SDK query; the server request
            // still gets the full tags string.
            String[] tagArray = tags.split(",");
            if(tagArray != null && tagArray.length > 0){
                category = tagArray[0];
            }
        }
        // 把缓存中的分类id和性别id换成名称
        PlayletTagListBean.DataBean cacheTag = DataCacheManager.getInternal().get("PLAYLET_TAG_LIST", null);
        // When tag data is cached, ids are swapped for names because the SDK query takes names.
        // For example, tags "12,15" with a cached tag of item_id "12" named "X" makes category
        // "X".
        if(cacheTag != null){
            List<PlayletTagListBean.TagBean> tagsList =  cacheTag.getTags();
            for (PlayletTagListBean.TagBean tagBean  : tagsList) {
                // No break, so if several tags share an id, the last one's name wins.
                if(category.equals(tagBean.getItem_id())){
                    category = tagBean.getName();
                }
            }
            List<PlayletTagListBean.TagBean> tagSexList =  cacheTag.getSex();
            for (PlayletTagListBean.TagBean tagBean  : tagSexList) {
                // The sex id is converted the same way; an id with no cached match is left as it
                // is.
                if(sex.equals(tagBean.getItem_id())){
                    sex = tagBean.getName();
                }
            }
        }

        //order为空或为"1"时orderType为1,否则为0
        int orderType = 1;
        // For example, order "" or "1" gives 1, and "2" gives 0.
        if(!TextUtils.isEmpty(order)){
            orderType = "1".equals(order) ? 1 : 0;
        }

        // A sex filter, if set, takes priority over the category for the SDK query; only one of
        // them is sent.
        requestDramaList(TextUtils.isEmpty(sex) ? category : sex, page, orderType, new OnDramalistResultListener(){
            @Override
            public void onComplete(List<DJXDrama> dramaList) {
                // Stops before the server request if a newer load or cancel happened while the SDK
                // was running.
                if (requestNo != listRequestNo) {
                    return;
                }

                GetRequest getRequest;
                // The extra flag=1 parameter is sent only after the privacy policy has been
                // accepted.
                boolean isAuth = PreferencesManager.getClickPrivacyPolicy(BaseApplication.getInstance());
                if (isAuth) {
                    //已授权
                    getRequest = EasyHttp.get("/api/movies/playlet/playletList").params("flag", "1");
                } else {
                    //没授权
                    getRequest = EasyHttp.get("/api/movies/playlet/playletList");
                }

                // The server page size of 20 matches the SDK page size, so both sources are paged
                // by the same page number.
                disposable = getRequest.params("page", String.valueOf(page)).params("pageSize", "20").params("tags", tags).params("order", order).params("episodes", episodes)
                        .cacheKey("HOME_PLAYLET_LIST")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                // Checked again because the HTTP request can finish after a newer
                                // load has started.
                                if (requestNo != listRequestNo) {
                                    return;
                                }
                                loadFail(e.getMessage());
                            }

                            @Override
                            public void onSuccess(final String s) {
                                if (requestNo != listRequestNo) {
                                    return;
                                }
                                try {
                                    PlayletListBean playletListBean = GsonUtils.fromLocalJson(s, PlayletListBean.class);
                                    List<PlayletListBean.PlayletBean> djxPlayletList = new ArrayList<>();
                                    // SDK dramas are converted only when there are some; otherwise
                                    // the server result is used as is.
                                    if (!BaseTypeUtils.isListEmpty(dramaList)) {
                                        for (DJXDrama djxDrama : dramaList) {
                                            PlayletListBean.PlayletBean dramaPlayletBean = new PlayletListBean.PlayletBean();
                                            dramaPlayletBean.setDJXDrama(true);
                                            dramaPlayletBean.setAlbumid(djxDrama.id+"");
                                            dramaPlayletBean.setFm(djxDrama.coverImage);
                                            dramaPlayletBean.setTags(djxDrama.type);
                                            dramaPlayletBean.setTitle(djxDrama.title);
                                            dramaPlayletBean.setEpisodes(djxDrama.total);
                                            dramaPlayletBean.setDjxdrama_index(djxDrama.index);
                                            dramaPlayletBean.setUser_id(djxDrama.groupId+"");
                                            djxPlayletList.add(dramaPlayletBean);
                                        }
                                        if(playletListBean != null && playletListBean.getData() != null){
                                            List<PlayletListBean.PlayletBean> playletBeanList = playletListBean.getData().getData();
                                            if (playletBeanList == null) {
                                                playletBeanList = new ArrayList<>();
                                            }
                                            // SDK dramas go in front of the server items on each
                                            // page, in SDK order.
                                            playletBeanList.addAll(0,djxPlayletList);
                                            playletListBean.getData().setData(playletBeanList);
                                        }else if(playletListBean == null || playletListBean.getData() == null){
                                            playletListBean = new PlayletListBean();
                                            PlayletListBean.DataBean playletDataBean = new PlayletListBean.DataBean();
                                            playletDataBean.setData(djxPlayletList);
                                            playletListBean.setData(playletDataBean);
                                        }
                                    }

                                    // Reached only when the server result is null and the SDK gave
                                    // no dramas.
                                    if (playletListBean == null) {
                                        loadFail("数据加载失败");
                                        return;
                                    }
                                    // Unchecked cast to the model's type argument; the view model
                                    // uses PlayletListBean for it.
                                    loadSuccess((T) playletListBean);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    loadFail("数据加载失败");
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void load() {
    }

    @Override
    public void cancel() {
        super.cancel();
        // Advancing the number makes every pending SDK or HTTP callback of the current load drop
        // its result.
        listRequestNo++;
        // Cancels only the request stored last; an earlier tag request is no longer held.
        EasyHttp.cancelSubscription(disposable);
    }


    /**
     * Receives SDK category names, or null when the SDK is not started or fails.
     */
    public interface OnCategoryResultListener{
        public void onComplete(List<String> categoryList);
    }

    /**
     * Receives one SDK page of dramas, or null when the SDK is not started or fails.
     */
    public interface OnDramalistResultListener{
        public void onComplete(List<DJXDrama> dramaList);
    }
}
