/*
 * Callbacks fired while a loaded rewarded video shows: display, show error, click, completion,
 * close, reward.
 */
package com.norvonix.ads.api.rewardvideo;

import com.norvonix.ads.model.KpyAdError;

public interface KpyRewardVideoListener {
	void onAdShow();
	void onAdShowError(KpyAdError adError);
	void onAdClick();
	void onVideoComplete();
	void onAdClose();
	void onRewardVerify();
}
