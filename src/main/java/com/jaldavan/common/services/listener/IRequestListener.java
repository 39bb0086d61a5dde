package com.jaldavan.common.services.listener;

/**
 * Called once the requested data (e.g. the episode to change to) has been loaded.
 */
public interface IRequestListener {
    void onLoaded();
}
