/*
 * Player requests and preloads both cache through a key.download part file, where the key is the
 * URL's MD5. The writing set lets one task at a time append to that file. Once its length equals
 * the full size, finish renames it to the bare key and then deletes the oldest files beyond
 * maxCacheFilesCount.
 */
package com.danikula.videocache;

import android.content.Context;

import com.zhouyou.http.EasyHttp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the app's fork of AndroidVideoCache (served by no registry): a caching proxy for
 * videos on 127.0.0.1. getProxyUrl hands the player a local address for a video; the proxy serves
 * what the cache folder (cache/video-cache) holds and fetches the rest, keeping it as it goes.
 * preLoad fetches the first percent of a video ahead. The folder keeps at most
 * maxCacheFilesCount videos, oldest first out.
 */
public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("(?i)^range:\\s*bytes=(\\d+)-");
    private static final Pattern TOTAL = Pattern.compile("/(\\d+)$");

    private final File cacheDir;
    private final int maxCacheFilesCount;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Videos whose part file is being written (by one connection or preload at a time). */
    private final Set<String> writing = Collections.synchronizedSet(new HashSet<>());
    private volatile ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /** The local address that plays url through the cache (url itself if the proxy can not start). */
    public String getProxyUrl(String url) {
        try {
            start();
            // This always hands out the local address, even for a fully cached video, whereas the
            // public library's getProxyUrl returns a file URI for one; it also falls back to url
            // only when the socket can not open, not after a failed ping.
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            LogU.e("proxy not started: ", e);
            return url;
        }
    }

    /** Caches the first percent of the video at url (all of it when its length is unknown). */
    public void preLoad(String url, int percent) {
        executor.execute(() -> {
            String key = md5(url);
            if (new File(cacheDir, key).exists() || !writing.add(key)) {
                return;
            }
            try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    LogU.e("preLoad failed: " + response.code() + " " + url);
                    return;
                }
                long total = body.contentLength();
                long limit = total > 0 ? total * percent / 100 : Long.MAX_VALUE;
                cacheDir.mkdirs();
                File part = new File(cacheDir, key + ".download");
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; done < limit && (n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - done))) != -1; done += n) {
                        out.write(buffer, 0, n);
                    }
                }
                finish(key, total >= 0 ? total : done);
                LogU.d("preLoad done: " + url);
            } catch (IOException e) {
                LogU.e("preLoad failed: " + url + " ", e);
            } finally {
                writing.remove(key);
            }
        });
    }

    private synchronized void start() throws IOException {
        if (serverSocket != null) {
            return;
        }
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        executor.execute(() -> {
            while (true) {
                try {
                    Socket socket = serverSocket.accept();
                    executor.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Answers one player request "GET /<encoded url>" with an optional "Range: bytes=N-". */
    private void serve(Socket socket) {
        String key = null;
        boolean owner = false;
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            long offset = 0;
            for (String line; (line = reader.readLine()) != null && !line.isEmpty(); ) {
                Matcher range = RANGE.matcher(line);
                if (range.find()) {
                    offset = Long.parseLong(range.group(1));
                }
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            key = md5(url);
            File complete = new File(cacheDir, key);
            if (complete.exists()) {
                complete.setLastModified(System.currentTimeMillis());
                writeHead(out, offset, complete.length(), "application/octet-stream");
                copy(complete, offset, complete.length(), out);
                return;
            }
            File part = new File(cacheDir, key + ".download");
            owner = writing.add(key);
            long cached = owner && part.exists() ? part.length() : 0;
            // A second connection to a video that is already being written streams from the
            // network without caching, whereas the public library shares one download among all
            // clients of a URL.
            boolean useCache = owner && offset <= cached;
            long from = useCache ? cached : offset;
            Request.Builder request = new Request.Builder().url(url);
            if (from > 0) {
                request.header("Range", "bytes=" + from + "-");
            }
            try (Response response = EasyHttp.getOkHttpClient().newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    out.write(("HTTP/1.1 " + response.code() + " " + response.message() + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                long total;
                if (response.code() == 206) {
                    Matcher m = TOTAL.matcher(String.valueOf(response.header("Content-Range")));
                    total = m.find() ? Long.parseLong(m.group(1)) : -1;
                } else {
                    total = body.contentLength();
                    body.source().skip(from);
                }
                InputStream in = body.byteStream();
                String type = body.contentType() != null ? body.contentType().toString() : "application/octet-stream";
                writeHead(out, offset, total, type);
                if (useCache) {
                    cacheDir.mkdirs();
                    if (cached > offset) {
                        copy(part, offset, cached, out);
                    }
                }
                try (OutputStream file = useCache ? new FileOutputStream(part, true) : null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (file != null) {
                            file.write(buffer, 0, n);
                        }
                        out.write(buffer, 0, n);
                    }
                }
                if (useCache) {
                    finish(key, total >= 0 ? total : part.length());
                }
            }
        } catch (IOException | RuntimeException e) {
            LogU.e("proxy request failed: ", e);
        } finally {
            if (owner) {
                writing.remove(key);
            }
        }
    }

    private static void writeHead(OutputStream out, long offset, long total, String type) throws IOException {
        StringBuilder head = new StringBuilder(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Content-Type: ").append(type).append("\r\nAccept-Ranges: bytes\r\nConnection: close\r\n");
        if (total >= 0) {
            head.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static void copy(File file, long from, long to, OutputStream out) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            for (long left = to - from; left > 0; ) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    /** A part file that holds the whole video becomes the cached video. */
    private void finish(String key, long total) {
        File part = new File(cacheDir, key + ".download");
        if (part.length() != total) {
            return;
        }
        part.renameTo(new File(cacheDir, key));
        File[] files = cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files != null && files.length > maxCacheFilesCount) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
                files[i].delete();
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Cache names are the bare hex digest, whereas the public library's default names
            // append the URL's file extension.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * By default there is no count limit and never any size limit, whereas the public
         * library's builder caps the cache at 512 MB unless a count is set.
         */
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
