package com.jaldavan.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.main.bean.ConfigInfoBean;
import com.norvonix.ads.core.CacheManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests of this area share: waiting on the main looper, sign-in, the app config. */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    /** Runs the main looper until the condition holds (answers of the backend arrive there). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The text of the QR code an image view shows. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Taps the button or row of the latest dialog that shows the text. */
    public static void tap(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user agreed to the privacy terms at the app's start (one-key login asks for it). */
    public static void agreePrivacy() {
        PreferencesManager.putConfigUserprivacyAgree(RuntimeEnvironment.getApplication(), true);
    }

    /** Signs the SIM's user (user 1) in through the app's one-key login. */
    public static void signIn() throws InterruptedException {
        agreePrivacy();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ILoginService.class).oneKeyLogin(activity);
        idleUntil(UserUtils::isUserLogin);
    }

    /** Signs out through the app's login service (the sandbox may keep an earlier test's user). */
    public static void signOut() {
        ARouter.getInstance().navigation(ILoginService.class).logout();
    }

    /** The answer of a request to the backend stand-in. */
    public static JsonObject call(BaseRequest<?> request) throws InterruptedException {
        String[] json = new String[1];
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                fail(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                json[0] = s;
            }
        });
        idleUntil(() -> json[0] != null);
        return JsonParser.parseString(json[0]).getAsJsonObject();
    }

    /** Loads the app config as the start does. */
    public static void loadConfig() throws InterruptedException {
        String json = call(EasyHttp.get("/api/portal/config/appConfig")).toString();
        GsonUtils.fromLocalJson(json, ConfigInfoBean.class).parseDataJson();
    }

    /** Sets one key of a key/value section of the served config. */
    public static void setConfig(JsonObject config, String section, String key, String value) {
        for (JsonElement e : (JsonArray) config.get(section)) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                e.getAsJsonObject().addProperty("value", value);
                return;
            }
        }
        throw new IllegalArgumentException(key);
    }

    /**
     * A rule that takes the ad layer's cached config away for a test and puts it back after it. The
     * config stays cached once a test loaded it; without it a list's draw ad fails at once, as
     * before the app has its ad config, and the lists hold their videos only.
     */
    public static ExternalResource withoutAdConfig() {
        return new ExternalResource() {
            private Object adConfig;

            @Override
            protected void before() {
                adConfig = CacheManager.getInternal().get("ad_config", null);
                CacheManager.getInternal().remove("ad_config");
            }

            @Override
            protected void after() {
                if (adConfig != null) {
                    CacheManager.getInternal().put("ad_config", adConfig);
                }
            }
        };
    }
}
