/*
 * Pairs one drama-home event with the drama it concerns.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

/** Stand-in for the Pangle drama SDK's drama-home event log (com.bytedance.sdk.djx). */
public class DJXDramaLog {
    public enum DramaEvent {
        CLIENT_SHOW, ENTER_CATEGORY, STAY_CATEGORY
    }

    public final DramaEvent event;
    public DJXDrama drama;

    private DJXDramaLog(DramaEvent event) {
        this.event = event;
    }

    public static DJXDramaLog obtain(DramaEvent event) {
        return new DJXDramaLog(event);
    }

    public void setDrama(DJXDrama drama) {
        this.drama = drama;
    }
}
