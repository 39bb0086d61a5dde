package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavan.common.services.listener.UserActionResultListener;

/**
 * The user's actions on content, sent to the backend; each reports through the listener whether
 * the server accepted it. The flag is the new state (true: like / favourite / follow).
 */
public interface IUserService extends IProvider {
    void onLikeRequest(String workId, boolean isLike, UserActionResultListener listener);

    void onFavRequest(String workId, boolean isFav, UserActionResultListener listener);

    void onAlbumFavRequest(String albumId, boolean isFav, UserActionResultListener listener);

    void onCollectFavRequest(String collectId, boolean isFav, UserActionResultListener listener);

    void onAttentionRequest(String userId, boolean isFollow, UserActionResultListener listener);
}
