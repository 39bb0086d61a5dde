/*
 * Immutable play entry: the constructor fixes every value, and the getters only read them back.
 */
package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK's TrackInfo (native SDK, not served): one VOD play entry. */
public class TrackInfo {
    private final int index;
    private final String vodDefinition;
    private final String vodFormat;
    private final long vodFileSize;
    private final String vodPlayUrl;

    public TrackInfo(int index, String vodDefinition, String vodFormat, long vodFileSize, String vodPlayUrl) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodFormat = vodFormat;
        this.vodFileSize = vodFileSize;
        this.vodPlayUrl = vodPlayUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }
}
