package com.jaldavan.common.services.listener;

/**
 * Result of a like, favourite or follow request: whether the server accepted it.
 */
public interface UserActionResultListener {
    void onUserActionResult(Boolean isSuccess);
}
