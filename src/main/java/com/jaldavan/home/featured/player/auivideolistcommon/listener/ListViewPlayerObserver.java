/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.listener;

public abstract class ListViewPlayerObserver {}
