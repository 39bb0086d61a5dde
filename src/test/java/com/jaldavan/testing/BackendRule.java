package com.jaldavan.testing;

import androidx.room.RoomDatabase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.room.RoomDataVideoManger;
import com.jaldavan.main.testing.ARouterReset;
import com.jaldavan.common.global.UrlConstant;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import server.StubServer;

/**
 * Points the app at the backend stand-in: one server per test sandbox, started on first use, set
 * as the base domains (the setting the app reads), EasyHttp's base URL, the addresses UrlConstant
 * derived from the domains, and the VOD endpoint the player stand-in resolves vids with. The play
 * history's Room database, held in a static, is closed so that each test opens its own, and the
 * router starts again on this test's application (it keeps the first one it was given), and the
 * event bus and the image loader start anew (an earlier test's screens stay registered on the old
 * bus; the loader keeps the application it was first given).
 */
public class BackendRule extends ExternalResource {
    private static StubServer server;

    public StubServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        Field database = RoomDataVideoManger.class.getDeclaredField("sDatabase");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((RoomDatabase) database.get(null)).close();
            database.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Glide.tearDown();
        ARouterReset.reset();
        ARouter.init(RuntimeEnvironment.getApplication());
        String url = server.baseUrl();
        PreferencesManager prefs = PreferencesManager.getInstance();
        String[] old = {prefs.getConfigBaseDomain(), prefs.getConfigBaseDoubleDomain(),
                UrlConstant.BASE_URL, UrlConstant.BASE_NEW_URL};
        prefs.setConfigBaseDomain(url);
        prefs.setConfigBaseDoubleDomain(url);
        EasyHttp.getInstance().setBaseUrl(url);
        System.setProperty("aliyun.vod.endpoint", url + "/api/user/aliyun_video/getAliPlayInfo");
        for (Field f : UrlConstant.class.getFields()) {
            if (f.getType() != String.class || Modifier.isFinal(f.getModifiers())) continue;
            String value = (String) f.get(null);
            for (String domain : old) {
                if (value != null && !domain.equals(url) && value.startsWith(domain)) {
                    f.set(null, url + value.substring(domain.length()));
                    break;
                }
            }
        }
    }
}
