package com.hpplay.sdk.source.easycast.bean;

/** Stand-in for the Lebo (hpplay) cast SDK's EasyCastBean (vendor AAR, not served): what to cast. */
public class EasyCastBean {
    public String url;
    /** Seconds. */
    public int startPosition;
}
