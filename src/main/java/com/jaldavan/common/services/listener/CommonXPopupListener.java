package com.jaldavan.common.services.listener;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Shared popup callback of the player's popups (episode drawer): takes the popup events with the
 * default handling.
 */
public class CommonXPopupListener extends SimpleCallback {
}
