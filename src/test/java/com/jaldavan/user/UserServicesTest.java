/*
 * Robolectric tests that get ILoginService and IUserService from ARouter and check their effects
 * on the server from BackendRule. Each test resets state, builds an activity and subscribes to
 * LoginEvent. Effects are confirmed through get(), which sends its own HTTP requests carrying the
 * stored user token. call() turns the services' callback style into a blocking Boolean by polling
 * with UserTests.await. The tests read counts before changing them and undo their likes,
 * favourites and follows, so totals return to where they started.
 */
package com.jaldavan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.utils.UserUtils;
import com.jaldavan.testing.BackendRule;
import com.jaldavan.user.event.LoginEvent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user module's services as other modules call them through ARouter: one-key login (the SDK
 * stand-in's token exchanged at ylogin) and logout; likes, favourites and follows sent to the
 * backend stand-in, seen in its later answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServicesTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Typed Object; only LoginEvent instances are added, so the size counts login events.
     */
    private final List<Object> events = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        UserTests.reset();
        // Built before registration, so each test has a fresh activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering after every test keeps one test's instance from collecting another test's
        // events.
        EventBus.getDefault().unregister(this);
    }

    private JsonObject get(String path) throws Exception {
        // Opens a plain GET to the server, outside the app's own client. An error status makes
        // getInputStream throw, and a non-object body fails getAsJsonObject.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server().baseUrl() + path).openConnection();
        // The token comes from the preferences, so requests made before login or after logout
        // carry whatever value is stored then.
        c.setRequestProperty("User-Token", PreferencesManager.getInstance().getSso_tk());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * A one-element array lets the lambda store the answer, and null means not answered yet. If
     * await runs out first, null is returned, and unboxing it in assertTrue or assertFalse throws.
     */
    private Boolean call(java.util.function.Consumer<com.jaldavan.common.services.listener.UserActionResultListener> request)
            throws InterruptedException {
        Boolean[] result = new Boolean[1];
        request.accept(ok -> result[0] = ok);
        UserTests.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void oneKeyLoginStoresTheSimUserAndLogoutForgetsIt() throws Exception {
        UserTests.login();
        PreferencesManager prefs = PreferencesManager.getInstance();
        assertEquals("1", prefs.getUserId());
        assertEquals("13800000001", prefs.getUserMobile());
        assertEquals("小明", prefs.getUserName());
        // The one-key login must post exactly one LoginEvent.
        assertEquals(1, events.size());
        // A code of 1 shows that the server accepted the token stored by the login.
        assertEquals(1, get("/api/user/Profile/userInfo").get("code").getAsInt());

        ARouter.getInstance().navigation(ILoginService.class).logout();
        assertFalse(UserUtils.isUserLogin());
        // After logout the stored profile reads as an empty string, not a leftover JSON.
        assertEquals("", prefs.getUserInfo());
    }

    @Test
    public void likesFavouritesAndFollowsReachTheBackend() throws Exception {
        UserTests.login();
        IUserService service = ARouter.getInstance().navigation(IUserService.class);
        // The like count is read first, so the assertion below checks an increase of exactly one
        // rather than a fixed value.
        int support = get("/api/portal/videos/videodetail?id=101").getAsJsonObject("data").get("support").getAsInt();
        assertTrue(call(l -> service.onLikeRequest("101", true, l)));
        JsonObject video = get("/api/portal/videos/videodetail?id=101").getAsJsonObject("data");
        assertEquals(1, video.get("is_like").getAsInt());
        assertEquals(support + 1, video.get("support").getAsInt());
        assertTrue(call(l -> service.onLikeRequest("101", false, l)));
        assertEquals(0, get("/api/portal/videos/videodetail?id=101").getAsJsonObject("data").get("is_like").getAsInt());

        // The total before the three favourites is kept, so removing them must bring it back
        // exactly.
        int favourites = get("/api/user/favorites/getFavorites").getAsJsonObject("data").get("total").getAsInt();
        assertTrue(call(l -> service.onFavRequest("102", true, l)));
        assertTrue(call(l -> service.onCollectFavRequest("201", true, l)));
        assertTrue(call(l -> service.onAlbumFavRequest("401", true, l)));
        // Each kind of favourite is read from its own list, checked at index 0 by that list's id
        // field.
        assertEquals("102", get("/api/user/favorites/getFavorites").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("object_id").getAsString());
        assertEquals("201", get("/api/user/favorites/getFavorites?type=1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("collect_id").getAsString());
        assertEquals("401", get("/api/user/favorites/getFilmFavorites").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("vod_id").getAsString());
        assertTrue(call(l -> service.onFavRequest("102", false, l)));
        assertTrue(call(l -> service.onCollectFavRequest("201", false, l)));
        assertTrue(call(l -> service.onAlbumFavRequest("401", false, l)));
        assertEquals(favourites, get("/api/user/favorites/getFavorites").getAsJsonObject("data").get("total").getAsInt());

        // several users at once (the attention tab's "follow all")
        assertTrue(call(l -> service.onAttentionRequest("3,4", true, l)));
        // A single request with the ids "3,4" adds both, taking the total from the 2 restored
        // below to 4.
        assertEquals(4, get("/api/user/Profile/myfollowman?type=0").getAsJsonObject("data").get("total").getAsInt());
        assertTrue(call(l -> service.onAttentionRequest("3,4", false, l)));
        assertEquals(2, get("/api/user/Profile/myfollowman?type=0").getAsJsonObject("data").get("total").getAsInt());
        // the backend refuses: following oneself
        assertFalse(call(l -> service.onAttentionRequest("1", true, l)));
    }

    @Test
    public void aLoggedOutRequestFailsAndOpensTheLogin() throws Exception {
        // No login here, so the request meets a signed-out user.
        IUserService service = ARouter.getInstance().navigation(IUserService.class);
        assertFalse(call(l -> service.onLikeRequest("101", true, l)));
        // The failed request also starts the login flow, which completes as user 1.
        UserTests.await(UserUtils::isUserLogin);
        assertEquals("1", PreferencesManager.getInstance().getUserId());
    }
}
