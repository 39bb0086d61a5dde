/*
 * Callbacks a shown feed ad uses for clicks, display, display errors and dislike.
 */
package com.norvonix.ads.api.feed;

import com.norvonix.ads.model.KpyAdError;

public interface KpyFeedListener {
    void onAdClick();
    void onAdShow();
    void onAdShowError(KpyAdError error);
    void onDislikeClicked();
}
