/* Stand-in for the Tencent GDT ad SDK (com.qq.e): plain, no ad service; see standin.AdStandIn. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public interface AutoPlayPolicy {
        int WIFI = 0;
        int ALWAYS = 1;
    }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
