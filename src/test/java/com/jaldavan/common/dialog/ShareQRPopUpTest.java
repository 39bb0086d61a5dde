/*
 * Checks ShareQRPopUp against the served backend. After ScreenSupport.signIn, the popup shows the
 * user's name and a QR code whose text, decoded by qrText with ZXing, is the invite link carrying
 * uid and user_name. Saving runs through the share, save to album and, when only all-files access
 * is granted, a confirm step. The test then waits for the saved toast and looks for a non-empty
 * IMG_ JPEG in Pictures. With the media read permissions granted, the save runs without the
 * confirm. The last test stores a name holding spaces and an ampersand and checks that parsing the
 * link gives it back whole, which requires the name to be encoded in the query.
 */
package com.jaldavan.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.R;
import com.jaldavan.common.ScreenSupport;
import com.jaldavan.testing.BackendRule;
import com.lxj.xpopup.XPopup;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The invite QR popup: the signed-in user's invite link as a QR code, saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class ShareQRPopUpTest {
    /**
     * Serves the sign-in and the user data that the popup's name and link come from.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheInviteCodeAndSavesIt() throws Exception {
        ScreenSupport.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new ShareQRPopUp(activity)).show();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("来自：小明的邀请", ((TextView) popup.findViewById(R.id.shareqr_username)).getText().toString());
        // The link's uid=1 and user_name are those of the user that signIn logged in.
        assertEquals("https://promo.example/extend/index_promote.html?uid=1&user_name=小明",
                ScreenSupport.qrText(popup.findViewById(R.id.shareqr_qrimg)));

        // the user grants "all files access" on its settings page (the host has no storage volume yet)
        ShadowEnvironment.addExternalDir("sdcard");
        // Only all-files access is granted here, so the save path asks for the confirm tap that
        // follows.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ScreenSupport.tap("分享");
        ScreenSupport.tap("保存到相册");
        ScreenSupport.tap("确定");
        ScreenSupport.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Pictures lies under the external dir added above; listFiles returns the files the save
        // wrote there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
        // (the media store may be writing its own copy beside it)
        assertTrue(java.util.Arrays.stream(saved).anyMatch(f -> f.getName().startsWith("IMG_") && f.getName().endsWith(".jpg") && f.length() > 0));
    }

    @Test
    public void savesAtOnceWhenStorageIsAlreadyGranted() throws Exception {
        ScreenSupport.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new ShareQRPopUp(activity)).show();
        ShadowEnvironment.addExternalDir("sdcard");
        // The media read permissions are granted instead of all-files access, which takes the save
        // path that needs no confirm dialog.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ScreenSupport.tap("分享");
        ScreenSupport.tap("保存到相册"); // no confirm: the listener runs at once
        ScreenSupport.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theInviteLinkKeepsANameWithSpacesAndAmpersands() throws Exception {
        ScreenSupport.signOut(); // (the next sign-in then stores its own name again)
        PreferencesManager.getInstance().setUserName("小明 & 小红"); // the nickname as the login stores it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new ShareQRPopUp(activity)).show();
        String link = ScreenSupport.qrText(ShadowDialog.getLatestDialog().findViewById(R.id.shareqr_qrimg));
        // getQueryParameter decodes the value; an unencoded ampersand would end the parameter
        // early and cut the name short.
        assertEquals("小明 & 小红", Uri.parse(link).getQueryParameter("user_name"));
    }
}
