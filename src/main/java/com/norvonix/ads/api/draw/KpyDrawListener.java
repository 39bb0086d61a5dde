/*
 * Callbacks a draw ad sends to the host while showing: click, show, show failure and dislike
 * selection.
 */
package com.norvonix.ads.api.draw;

import com.norvonix.ads.model.KpyAdError;

public interface KpyDrawListener {
    /**
     * 广告被点击
     */
    void onAdClick();

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告展示失败
     */
    void onAdShowError(KpyAdError kpyAdError);


    void onDislikeClicked();
}
