/*
 * Serializable configuration holding a list of SDK entries and a list of ad positions, where each
 * position carries three lists of AdPosition. Callers find a position by its string id through
 * getPositionConfig, which walks adPositions in list order. Either list may be null, and the
 * lookup treats a null list the same as no match.
 */
package com.norvonix.ads.model;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {

    /**
     * Holds one AdSdkConfig per SDK entry; nothing in this class reads it beyond the getter.
     */
    private List<AdSdkConfig> adSdkConfig;

    private List<AdPositions> adPositions;

    public List<AdPositions> getAdPositions() {
        return adPositions;
    }

    public void setAdPositions(List<AdPositions> adPositions) {
        this.adPositions = adPositions;
    }

    public List<AdSdkConfig> getAdSdkConfig() {
        return adSdkConfig;
    }

    public void setAdSdkConfig(List<AdSdkConfig> adSdkConfig) {
        this.adSdkConfig = adSdkConfig;
    }

    /**
     * Returns null for a null id, a null adPositions list or no match, so callers must null-check
     * the result.
     */
    public AdPositions getPositionConfig(String positionId) {
        if (positionId == null) {
            return null;
        }
        if (getAdPositions() == null) {
            return null;
        }
        for (AdPositions adPosition : getAdPositions()) {
            // equals is called on the argument, so an entry whose positionId is null simply fails
            // to match; with duplicate ids, the earliest entry in the list wins.
            if (positionId.equals(adPosition.getPositionId())) {
                return adPosition;
            }
        }
        return null;
    }

    /**
     * SDK entry with a type number, a platform number, an app id and a display name, all stored as
     * given.
     */
    public static class AdSdkConfig implements Serializable {
        private int sdkType;
        private int platform;
        private String appID;
        private String sdkName;

        public int getSdkType() {
            return sdkType;
        }

        public void setSdkType(int sdkType) {
            this.sdkType = sdkType;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getAppID() {
            return appID;
        }

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public String getSdkName() {
            return sdkName;
        }

        public void setSdkName(String sdkName) {
            this.sdkName = sdkName;
        }
    }

    /**
     * Ad position entry with identifiers and names, a position type, an SDK type, and three
     * separate AdPosition lists named price, base and bidding ads.
     */
    public static class AdPositions implements Serializable {
        private String name;
        private String positionId;
        private String positionName;
        private String growmoreId;
        private int positionType;
        private int adSdkType;
        /**
         * Any of the three lists may be null; the getters return the stored reference directly.
         */
        private List<AdPosition> priceAds;
        private List<AdPosition> baseAds;
        private List<AdPosition> biddingAds;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getGrowmoreId() {
            return growmoreId;
        }

        public void setGrowmoreId(String growmoreId) {
            this.growmoreId = growmoreId;
        }

        public List<AdPosition> getPriceAds() {
            return priceAds;
        }

        public void setPriceAds(List<AdPosition> priceAds) {
            this.priceAds = priceAds;
        }

        public List<AdPosition> getBaseAds() {
            return baseAds;
        }

        public void setBaseAds(List<AdPosition> baseAds) {
            this.baseAds = baseAds;
        }

        public List<AdPosition> getBiddingAds() {
            return biddingAds;
        }

        public void setBiddingAds(List<AdPosition> biddingAds) {
            this.biddingAds = biddingAds;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public int getPositionType() {
            return positionType;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public int getAdSdkType() {
            return adSdkType;
        }

        public void setAdSdkType(int adSdkType) {
            this.adSdkType = adSdkType;
        }
    }
}
