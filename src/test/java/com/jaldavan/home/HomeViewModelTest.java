/*
 * Runs HomeViewModel against a local HTTP server and records what an attached page receives for a
 * category answer, a failing answer, and a refresh made after the page is detached. The status
 * field decides whether each request succeeds, and the test flips it between calls. Setup points
 * EasyHttp's base URL at the server, so the view model's requests land there. The await helper
 * idles the paused Robolectric main looper while the request completes on another thread, because
 * callbacks posted to the main thread only run when it is idled.
 */
package com.jaldavan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CategoryBean;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.EasyHttp;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The model listener flow of the base layer, through the home tabs: HomeModel's answer (or
 * failure) reaches HomeViewModel and from it the attached page; a detached page hears nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeViewModelTest {
    private HttpServer server;
    /**
     * The server handler reads this on every request, so changing it affects the next request
     * only.
     */
    private int status = 200;

    /**
     * Records each callback as a short string in arrival order so that whole sequences can be
     * compared; showFailure drops its message, so only "failure" is recorded.
     */
    static class Page implements IHomeView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoadedCategoryList(List<CategoryBean.SubCategoryBean> categories) {
            StringBuilder names = new StringBuilder();
            for (CategoryBean.SubCategoryBean category : categories) {
                // Each category becomes name/id plus a space, and the trailing space is trimmed
                // afterwards, so the two served categories give "categories 精选/1 短剧/32".
                names.append(category.getName()).append('/').append(category.getId()).append(' ');
            }
            calls.add("categories " + names.toString().trim());
        }

        @Override
        public void showContent() {
            calls.add("content");
        }

        @Override
        public void showLoading() {
            calls.add("loading");
        }

        @Override
        public void showEmpty() {
            calls.add("empty");
        }

        @Override
        public void showFailure(String message) {
            calls.add("failure");
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; setup reads it back when it sets the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/portal/categories/subCategories", exchange -> {
            byte[] body = ("{\"code\":1,\"msg\":\"ok\",\"data\":{\"categories\":[{\"id\":\"1\",\"name\":\"精选\",\"alias\":\"0\"},"
                    + "{\"id\":\"32\",\"name\":\"短剧\",\"alias\":\"3\"}]}}").getBytes(StandardCharsets.UTF_8);
            // The same body is sent whatever the status, so the only difference between the
            // success case and the failure case is the HTTP status.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This runs after start so that the bound port is known.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times, about 10 ms apart, until the page has at least count calls. On
     * timeout it returns silently and leaves the following assertion to fail.
     */
    private static void await(Page page, int count) throws InterruptedException {
        for (int i = 0; i < 500 && page.calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answersAndFailuresReachTheAttachedPageOnly() throws Exception {
        HomeViewModel viewModel = new HomeViewModel();
        Page page = new Page();
        viewModel.attachUi(page);
        viewModel.initModel();
        await(page, 1);
        // Attaching and initialising must produce exactly one call, the category list, with no
        // loading or content calls recorded.
        assertEquals(List.of("categories 精选/1 短剧/32"), page.calls);

        status = 500;
        viewModel.tryToRefresh();
        await(page, 2);
        assertEquals("failure", page.calls.get(1));

        // After detaching, the refresh still runs. The real-time sleep and a final idle give any
        // late callback the chance to arrive before checking that the count is still two.
        viewModel.detachUi();
        status = 200;
        viewModel.tryToRefresh();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.calls.size());
    }
}
