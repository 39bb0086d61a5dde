/*
 * Shows a centered invite popup: it builds an invite link from the stored user id and the escaped
 * user name, renders the link as a square QR bitmap, and shows the user's avatar and name. The
 * share button opens a bottom list whose first entry sends that same bitmap to a WX chat through
 * the WX open SDK and whose second saves it to the device pictures after a storage permission
 * check. Saving writes the file on a worker thread, registers it with the media store or the media
 * scanner depending on the Android version, and reports the result with a toast on the UI thread.
 */
package com.jaldavan.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UriUtils;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.PermissionSuccessListener;
import com.jaldavan.common.utils.PermissionTool;
import com.jaldavan.common.utils.QRCodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ShareQRPopUp extends CenterPopupView {
    private Context mContext;

    public ShareQRPopUp(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shareqr_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppManager.getInstance().currentActivity();
        String userName = PreferencesManager.getInstance().getUserName();
        String userId = PreferencesManager.getInstance().getUserId();
        UserBean userBean = GsonUtils.
                fromLocalJson(PreferencesManager.getInstance().getUserInfo(), UserBean.class);
        String imageUrl = PreferencesManager.getInstance().getUserAvatar();
        // The directly stored avatar wins, and the avatar from the cached user info JSON is used
        // only when that one is empty and the JSON parsed to a user.
        if (TextUtils.isEmpty(imageUrl) && userBean != null)
            imageUrl = userBean.getAvatar();
        // The name goes through queryValue so that characters such as & or a space cannot split
        // the query, while the id is appended as it is.
        String url = "https://promo.example/extend/index_promote.html?uid=" + userId + "&user_name=" + queryValue(userName);

        ImageView shareqr_qrimg = (ImageView) findViewById(R.id.shareqr_qrimg);
        // 160 dp is converted to pixels for both sides, so the QR code is square on any screen
        // density.
        int dp160 = DensityUtils.dip2px(mContext, 160f);
        // The share button handler captures this qr bitmap, so sharing and saving both use this
        // exact image.
        Bitmap qr = QRCodeUtils.createImage(url, dp160, dp160, null);
        shareqr_qrimg.setImageBitmap(qr);

        GlideUtil.loadCircle((ImageView) findViewById(R.id.shareqr_avatar), imageUrl);
        ((TextView) findViewById(R.id.shareqr_username)).setText("来自：" + userName + "的邀请");

        findViewById(R.id.share_btn).setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .asBottomList("", new String[]{"分享到微信", "保存到相册"}, (position, text) -> {
                        switch (position) {
                            case 0:
                                shareToWX(qr, false);
                                break;
                            case 1:
                                savePicToAlbum(qr);
                                break;
                        }
                    }).show();
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    private void savePicToAlbum(final Bitmap bitmap) {
        // Nothing happens unless the permission tool reports success, and the file work then moves
        // off the UI thread.
        PermissionTool.checkStoragePermission(AppManager.getInstance().currentActivity(), new PermissionSuccessListener() {
            @Override
            public void successGet() {
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        // The name uses the current time in milliseconds, so a millis value of
                        // 1234 gives IMG_1234.jpg.
                        final String filePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";

                        try {
                            BitmapUtil.generateFileFromBitmap(bitmap, filePath, "jpg");
                            // From Android Q the file is inserted into MediaStore on yet another
                            // worker thread, so the success toast below can appear before that
                            // insert finishes, while older versions need only the scan.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ThreadUtils.runOnSubThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UriUtils.saveImgToMediaStore(getContext().getApplicationContext(), filePath);
                                    }
                                });

                            } else {
                                // 需要进行媒体扫描，在系统相册才能看到
                                MediaScannerConnection.scanFile(getContext().getApplicationContext(),
                                        new String[]{filePath}, new String[]{"image/jpeg"}, null);
                            }

                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getContext(), "图片已保存到相册");
                                }
                            });
                        } catch (IOException e) {
                            // On a write failure the error is logged and a failure toast is shown.
                            e.printStackTrace();
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getContext(), "图片保存失败");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void shareToWX(
            Bitmap bitmap,
            boolean isCircle) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        //设置缩略图
        message.thumbData = bmpToOriginByteArray(bitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = message;
        // isCircle picks the timeline scene when true and a single chat session when false.
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A new API instance is created for each share, with the app id given here and signature
        // checking turned off.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }

    /**
     * Encodes as PNG first. While the result exceeds 32 KB it re-encodes as JPEG at quality
     * 100, 90 and so on down to 20. The loop stops once options reaches 10, so the result can
     * still exceed 32 KB after nine passes.
     */
    public static byte[] bmpToOriginByteArray(
            final Bitmap image,
            final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The PNG pass at quality 100 is lossless, and a bitmap that already fits in 32 KB is
        // returned as PNG with no JPEG pass at all.
        image.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > 32 * 1024 && options != 10) {
            // 循环判断压缩后图片是否大于32KB,大于继续压缩
            output.reset(); // 重置output即清空output
            image.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;// 每次都减少10
        }
        return output.toByteArray();
    }

    /**
     * The user name as the invite link's query value: the characters that would end or change the
     * value (%, &, #, + and space) are escaped, all others stay as they are.
     */
    public static String queryValue(String name) {
        // % is replaced first, because replacing it later would turn the %26 written for & into
        // %2526. For example, "a b&c" becomes "a%20b%26c", and a null name becomes the text null.
        return String.valueOf(name).replace("%", "%25").replace("&", "%26").replace("#", "%23")
                .replace("+", "%2B").replace(" ", "%20");
    }

    private static String buildTransaction(final String type) {
        // Type "img" gives "img" followed by the current milliseconds, and a null type gives the
        // milliseconds alone, so two calls in the same millisecond produce the same string.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
