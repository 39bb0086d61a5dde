package com.bytedance.sdk.djx.params;

/** Stand-in for the Pangle drama SDK's detail-page parameters (com.bytedance.sdk.djx): the entry sources. */
public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom {
        DRAMA_CARD, DRAMA_HOME, DRAMA_HOME_RECENTLY_WATCHED, SKIT_MIXED
    }
}
