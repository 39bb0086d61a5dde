/*
 * Starts the ad layer in a fixed order: it caches the caller's config and oaid, reads the bundled
 * ad config, caches that too, and then initialises one SDK object for each platform the config
 * lists. The listener hears initFinish(false) only when the config cannot be read; otherwise it
 * hears initFinish(true), even if some platform codes were unknown and skipped. Everything runs on
 * the calling thread, and the listener is called synchronously from init.
 */
package com.norvonix.ads;

import android.content.Context;

import com.google.gson.Gson;
import com.norvonix.ads.api.sdk.GdtAdSdk;
import com.norvonix.ads.api.sdk.GroMoreAdSdk;
import com.norvonix.ads.api.sdk.KsAdSdk;
import com.norvonix.ads.base.SdkInterface;
import com.norvonix.ads.core.CacheManager;
import com.norvonix.ads.core.KpyConstant;
import com.norvonix.ads.model.ConfigModel;
import com.norvonix.ads.utils.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the ad layer: keeps the app's init config and oaid, loads the ad config (the platform
 * SDKs with their app ids and the ad positions, shipped as ad_config.json beside this class),
 * caches it as "ad_config" for the loaders and initialises each platform SDK it names.
 */
public class KpyInitSdk {

    public static void init(Context context, KpyInitConfig config, KpyAdLoader.AdSdkInitListener listener) {
        CacheManager cache = CacheManager.getInternal();
        // The init config and oaid are cached before the ad config is read, so they are present
        // even when init then reports failure.
        cache.put(KpyConstant.AD_INIT_CONFIG, config);
        cache.put("oaid", config.getOaid());
        ConfigModel configModel = readConfig();
        if (configModel == null) {
            LogUtils.e("KpyInitSdk", "no ad config");
            if (listener != null) listener.initFinish(false);
            return;
        }
        cache.put(KpyConstant.AD_CONFIG, configModel);
        if (configModel.getAdSdkConfig() != null) {
            for (ConfigModel.AdSdkConfig sdkConfig : configModel.getAdSdkConfig()) {
                // Unknown platform codes map to null and are skipped, and they do not turn the
                // result into failure.
                SdkInterface sdk = platformSdk(sdkConfig.getPlatform());
                if (sdk != null) {
                    sdk.init(context, sdkConfig.getAppID(), config);
                }
            }
        }
        if (listener != null) listener.initFinish(true);
    }

    private static SdkInterface platformSdk(int platform) {
        switch (platform) {
            case KpyConstant.PlatformType.gdt:
                return new GdtAdSdk();
            case KpyConstant.PlatformType.gromore:
                return new GroMoreAdSdk();
            case KpyConstant.PlatformType.ks:
                return new KsAdSdk();
            default:
                return null;
        }
    }

    private static ConfigModel readConfig() {
        // The name is resolved relative to this class's package, so the JSON must sit in the same
        // resource folder. try-with-resources closes the stream on every path.
        try (InputStream in = KpyInitSdk.class.getResourceAsStream("ad_config.json")) {
            if (in == null) return null;
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ConfigModel.class);
        } catch (Exception e) {
            // Any read or parse failure is logged and turned into null, which init reports as
            // initFinish(false).
            LogUtils.e2("KpyInitSdk", "ad config unreadable", e);
            return null;
        }
    }
}
