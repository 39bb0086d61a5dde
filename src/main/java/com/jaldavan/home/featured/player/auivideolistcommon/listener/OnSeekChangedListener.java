/*
 * Reports a seek as an int action code with a progress value.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

public interface OnSeekChangedListener {

    void onSeek(int action, long progress);

}
