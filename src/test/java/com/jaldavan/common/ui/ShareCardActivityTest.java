/*
 * Checks ShareCardActivity opened in two ways: from the share button of the short-video list, and
 * through its static start with explicit fields. Each card is built by Robolectric from the intent
 * its caller recorded, because starting an activity here only records the intent. Before any
 * WeChat package is installed, the WeChat button copies the link and leaves the card open. Once a
 * package with WeChat's name is installed, the second card's timeline button finishes it. The
 * share link is read back from the decoded QR code and compared each time.
 */
package com.jaldavan.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.aliyunlistplayer.AliyunListPlayerActivity;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share card opened by a share button shows the video its caller passed and shares it to WeChat, or copies its link. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the card through create, start and resume from an intent that was recorded, not
     * launched.
     */
    private ShareCardActivity open(Intent intent) {
        return Robolectric.buildActivity(ShareCardActivity.class, intent).setup().get();
    }

    private static String text(Activity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Reads back the text encoded in the QR view, so the link is checked by its content rather
     * than by image.
     */
    private static String qr(Activity card) throws Exception {
        return ScreenSupport.qrText(card.findViewById(R.id.share_card_qr));
    }

    @Test
    public void showsThePassedVideoAndSharesIt() throws Exception {
        ScreenSupport.signIn();
        // the share button of the short-video list's card
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList").withString("workId", "107").navigation(app);
        Activity list = Robolectric.buildActivity(AliyunListPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The share button appears only once the list has loaded its videos, so the test waits for
        // the view to exist.
        ScreenSupport.idleUntil(() -> list.findViewById(R.id.tv_video_share) != null);
        list.findViewById(R.id.tv_video_share).performClick();
        // The click only records the card's intent; building from it shows the extras the list
        // passed.
        ShareCardActivity card = open(shadowOf(app).getNextStartedActivity());
        // Title and author on the card must match what the list row shows.
        assertEquals(text(list, R.id.tv_title), text(card, R.id.share_card_title));
        assertEquals(text(list, R.id.tv_nickname), text(card, R.id.share_card_name));
        // The expected link carries the signed-in user's uid and name and the workId 107 passed to
        // the list.
        String link = "https://promo.example/extend/index_promote.html?uid=1&user_name=小明&workid=107";
        assertEquals(link, qr(card));
        card.findViewById(R.id.share_card_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("分享链接已复制", ShadowToast.getTextOfLatestToast());
        // Copying the link does not close the card.
        assertFalse(card.isFinishing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat count as installed for the
        // second card.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // the featured list's form (its callers are still left out of the build)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String cover = backend.server().baseUrl() + "/img/cover7.png";
        // Arguments follow start's parameter order; of them, only the work id 8, checked through
        // the QR text, and the title are asserted.
        ShareCardActivity.start(caller, "8", "", "作者乙", "合集里的视频", cover, "2", "3", 1, "featured");
        card = open(shadowOf(caller).getNextStartedActivity());
        assertEquals("合集里的视频", text(card, R.id.share_card_title));
        // Only the ending is checked, so the link's prefix may vary while the work id must be 8.
        assertTrue(qr(card).endsWith("&workid=8"));
        card.findViewById(R.id.share_card_timeline).performClick();
        // With WeChat installed, the timeline share finishes the card.
        assertTrue(card.isFinishing());
    }
}
