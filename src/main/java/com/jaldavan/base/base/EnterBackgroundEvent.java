/*
 * Event posted when the app goes to background or returns to foreground, carrying the direction
 * and the seconds between the recorded foreground and background times.
 */
package com.jaldavan.base.base;

/**
 * describe:系统事件类
 */
public class EnterBackgroundEvent {
    //是否进入后台
    public boolean isEnterbackground;
    //最后一次进入前台与最后一次进入后台的时间差s
    public long mLastEnterBackgroundTime;

    public EnterBackgroundEvent(boolean isEnterbackground, long mLastEnterBackgroundTime) {
        this.isEnterbackground = isEnterbackground;
        this.mLastEnterBackgroundTime = mLastEnterBackgroundTime;
    }

    @Override
    public String toString() {
        return "EnterBackgroundEvent{" +
                "isEnterbackground=" + isEnterbackground +
                ", mLastEnterBackgroundTime='" + mLastEnterBackgroundTime + '\'' +
                '}';
    }
}
