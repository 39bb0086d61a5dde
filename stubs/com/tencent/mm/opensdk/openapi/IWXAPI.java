package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Plain stand-in for the WeChat OpenSDK's IWXAPI (the service is not rebuilt): WeChat counts as
 * installed only when the package manager knows its package (com.tencent.mm), and nothing is
 * sent anywhere.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
