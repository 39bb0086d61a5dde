package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend (the server behind EasyHttp, see the inventory's "BACKEND API"),
 * which cannot be had. A small HTTP server on a free loopback port that answers every path the app
 * calls from an in-memory {@link Store} loaded from {@code seed.json}, in the envelope the app reads
 * ({@code code} 1 = OK, {@code msg}, {@code data}); paths under {@code /api/user/} that need a user
 * answer {@code code} {@value #LOGGED_OUT} ("用户未登录", the app's {@code ErrorCode.TOKEN_EXPIRED})
 * when the {@code User-Token} header is missing or unknown. It also serves generated media
 * ({@code /media/NAME.mp4}, {@code /media/NAME/index.m3u8} with {@code segN.ts}) and images
 * ({@code /img/NAME.png}); every such path in an answer is made absolute with the request's Host.
 *
 * <p>Start and stop: {@code StubServer server = StubServer.start();} ... {@code server.stop();}
 * ({@code server.baseUrl()} is {@code http://127.0.0.1:PORT}). Login: {@code /api/user/public/ylogin}
 * with any carrier {@code accesstoken} logs in the user whose mobile is the SIM's
 * ({@code sim_mobile} of the seed: user 1, "小明"), or the user whose mobile equals the token; it hands
 * out a token for the {@code User-Token} header.
 *
 * <p>How a test points the app at it: the app builds its requests from the base domain that
 * {@code PreferencesManager} keeps ({@code getConfigBaseDomain()} / {@code getConfigBaseDoubleDomain()},
 * the "settings" preferences keys {@code config_base_domain} / {@code config_double_base_domain});
 * the start sets EasyHttp's base URL and {@code UrlConstant.BASE_URL}/{@code BASE_NEW_URL} from
 * them. So a test starts the server, then calls
 * {@code PreferencesManager.getInstance().setConfigBaseDomain(server.baseUrl())} and
 * {@code setConfigBaseDoubleDomain(server.baseUrl())} before the application reads them (or sets
 * EasyHttp's base URL to {@code server.baseUrl()} when the application has already started). The
 * plain-http hosts that the code writes out in full (the ad layer's position switch and server-time
 * lookup) reach it by the JVM's http proxy setting, which {@link #start()} points at its port
 * (loopback stays direct); it answers them by their path, as it answers its own.
 */
public final class StubServer {
    /** The code the app treats as "token expired / not logged in". */
    public static final int LOGGED_OUT = 10001;

    private static volatile StubServer current;

    private final HttpServer http;
    private final Store store = new Store();
    private final Api api = new Api(store);
    private final byte[] mp4;
    private final byte[] ts;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        Random random = new Random(7);
        byte[] ftyp = box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1), random, 0);
        byte[] mdat = box("mdat", new byte[0], random, 4096);
        mp4 = Arrays.copyOf(ftyp, ftyp.length + mdat.length);
        System.arraycopy(mdat, 0, mp4, ftyp.length, mdat.length);
        ts = new byte[188 * 12];
        random.nextBytes(ts);
        for (int p = 0; p < ts.length; p += 188) {
            ts[p] = 0x47; // transport stream sync byte
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server with a fresh store on a free port of 127.0.0.1, the JVM's http proxy. */
    public static synchronized StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
            current = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The running server, or null: the drama-SDK stand-in reads its store through this. */
    public static StubServer current() {
        return current;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/") || path.startsWith("/img/")) {
                media(ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host);
            Api.Req req = new Api.Req(path, params, ex.getRequestHeaders().getFirst("User-Token"), base);
            JsonElement answer;
            synchronized (store) {
                answer = api.answer(req);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            } else if (answer.isJsonPrimitive()) {
                send(ex, 200, "text/html; charset=utf-8", answer.getAsString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", absolute(answer, base).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Makes every "/media/", "/img/" and "/extend/" path in an answer a URL of this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int n = 0; n < array.size(); n++) {
                array.set(n, absolute(array.get(n), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/") || s.startsWith("/img/") || s.startsWith("/extend/")) {
                return new JsonPrimitive(base + s);
            }
        }
        return e;
    }

    private void media(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".png")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
        } else if (path.endsWith(".m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int n = 0; n < 3; n++) {
                m3u8.append("#EXTINF:4.0,\nseg").append(n).append(".ts\n");
            }
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".ts")) {
            send(ex, 200, "video/mp2t", ts);
        } else {
            send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", mp4);
        }
    }

    /** Sends the whole body, or its tail for a "Range: bytes=N-" request (downloads resume so). */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (status == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Math.min(Integer.parseInt(range.substring(6, range.indexOf('-'))), body.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            status = 206;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body, from, body.length - from);
            }
        }
    }

    /** An MP4 box: 4-byte size, type, payload, then {@code filler} random bytes. */
    private static byte[] box(String type, byte[] payload, Random random, int filler) {
        byte[] fill = new byte[filler];
        random.nextBytes(fill);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 8 + payload.length + filler;
        out.writeBytes(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
        out.writeBytes(fill);
        return out.toByteArray();
    }

    /** A 16x9 PNG of one solid colour taken from the path, so that different images differ. */
    private static byte[] png(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        int w = 16, h = 9;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = y * (1 + w * 3) + 1 + x * 3;
                raw[p] = (byte) (rgb >> 16);
                raw[p + 1] = (byte) (rgb >> 8);
                raw[p + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = deflater.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", Arrays.copyOf(z, zl));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
