/*
 * Singleton that estimates server time as local seconds minus a stored offset.
 */
package com.norvonix.ads.model;

import java.io.Serializable;

public class TimestampBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean mHasRecodeServerTime;
    private int offset;
    private static final TimestampBean tm = new TimestampBean();

    private TimestampBean() {
    }

    public static TimestampBean getTm() {
        return tm;
    }

    public synchronized void updateTimestamp(int serverTime) {
        this.mHasRecodeServerTime = true;
        // Local 1000 s and server 990 give an offset of 10, so at local 1005 getCurServerTime
        // returns 995.
        this.offset = (int) (System.currentTimeMillis() / 1000L - serverTime);
    }

    public int getCurServerTime() {
        // Until updateTimestamp runs, offset is 0 and this returns plain local seconds.
        return (int) (System.currentTimeMillis() / 1000L - this.offset);
    }
}
