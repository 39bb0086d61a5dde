package org.fourthline.cling.support.model;

/** Stand-in for Cling's AVTransport TransportState (org.fourthline.cling, not served). */
public enum TransportState { STOPPED, PLAYING, PAUSED_PLAYBACK }
