/*
 * Sends the user's like, work favourite, film favourite, collection favourite and follow actions
 * to the backend as GET requests, and reports each outcome as a boolean to the caller's listener.
 * Every public action funnels into request. request adds the stored token and device headers,
 * skips the cache, and counts an empty CommonBean.handleCommonData result as failure. Follows over
 * several ids are chained: follow sends one request, and that request's result callback starts the
 * next, so the follow requests never overlap.
 */
package com.jaldavan.user.services;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.services.listener.UserActionResultListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * The user's likes, favourites and follows, sent to the backend; the listener hears whether the
 * server accepted each (an expired token opens the login through CommonBean).
 */
@Route(path = "/user/UserService")
public class IUserServiceImpl implements IUserService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onLikeRequest(String workId, boolean isLike, UserActionResultListener listener) {
        // Likes pass no type, so request sends only the id parameter.
        request(isLike ? "/api/user/Likes/setLikes" : "/api/user/Likes/unsetLikes", "id", workId, null, listener);
    }

    @Override
    public void onFavRequest(String workId, boolean isFav, UserActionResultListener listener) {
        // Work favourites send type 0 to the same endpoints that onCollectFavRequest calls with
        // type 1.
        request(isFav ? "/api/user/Favorites/setFavorites" : "/api/user/Favorites/unsetFavorites", "id", workId, "0", listener);
    }

    @Override
    public void onAlbumFavRequest(String albumId, boolean isFav, UserActionResultListener listener) {
        // Films use their own favourite endpoints and send no type.
        request(isFav ? "/api/user/favorites/setFilmFavorite" : "/api/user/favorites/unsetFilmFavorite", "id", albumId, null, listener);
    }

    @Override
    public void onCollectFavRequest(String collectId, boolean isFav, UserActionResultListener listener) {
        request(isFav ? "/api/user/Favorites/setFavorites" : "/api/user/Favorites/unsetFavorites", "id", collectId, "1", listener);
    }

    /**
     * userId may list several users, comma-separated; each is followed in turn and the listener
     * hears once, true when all were accepted.
     */
    @Override
    public void onAttentionRequest(String userId, boolean isFollow, UserActionResultListener listener) {
        // An id list without commas yields a one-element array; an empty string still yields one
        // empty id, which is sent; a null userId throws before any request.
        String[] ids = userId.split(",");
        follow(ids, 0, isFollow, listener);
    }

    private void follow(String[] ids, int index, boolean isFollow, UserActionResultListener listener) {
        // Ids are trimmed, so "1, 2" sends to_id 1 and then 2.
        request(isFollow ? "/api/user/Profile/follow" : "/api/user/Profile/deletefollow", "to_id", ids[index].trim(), null, result -> {
            // The chain stops at the first failure. With ids a,b,c and b rejected, c is never sent
            // and the listener hears false; it hears true only after the last id succeeds.
            if (result && index + 1 < ids.length) {
                follow(ids, index + 1, isFollow, listener);
            } else if (listener != null) {
                listener.onUserActionResult(result);
            }
        });
    }

    private void request(String path, String key, String id, String type, UserActionResultListener listener) {
        // The token is read as each request is built, so every step of a follow chain uses the
        // token stored at that moment.
        com.zhouyou.http.request.GetRequest request = EasyHttp.get(path)
                .headers("User-Token", PreferencesManager.getInstance().getSso_tk())
                .headers("XX-Device-Type", "android")
                .params(key, id);
        if (type != null) {
            request.params("type", type);
        }
        // NO_CACHE sends every action to the server instead of answering it from a stored
        // response.
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network and HTTP errors report false; without a listener the outcome is
                        // dropped.
                        if (listener != null) {
                            listener.onUserActionResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (listener != null) {
                            // Any non-empty string returned by CommonBean.handleCommonData counts
                            // as accepted; null or empty counts as rejected.
                            listener.onUserActionResult(!TextUtils.isEmpty(CommonBean.handleCommonData(response)));
                        }
                    }
                });
    }
}
