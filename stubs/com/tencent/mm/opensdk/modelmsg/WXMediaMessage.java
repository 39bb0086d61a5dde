package com.tencent.mm.opensdk.modelmsg;

/** Plain stand-in for the WeChat OpenSDK's shared message (see IWXAPI): the fields the app sets. */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
