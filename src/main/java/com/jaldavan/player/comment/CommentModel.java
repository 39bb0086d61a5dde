/*
 * Loads paged comments for either a single video or an album episode and submits new comments,
 * using EasyHttp GET requests with the stored user token. A non-empty albumId switches both
 * loading and submitting to the film endpoints, so setId or setAlbumId must be called before load
 * or refresh. Each response is parsed into a CommentModelBean whose list goes to the base model's
 * loadSuccess or loadFail, with the shared isRefresh flag telling whether it replaces or extends
 * the list. The next-page URL and total count from each response are kept for loadMore and
 * getCommentCount.
 */
package com.jaldavan.player.comment;

import android.text.TextUtils;

import com.jaldavan.base.model.BasePagingModel;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.LogUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.comment.bean.CommentModelBean;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.player.bean.CommentResultBean;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommentModel<T> extends BasePagingModel<T> {

    private String id;//视频ID
    /**
     * Holds the current list request; cancel() disposes it.
     */
    private Disposable disposable;
    private Disposable submitDisposable;
    /**
     * Total reported by the most recent parsed page; 0 before any page arrives.
     */
    private int mTotalCommentCount;
    private String albumId;
    private int album_episode;

    @Override
    protected void load() {
        // A first load replaces the list, so results are flagged as a refresh.
        isRefresh = true;
        // albumId wins whenever it is non-empty, even if a video id was also set.
        if (!TextUtils.isEmpty(albumId)) {
            getAlbumComment("/api/user/Comments/getFilmComments");
        } else {
            getComment(id);
        }
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setAlbumId(String albumId, int album_episode) {
        this.albumId = albumId;
        this.album_episode = album_episode;
    }


    //解析数据
    private void parseJson(String s) {
        CommentModelBean commentModelBean = GsonUtils.fromLocalJson(s, CommentModelBean.class);
        // If the body does not parse or has no data, loadFail is called.
        if (commentModelBean != null && commentModelBean.getData() != null) {
            // Saved for loadMore; an empty value makes the next loadMore finish without a request.
            nextPageUrl = commentModelBean.getData().getNextCommentPageUrl();
            mTotalCommentCount = commentModelBean.getData().getTotal();

            // isEnd is true only when this page holds zero items, so a short non-empty page still
            // allows another loadMore.
            loadSuccess((T) commentModelBean.getData().getData(), commentModelBean.getData().getData().size() == 0, isRefresh);
        } else {
            loadFail("数据解析失败", isRefresh);
        }
    }

    private void parseAlbumJson(String s) {
        CommentModelBean commentModelBean = GsonUtils.fromLocalJson(s, CommentModelBean.class);
        if (commentModelBean != null && commentModelBean.getData() != null) {
            // Takes the album-specific next-page URL, which loadMore later requests through
            // getAlbumComment.
            nextPageUrl = commentModelBean.getData().getNextAlbumCommentPageUrl();
            mTotalCommentCount = commentModelBean.getData().getTotal();
            loadSuccess((T) commentModelBean.getData().getData(), commentModelBean.getData().getData().size() == 0, isRefresh);
        } else {
            loadFail("数据解析失败", isRefresh);
        }
    }

    private void parseSubmitJson(String s, int masType, CommentResultBean.LocalCommentInfo commentInfo, ICommentListener iCommentListener) {
        // Logs the raw response and the local comment info serialized to JSON.
        LogUtils.i("COMMENT", "parseSubmitJson s=" + s + "   commentInfo=" + new Gson().toJson(commentInfo));
        CommentResultBean.DataBean dataBean = GsonUtils.fromLocalJson(s, CommentResultBean.DataBean.class);
        if (dataBean != null) {
            // A code of 1 is treated as success; any other code shows the server message and
            // reports failure.
            if (dataBean.getCode() == 1) {
                ToastUtil.show("评论成功");
                if (iCommentListener != null) {
                    // commentId falls back to an empty string when the response carries no data
                    // object.
                    iCommentListener.onCommentSubmitFinish(true, dataBean.getData() != null ? dataBean.getData().getCommentId() : "");
                } else {
                    // Without a listener, success is pushed through loadSuccess as an empty,
                    // non-final refresh result.
                    loadSuccess((T) new ArrayList<>(), false, true);
                }
            } else {
                ToastUtil.show(dataBean.getMsg());
                if (iCommentListener != null) {
                    iCommentListener.onCommentSubmitFinish(false, "");
                }
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void getComment(String id) {
        disposable = EasyHttp.get("/api/user/Comments/getComments")
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("video_id", id)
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

    public void getAlbumComment(String url) {
        // The video id takes priority when set; for example id empty and albumId "a1" with episode
        // 2 sends video_id=a1 and episode_id=2.
        String myAlbumId = TextUtils.isEmpty(id) ? albumId : id;
        // Replaces the stored request, so cancel() only reaches the latest list request.
        disposable = EasyHttp.get(url)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params("video_id", myAlbumId)
                .params("episode_id", String.valueOf(album_episode))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(String s) {
                        parseAlbumJson(s);
                    }
                });


    }

    public void submitComment(String videoId, String replyId, String content, int masType, CommentResultBean.LocalCommentInfo commentInfo, ICommentListener iCommentListener) {
        // The album route ignores the videoId argument and sends the stored albumId and episode
        // instead.
        if (!TextUtils.isEmpty(albumId)) {
            LogUtils.i("COMMENT", "/Comments/setFilmComments");
            submitDisposable = EasyHttp.get("/api/user/Comments/setFilmComments")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("video_id", this.albumId)
                    .params("episode_id", String.valueOf(this.album_episode))
                    .params("content", content)
                    .params("replyId", StringUtils.getString(replyId))
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // A network failure is reported through the listener when one is
                            // attached, otherwise through loadFail with the current isRefresh.
                            if (iCommentListener != null) {
                                iCommentListener.onCommentSubmitFinish(false, "");
                            } else {
                                loadFail(e.getMessage(), isRefresh);
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            parseSubmitJson(s, masType, commentInfo, iCommentListener);
                        }
                    });
        } else {
            LogUtils.i("COMMENT", "/Comments/setComments");
            // The plain route sends the videoId argument, not the id field used for loading.
            submitDisposable = EasyHttp.get("/api/user/Comments/setComments")
                    .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                    .headers("XX-Device-Type", "android")
                    .params("video_id", videoId)
                    .params("content", content)
                    .params("replyId", StringUtils.getString(replyId))
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (iCommentListener != null) {
                                iCommentListener.onCommentSubmitFinish(false, "");
                            } else {
                                loadFail(e.getMessage(), isRefresh);
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            parseSubmitJson(s, masType, commentInfo, iCommentListener);
                        }
                    });
        }
    }

    public void loadMore() {
        // Later pages are appended, so results are flagged as not a refresh.
        isRefresh = false;
        // The next-page URL is requested as given, and getAlbumComment still adds video_id and
        // episode_id to it.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            getAlbumComment(nextPageUrl);
        } else {
            // No further URL: report an empty final page without touching the network.
            loadSuccess(null, true, isRefresh);
        }
    }

    public void refresh() {
        // Set before load so any failure or success is reported as a refresh.
        isRefresh = true;
        load();
    }

    public int getCommentCount() {
        // Returns the total from the latest parsed page, not the number of items loaded so far.
        return mTotalCommentCount;
    }
}
