package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/** Stand-in for the Pangle drama SDK's widget factory (com.bytedance.sdk.djx): the drama detail widget. */
public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
