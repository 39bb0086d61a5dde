package standin;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.LongConsumer;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Not an SDK: the media helper shared by the stand-ins in stubs/ (Aliyun player, loader and
 * downloader, JeffMony VideoDownloader, the DLNA and Lebo renderers). It opens a media URL over
 * HTTP (OkHttp) or a local path, reads its length and picture size from the header (the MP4
 * 'mvhd'/'tkhd' boxes, or the #EXTINF lines of an HLS playlist), and downloads a file (resuming a
 * partial one by Range) or a playlist by its segments beside a local copy of the playlist.
 */
public final class MediaHttp {
    /** The length given to media whose header tells none. */
    public static final long DEFAULT_DURATION_MS = 60_000;
    private static final int HEAD_BYTES = 4 << 20;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService IO = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "media-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private MediaHttp() {
    }

    /** What the header told; a duration of -1 means none. */
    public static final class Media {
        public long durationMs = -1;
        public int width;
        public int height;

        public long durationOr(long fallback) {
            return durationMs >= 0 ? durationMs : fallback > 0 ? fallback : DEFAULT_DURATION_MS;
        }
    }

    public interface Progress {
        /** Bytes written so far of total (-1 when unknown); for a playlist, segments done of all. */
        void onProgress(long bytes, long total, int partsDone, int parts);
    }

    public static void background(Runnable task) {
        IO.execute(task);
    }

    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static OkHttpClient client(long connectMs, long readMs) {
        return CLIENT.newBuilder().connectTimeout(connectMs, TimeUnit.MILLISECONDS)
                .readTimeout(readMs, TimeUnit.MILLISECONDS).build();
    }

    /** Opens the media and reads its header; IOException when it cannot be reached. */
    public static Media probe(String url, OkHttpClient client) throws IOException {
        byte[] head;
        InputStream in = null;
        Response response = null;
        try {
            if (isLocal(url)) {
                in = new FileInputStream(localFile(url));
            } else {
                response = call(client, url, 0);
                in = response.body().byteStream();
            }
            head = readUpTo(in, HEAD_BYTES);
        } finally {
            if (in != null) in.close();
            if (response != null) response.close();
        }
        Media media = new Media();
        String text = new String(head, StandardCharsets.UTF_8);
        if (text.startsWith("#EXTM3U")) {
            String variant = variant(text);
            if (variant != null) return probe(resolve(url, variant), client);
            double seconds = 0;
            for (String line : text.split("\\r?\\n")) {
                if (!line.startsWith("#EXTINF:")) continue;
                try {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                } catch (NumberFormatException ignored) {
                    // a malformed #EXTINF adds nothing
                }
            }
            media.durationMs = Math.round(seconds * 1000);
        } else {
            scan(head, 0, head.length, media);
        }
        return media;
    }

    /**
     * Downloads url into dir and returns the local path (the file, or the local playlist beside its
     * segments), or null when stopped; a later call resumes where the files end.
     */
    public static String download(String url, File dir, OkHttpClient client, Progress progress,
                                  BooleanSupplier stopped) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, "video" + extension(url));
        long have = file.length();
        try (Response response = call(client, url, have)) {
            MediaType type = response.body().contentType();
            if (url.split("[?#]")[0].endsWith(".m3u8") || type != null && type.toString().contains("mpegurl")) {
                return playlist(url, response.body().string(), dir, client, progress, stopped);
            }
            boolean append = response.code() == 206;
            long length = response.body().contentLength();
            long total = length < 0 ? -1 : (append ? have : 0) + length;
            boolean done = copy(response.body().byteStream(), file, append, stopped,
                    bytes -> progress.onProgress(bytes, total, 0, 1));
            return done ? file.getPath() : null;
        }
    }

    private static String playlist(String url, String text, File dir, OkHttpClient client, Progress progress,
                                   BooleanSupplier stopped) throws IOException {
        String variant = variant(text);
        if (variant != null) {
            String next = resolve(url, variant);
            try (Response response = call(client, next, 0)) {
                return playlist(next, response.body().string(), dir, client, progress, stopped);
            }
        }
        List<String> segments = new ArrayList<>();
        StringBuilder local = new StringBuilder();
        for (String line : text.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                local.append(segments.size()).append(".ts\n");
                segments.add(resolve(url, trimmed));
            } else {
                local.append(line).append('\n');
            }
        }
        File index = new File(dir, "index.m3u8");
        Files.write(index.toPath(), local.toString().getBytes(StandardCharsets.UTF_8));
        long bytes = 0;
        for (int i = 0; i < segments.size(); i++) {
            if (stopped.getAsBoolean()) return null;
            File part = new File(dir, i + ".ts");
            if (!part.exists()) {
                File partial = new File(dir, i + ".part");
                try (Response response = call(client, segments.get(i), 0)) {
                    if (!copy(response.body().byteStream(), partial, false, stopped, null)) return null;
                }
                if (!partial.renameTo(part)) throw new IOException("cannot write " + part);
            }
            bytes += part.length();
            progress.onProgress(bytes, -1, i + 1, segments.size());
        }
        return index.getPath();
    }

    private static boolean copy(InputStream in, File file, boolean append, BooleanSupplier stopped,
                                LongConsumer written) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = append ? file.length() : 0;
        long last = System.nanoTime();
        try (OutputStream out = new FileOutputStream(file, append)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (stopped.getAsBoolean()) return false;
                out.write(buffer, 0, n);
                done += n;
                if (written != null && System.nanoTime() - last > 200_000_000L) {
                    written.accept(done);
                    last = System.nanoTime();
                }
            }
        }
        if (written != null) written.accept(done);
        return true;
    }

    private static Response call(OkHttpClient client, String url, long from) throws IOException {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            throw new IOException("not a URL: " + url, e);
        }
        if (from > 0) request.header("Range", "bytes=" + from + "-");
        Response response = client.newCall(request.build()).execute();
        if (from > 0 && response.code() == 416) {
            response.close();
            return call(client, url, 0);
        }
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    private static byte[] readUpTo(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        for (int n; out.size() < limit && (n = in.read(buffer, 0, Math.min(buffer.length, limit - out.size()))) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Walks the MP4 boxes: 'mvhd' gives the length, the first 'tkhd' with a width the picture size. */
    private static void scan(byte[] b, int from, int to, Media media) {
        for (int p = from; p + 8 <= to; ) {
            long size = u32(b, p);
            int header = 8;
            if (size == 1 && p + 16 <= to) {
                size = u32(b, p + 8) << 32 | u32(b, p + 12);
                header = 16;
            } else if (size == 0) {
                size = to - p;
            }
            if (size < header) return;
            int end = (int) Math.min(to, p + size);
            int c = p + header;
            String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
            if (type.equals("moov") || type.equals("trak")) {
                scan(b, c, end, media);
            } else if (type.equals("mvhd") && c + 32 <= end) {
                boolean wide = b[c] == 1;
                long scale = u32(b, c + (wide ? 20 : 12));
                long duration = wide ? u32(b, c + 24) << 32 | u32(b, c + 28) : u32(b, c + 16);
                if (scale > 0) media.durationMs = duration * 1000 / scale;
            } else if (type.equals("tkhd") && media.width == 0) {
                int o = c + (b[c] == 1 ? 88 : 76);
                if (o + 8 <= end) {
                    media.width = (int) (u32(b, o) >>> 16);
                    media.height = (int) (u32(b, o + 4) >>> 16);
                }
            }
            p += (int) Math.min(size, to - p);
        }
    }

    private static long u32(byte[] b, int p) {
        return (b[p] & 0xffL) << 24 | (b[p + 1] & 0xffL) << 16 | (b[p + 2] & 0xffL) << 8 | (b[p + 3] & 0xffL);
    }

    private static String variant(String playlist) {
        boolean next = false;
        for (String line : playlist.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) next = true;
            else if (next && !line.isEmpty() && !line.startsWith("#")) return line;
        }
        return null;
    }

    private static String resolve(String base, String ref) {
        if (ref.contains("://")) return ref;
        if (isLocal(base)) return ref.startsWith("/") ? ref : new File(localFile(base).getParentFile(), ref).getPath();
        HttpUrl url = HttpUrl.get(base).resolve(ref);
        return url == null ? ref : url.toString();
    }

    private static String extension(String url) {
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : ".mp4";
    }

    private static boolean isLocal(String url) {
        return url.startsWith("/") || url.startsWith("file:");
    }

    private static File localFile(String url) {
        return url.startsWith("file:") ? new File(URI.create(url)) : new File(url);
    }
}
