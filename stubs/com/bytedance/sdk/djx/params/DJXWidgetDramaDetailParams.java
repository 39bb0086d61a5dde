package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;

/**
 * Stand-in for the Pangle drama SDK's detail-page parameters (com.bytedance.sdk.djx): the drama, the
 * episode to start from, where the page was opened from, and the listener that hears of each episode
 * shown (the drama with its index) or of a drama the service does not know.
 */
public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom {
        DRAMA_CARD, DRAMA_HOME, DRAMA_HOME_RECENTLY_WATCHED, SKIT_MIXED
    }

    public final long id;
    public final int index;
    public final DJXDramaEnterFrom from;
    public final IDJXService.IDJXCallback<DJXDrama> listener;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaEnterFrom from, IDJXService.IDJXCallback<DJXDrama> listener) {
        this.id = id;
        this.index = index;
        this.from = from;
        this.listener = listener;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaEnterFrom from, IDJXService.IDJXCallback<DJXDrama> listener) {
        return new DJXWidgetDramaDetailParams(id, index, from, listener);
    }
}
