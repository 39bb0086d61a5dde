/*
 * Builds a share card for a video and sends it to WeChat as an image. onCreate reads the extras
 * that start put in, builds the invite link from the logged-in user's id and name plus the video
 * id, fills the card views and draws the link as a QR code. Both share buttons call share, which
 * reads the link field set in onCreate. share renders the card as it is laid out on screen, so it
 * depends on layout having already given the card a size.
 */
package com.jaldavan.common.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.base.utils.ToastUtil;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.R;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.utils.ClipboardUtil;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.GlideUtil;
import com.jaldavan.common.utils.QRCodeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The share card of a video: its cover and title, its author's avatar and name, and a QR code of
 * the sharer's invite link to the video. The card goes to WeChat as an image (chat or moments);
 * without WeChat the link is copied. The author id, follow state and source page of the long form
 * are not shown on the card.
 */
@Route(path = "/home/Share")
public class ShareCardActivity extends AppCompatActivity {
    /**
     * Invite link built once in onCreate and used by both the QR code and the clipboard fallback
     * in share.
     */
    private String link;

    public static void start(Context context, String id, String avatar, String name, String title, String cover) {
        // The short form passes empty strings and 0 for the trailing arguments.
        start(context, id, avatar, name, title, cover, "", "", 0, "");
    }

    public static void start(Context context, String id, String avatar, String name, String title, String cover,
                             String authorId, String collectId, int isFollow, String sourcePage) {
        // Only id, avatar, name, title and cover go into the Intent; the other parameters are not
        // carried over.
        context.startActivity(new Intent(context, ShareCardActivity.class).putExtra("id", id)
                .putExtra("avatar", avatar).putExtra("name", name).putExtra("title", title).putExtra("cover", cover));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_share_card);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The workid parameter is added only when an id was given, so an empty id gives a link
        // with just uid and user_name; the user name passes through ShareQRPopUp.queryValue first.
        link = "https://promo.example/extend/index_promote.html?uid=" + PreferencesManager.getInstance().getUserId()
                + "&user_name=" + ShareQRPopUp.queryValue(PreferencesManager.getInstance().getUserName())
                + (TextUtils.isEmpty(id) ? "" : "&workid=" + id);
        GlideUtil.loadAuthImage(findViewById(R.id.share_card_cover), intent.getStringExtra("cover"));
        GlideUtil.loadCircle(findViewById(R.id.share_card_avatar), intent.getStringExtra("avatar"));
        ((TextView) findViewById(R.id.share_card_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.share_card_name)).setText(intent.getStringExtra("name"));
        // The QR bitmap is 80dp square in pixels, e.g. 80 * 3.0 + 0.5 = 240.5, truncated to 240px
        // at density 3.0.
        int size = DensityUtils.dip2px(this, 80f);
        ((ImageView) findViewById(R.id.share_card_qr)).setImageBitmap(QRCodeUtils.createImage(link, size, size, null));
        // Chat and moments both go through share and differ only in the scene they target.
        findViewById(R.id.share_card_wechat).setOnClickListener(v -> share(false));
        findViewById(R.id.share_card_timeline).setOnClickListener(v -> share(true));
        findViewById(R.id.share_card_cancel).setOnClickListener(v -> finish());
    }

    private void share(boolean timeline) {
        IWXAPI api = CommonModuleInit.getWXInstancce(this);
        // Without WeChat the link goes to the clipboard, a toast says so, and the page stays open.
        if (!api.isWXAppInstalled()) {
            ClipboardUtil.copy(link, this);
            ToastUtil.show(this, "分享链接已复制");
            return;
        }
        View card = findViewById(R.id.share_card);
        // The bitmap takes the card's current laid-out size, and draw paints the view tree into
        // it, so the shared image matches what is on screen.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is the same bitmap as full-quality PNG; false keeps the bitmap unrecycled
        // because the image object still holds it.
        message.thumbData = ShareQRPopUp.bmpToOriginByteArray(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-stamped transaction string tells this request apart from others sent to WeChat.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // The page closes as soon as the request is handed off.
        finish();
    }
}
