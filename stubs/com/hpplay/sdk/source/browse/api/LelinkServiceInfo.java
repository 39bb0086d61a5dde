package com.hpplay.sdk.source.browse.api;

/** Stand-in for the Lebo (hpplay) cast SDK's LelinkServiceInfo (vendor AAR, not served): a renderer. */
public class LelinkServiceInfo {
}
