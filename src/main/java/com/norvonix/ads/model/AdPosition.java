/*
 * Plain serializable bean for one ad entry, holding a business type, a platform number and name, a
 * code name and id, and an integer price; ConfigModel.AdPositions groups these into its price,
 * base and bidding lists. It has only getters and setters, with no validation.
 */
package com.norvonix.ads.model;

import java.io.Serializable;

public class AdPosition implements Serializable {
    private int businessType;
    private String platformName;
    private String codeName;
    private int platform;
    private String codeId;
    private int price;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Any int is stored unchanged, negatives included, so callers that compare prices must check
     * ranges themselves.
     */
    public void setPrice(int price) {
        this.price = price;
    }
}
