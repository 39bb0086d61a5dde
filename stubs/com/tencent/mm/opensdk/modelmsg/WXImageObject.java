package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/** Plain stand-in for the WeChat OpenSDK's image content (see IWXAPI). */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
