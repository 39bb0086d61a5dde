package com.aliyun.player;

/** Stand-in for the Aliyun player SDK's VidPlayerConfigGen (native SDK, not served): kept, not applied. */
public class VidPlayerConfigGen {
    private int previewTime;

    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }
}
