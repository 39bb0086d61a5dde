package com.bytedance.sdk.djx.model;

/** Stand-in for the Pangle drama SDK's extra result data (com.bytedance.sdk.djx); the app reads none. */
public class DJXOthers {
}
