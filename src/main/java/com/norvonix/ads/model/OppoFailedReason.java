package com.norvonix.ads.model;

import java.io.Serializable;

/**
 * The loss report for the Oppo platform: the winning channel and price (see BiddingFailure).
 */
public class OppoFailedReason implements Serializable {
    private String channel;
    private int winPrice;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setWinPrice(int winPrice) {
        this.winPrice = winPrice;
    }
}
