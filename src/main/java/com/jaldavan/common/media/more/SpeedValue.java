package com.jaldavan.common.media.more;

/**
 * The play speeds the player offers; JzvdCustom.changeSpeed gives each its rate.
 */
public enum SpeedValue {
    OneQuartern,
    OneMINUSQuartern,
    One,
    OnePLUSQuartern,
    OneHalf,
    Twice
}
