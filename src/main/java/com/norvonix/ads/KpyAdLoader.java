/*
 * Holds the settings of one ad request, filled through the nested Builder, and declares the
 * callbacks that report how a load ended. The Builder writes into a single loader it created at
 * construction, so build() returns that same object every time, and setters called after build()
 * still change it. Each listener pairs onLoadSuccess with onLoadError, which carries a KpyAdError.
 * Feed and draw listeners receive a List because one request may return several ads, while the
 * other listeners receive a single ad.
 */
package com.norvonix.ads;

import android.util.Size;

import com.norvonix.ads.base.DrawAd;
import com.norvonix.ads.base.FeedAd;
import com.norvonix.ads.base.FullScreenAd;
import com.norvonix.ads.base.InterstitialAd;
import com.norvonix.ads.base.RewardVideoAd;
import com.norvonix.ads.base.SplashAd;
import com.norvonix.ads.model.KpyAdError;

import java.util.List;

/**
 * The settings of one ad request (position, size, sound, user, mediation extras, timeout) and the
 * listeners through which the Kpy* loaders report their result.
 */
public class KpyAdLoader {
    private String positionId;
    private boolean muted;
    private float volume;
    private String userId;
    private AdMediation mediation;
    private int orientation;
    /**
     * Starts at 1, so a request asks for one ad unless adCount is set. The other fields start at
     * null, false or 0, so orientation is 0 (neither vertical nor horizontal) until it is set.
     */
    private int adCount = 1;
    private Size adSize;
    private int timeout;

    /**
     * Private, so a loader can only be obtained through Builder.build().
     */
    private KpyAdLoader() {
    }

    public String getPositionId() {
        return positionId;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public String getUserId() {
        return userId;
    }

    public AdMediation getMediation() {
        return mediation;
    }

    /**
     * 1 = vertical, 2 = horizontal
     */
    public int getOrientation() {
        return orientation;
    }

    public int getAdCount() {
        return adCount;
    }

    public Size getAdSize() {
        return adSize;
    }

    /**
     * 0 when not set: the task tree and the platforms then use their own defaults.
     */
    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        /**
         * Created together with the Builder and never replaced, so one Builder yields exactly one
         * loader, however often build() is called.
         */
        private final KpyAdLoader loader = new KpyAdLoader();

        public Builder positionId(String positionId) {
            loader.positionId = positionId;
            return this;
        }

        public Builder muted(boolean muted) {
            loader.muted = muted;
            return this;
        }

        public Builder volume(float volume) {
            loader.volume = volume;
            return this;
        }

        public Builder userId(String userId) {
            loader.userId = userId;
            return this;
        }

        public Builder mediation(AdMediation mediation) {
            loader.mediation = mediation;
            return this;
        }

        public Builder orientation(int orientation) {
            loader.orientation = orientation;
            return this;
        }

        public Builder adCount(int adCount) {
            loader.adCount = adCount;
            return this;
        }

        /**
         * Wraps the two numbers in an android.util.Size without checking them; if this is never
         * called, getAdSize() returns null.
         */
        public Builder adSize(int width, int height) {
            loader.adSize = new Size(width, height);
            return this;
        }

        /**
         * Stored unchecked; leaving it unset keeps 0, which getTimeout() documents as using the
         * defaults.
         */
        public Builder timeout(int timeout) {
            loader.timeout = timeout;
            return this;
        }

        public KpyAdLoader build() {
            return loader;
        }
    }

    public interface AdSdkInitListener {
        void initFinish(boolean success);
    }

    public interface SplashAdListener {
        void onLoadSuccess(SplashAd ad);

        void onLoadError(KpyAdError error);
    }

    public interface RewardVideoAdListener {
        void onLoadSuccess(RewardVideoAd ad);

        void onLoadError(KpyAdError error);
    }

    public interface FullScreenAdListener {
        void onLoadSuccess(FullScreenAd ad);

        void onLoadError(KpyAdError error);
    }

    public interface InterstitialAdListener {
        void onLoadSuccess(InterstitialAd ad);

        void onLoadError(KpyAdError error);
    }

    public interface FeedAdListener {
        void onLoadSuccess(List<FeedAd> ads);

        void onLoadError(KpyAdError error);
    }

    public interface DrawAdListener {
        void onLoadSuccess(List<DrawAd> ads);

        void onLoadError(KpyAdError error);
    }
}
