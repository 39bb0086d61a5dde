package com.tencent.mm.opensdk.modelmsg;

/** Plain stand-in for the WeChat OpenSDK's web page content (see IWXAPI). */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
