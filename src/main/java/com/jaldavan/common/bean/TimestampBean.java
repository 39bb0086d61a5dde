/*
 * Keeps one shared instance that stores how many seconds the local clock runs ahead of a reported
 * server time, so later calls can estimate server time.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;

/**
 * 获取服务器当前时间
 * */
public class TimestampBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static TimestampBean tm = new TimestampBean();
    private int offset;
    public boolean mHasRecodeServerTime;

    private TimestampBean() {}

    public static TimestampBean getTm() {
        return tm;
    }

    public synchronized void updateTimestamp(int mTime) {
        mHasRecodeServerTime = true;
        int sec = (int) (System.currentTimeMillis() / 1000);
        // Local 1000 with server 990 gives offset 10; before any update offset is 0, so
        // getCurServerTime returns local seconds.
        offset = sec - mTime;
    }

    public int getCurServerTime() {
        int sec = (int) (System.currentTimeMillis() / 1000);
        return sec - offset;
    }
}
