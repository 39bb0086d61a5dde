/*
 * Starts a loopback HttpServer on a free port, points EasyHttp's base URL at it and adds two
 * common headers. The tests then check what GET and POST requests actually send, that callbacks
 * run on the main looper's thread, how a 500 is reported, and that a disposed request calls
 * nothing. The echo handler writes back the method, raw query, chosen headers and body, so one
 * string shows the whole request. Tear-down resets the EasyHttp state set here, because that state
 * outlives each test.
 */
package com.zhouyou.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

/** Every screen's data comes through EasyHttp: request building and delivery against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {
    private HttpServer server;
    /**
     * The /api/slow handler waits on this latch; counting it down lets that handler reply.
     * tearDown also counts it down so the handler thread does not stay blocked for up to 5 s.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /** What the callback got, and on which thread. */
    private static class Result extends SimpleCallBack<String> {
        String body;
        ApiException error;
        Thread thread;

        @Override
        public void onError(ApiException e) {
            error = e;
            thread = Thread.currentThread();
        }

        @Override
        public void onSuccess(String s) {
            body = s;
            thread = Thread.currentThread();
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, which getAddress().getPort() reads back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            String answer = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                    + " token=" + exchange.getRequestHeaders().getFirst("User-Token")
                    + " device=" + exchange.getRequestHeaders().getFirst("XX-Device-Type")
                    + " version=" + exchange.getRequestHeaders().getFirst("version")
                    + " agent=" + exchange.getRequestHeaders().getFirst("User-Agent")
                    + " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " body=" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, answer);
        });
        server.createContext("/api/broken", exchange -> reply(exchange, 500, "{}"));
        server.createContext("/api/slow", exchange -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            reply(exchange, 200, "late");
        });
        server.start();
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        HttpHeaders common = new HttpHeaders();
        common.put("XX-Device-Type", "android");
        common.put("version", "1.2");
        EasyHttp.getInstance().addCommonHeaders(common);
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
        EasyHttp.getCommonHeaders().headersMap.clear();
        HttpHeaders.setUserAgent(null);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running main-looper tasks each round because
     * the callbacks are posted there. It returns early once either callback has set thread; if
     * neither ever does, the asserts that follow fail.
     */
    private static void await(Result result) throws InterruptedException {
        for (int i = 0; i < 500 && result.thread == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getAndPostReachTheServerAndAnswerOnTheMainThread() throws Exception {
        HttpParams params = new HttpParams();
        params.put("id", "7");
        // The empty value is absent from the query the server receives (id=7&word=a+b).
        params.put("empty", "");
        HttpHeaders.setUserAgent("Dalvik/2.1.0");
        Result get = new Result();
        // removeHeader drops the common version header for this request only; the POST below sends
        // version=1.2 again.
        EasyHttp.get("/api/echo").headers("User-Token", "tk1").removeHeader("version")
                .params(params).params("word", "a b").execute(get);
        await(get);
        assertSame(Looper.getMainLooper().getThread(), get.thread);
        // Spaces in the query arrive as + (word=a+b), and the GET sends no Content-Type and no
        // body.
        assertEquals("GET id=7&word=a+b token=tk1 device=android version=null agent=Dalvik/2.1.0 type=null body=",
                get.body);

        Result post = new Result();
        // An absolute URL with a leading space still reaches the echo handler.
        EasyHttp.post(" http://127.0.0.1:" + server.getAddress().getPort() + "/api/echo")
                .params("name", "x y").execute(post);
        await(post);
        // Spaces in the form body arrive as %20, unlike the + in the GET query, and the User-Token
        // from the GET is not carried over.
        assertEquals("POST null token=null device=android version=1.2 agent=Dalvik/2.1.0"
                + " type=application/x-www-form-urlencoded body=name=x%20y", post.body);
    }

    @Test
    public void failuresComeAsApiExceptionAndCancelledRequestsStaySilent() throws Exception {
        Result broken = new Result();
        EasyHttp.get("/api/broken").execute(broken);
        await(broken);
        assertSame(Looper.getMainLooper().getThread(), broken.thread);
        assertNull(broken.body);
        // The message text includes the status code, 500 here.
        assertTrue(broken.error.getMessage(), broken.error.getMessage().contains("500"));

        Result cancelled = new Result();
        Disposable disposable = EasyHttp.get("/api/slow").execute(cancelled);
        // Disposed before the slow handler replies, which it does only after release is counted
        // down below.
        EasyHttp.cancelSubscription(disposable);
        release.countDown();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(disposable.isDisposed());
        // Neither onSuccess nor onError ran, since either one would have set thread.
        assertNull(cancelled.thread);
    }
}
