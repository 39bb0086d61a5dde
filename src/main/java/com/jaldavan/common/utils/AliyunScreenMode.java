package com.jaldavan.common.utils;

/**
 * Screen mode of the player: in its list cell (Small) or full screen (Full).
 */
public enum AliyunScreenMode {
    Small,
    Full
}
