/*
 * Records one bidding outcome: a winning and a losing side, each with an eCPM, a business type and
 * a platform number. It converts that outcome into the loss-report shapes of several ad SDKs:
 * getGdtLossMap builds a key/value map, getKsFailedReason fills the imported
 * AdExposureFailedReason, and getOppoFailedReason fills an OppoFailedReason. All three converters
 * read the win price through getWinEcpm, so none of them reports a negative win price.
 */
package com.norvonix.ads.model;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BiddingFailure implements Serializable {
    //竞胜价格
    private int winEcpm = 0;
    private int winBusinessType;
    //竞胜广告平台：1.GDT 2.穿山甲
    private int winPlatform;
    //竞败价格
    private int lossEcpm;
    private int lossBusinessType;
    //竞败广告平台：1.GDT 2.穿山甲
    private int lossPlatform;

    public int getWinEcpm() {
        // Negative win prices are clamped to 0 here, so -5 reads as 0; toString prints the raw
        // field, not this value.
        return winEcpm < 0 ? 0 : winEcpm;
    }

    public void setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
    }

    public int getWinBusinessType() {
        return winBusinessType;
    }

    public void setWinBusinessType(int winBusinessType) {
        this.winBusinessType = winBusinessType;
    }

    public int getLossEcpm() {
        return lossEcpm;
    }

    public void setLossEcpm(int lossEcpm) {
        this.lossEcpm = lossEcpm;
    }

    public int getLossBusinessType() {
        return lossBusinessType;
    }

    public void setLossBusinessType(int lossBusinessType) {
        this.lossBusinessType = lossBusinessType;
    }

    public int getWinPlatform() {
        return winPlatform;
    }

    public void setWinPlatform(int winPlatform) {
        this.winPlatform = winPlatform;
    }

    public int getLossPlatform() {
        return lossPlatform;
    }

    public void setLossPlatform(int lossPlatform) {
        this.lossPlatform = lossPlatform;
    }

    public Map<String, Object> getGdtLossMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("winPrice", getWinEcpm());
        // A loss eCPM of exactly -3 yields lossReason 2; any other value, including other
        // negatives, yields 1.
        if (getLossEcpm() != -3) {
            map.put("lossReason", 1);
        } else {
            map.put("lossReason", 2);
        }
        // adnId is "2" whenever the platforms differ. On the same platform it is "4" if the
        // business types also match and "1" if they do not, so win platform 1 with type 3 against
        // loss platform 1 with type 7 gives "1".
        if (getWinPlatform() != getLossPlatform()) {
            map.put("adnId", "2");
        } else {
            if (getWinBusinessType() == getLossBusinessType()) {
                map.put("adnId", "4");
            } else {
                map.put("adnId", "1");
            }
        }
        return map;
    }

    public AdExposureFailedReason getKsFailedReason() {
        AdExposureFailedReason failedReason = new AdExposureFailedReason();
        failedReason.winEcpm = getWinEcpm();
        // The same platform on both sides gives adnType 1 and leaves adnName unset; only a
        // cross-platform loss gets adnType 2 plus a name chosen from the winning platform number.
        if (getWinPlatform() == getLossPlatform()) {
            failedReason.adnType = 1;
        } else {
            failedReason.adnType = 2;
            if (getWinPlatform() == 1) {
                failedReason.adnName = "guangdiantong";
            } else if (getWinPlatform() == 2) {
                failedReason.adnName = "chuanshanjia";
            } else if (getWinPlatform() == 3) {
                failedReason.adnName = "baidu";
            } else {
                failedReason.adnName = "other";
            }
        }
        return failedReason;
    }

    public OppoFailedReason getOppoFailedReason() {
        OppoFailedReason failedReason = new OppoFailedReason();
        failedReason.setWinPrice(getWinEcpm());
        // The channel string comes from the winning platform alone and the loss side is not read;
        // unlisted numbers such as 4 fall back to "other".
        if (getWinPlatform() == 1) {
            failedReason.setChannel("gdt");
        } else if (getWinPlatform() == 5) {
            failedReason.setChannel("oppo");
        } else if (getWinPlatform() == 2) {
            failedReason.setChannel("gromore");
        } else if (getWinPlatform() == 3) {
            failedReason.setChannel("baidu");
        } else {
            failedReason.setChannel("other");
        }
        return failedReason;
    }

    public void getBaiduFailedReason() {
    }

    @Override
    public String toString() {
        return "BiddingFailure{" +
                "winEcpm=" + winEcpm +
                ", winBusinessType=" + winBusinessType +
                ", winPlatform=" + winPlatform +
                ", lossEcpm=" + lossEcpm +
                ", lossBusinessType=" + lossBusinessType +
                ", lossPlatform=" + lossPlatform +
                '}';
    }
}
