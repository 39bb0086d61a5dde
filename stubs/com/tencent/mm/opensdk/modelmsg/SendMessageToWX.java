package com.tencent.mm.opensdk.modelmsg;

/** Plain stand-in for the WeChat OpenSDK's share request (see IWXAPI): the fields the app sets. */
public class SendMessageToWX {
    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
