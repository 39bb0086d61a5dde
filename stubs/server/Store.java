package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in's in-memory store: loaded from seed.json (beside this class on the class
 * path) at every server start, changed by the requests that like, favourite, follow, comment, play,
 * edit, delete or bind. Media and image paths stay relative ("/media/..", "/img/..") here; the
 * server turns them into absolute URLs of its own address when it answers.
 */
public final class Store {
    final JsonObject seed;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> collections = new LinkedHashMap<>();
    final Map<Integer, JsonObject> albums = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> history = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Set<String> commentLikes = new HashSet<>();
    final Set<String> follows = new HashSet<>();
    final Set<String> uninterested = new HashSet<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> feedCursors = new HashMap<>();
    int nextId = 1000;

    Store() {
        Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
        seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("avatar", "/img/avatar" + i(u, "id") + ".png");
            users.put(i(u, "id"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follows.add(e.getAsJsonArray().get(0).getAsInt() + ":" + e.getAsJsonArray().get(1).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            videos.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        // Each collection's episodes are videos with ids collection * 100 + episode.
        for (JsonElement e : seed.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            collections.put(i(c, "id"), c);
            for (int n = 1; n <= i(c, "episodes"); n++) {
                JsonObject v = new JsonObject();
                v.addProperty("id", i(c, "id") * 100 + n);
                v.addProperty("title", s(c, "title") + " 第" + n + "集");
                v.addProperty("collect_id", i(c, "id"));
                v.addProperty("episode", n);
                for (String key : new String[]{"user_id", "cate_id", "orientation"}) {
                    v.add(key, c.get(key));
                }
                v.addProperty("time_long", 60 + n);
                v.addProperty("playCount", 1000 * (20 - n));
                v.addProperty("support", 50 * (12 - n % 10));
                v.addProperty("favorite", 10 * n);
                v.addProperty("comment", 0);
                v.addProperty("intro", s(c, "intro"));
                v.addProperty("create_time", 1716000000 + i(c, "id") * 1000 + n);
                v.addProperty("subject_ids", "5");
                videos.put(i(v, "id"), v);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("albums")) {
            albums.put(i(e.getAsJsonObject(), "vod_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("status", 0);
            notices.add(n);
        }
    }

    /** The app config that {@code ConfigInfoBean} parses; a test may change it before it is asked for. */
    public synchronized JsonObject config() {
        return seed.getAsJsonObject("config");
    }

    /** The last verification code sent to a phone (what the SMS would carry), or null. */
    public synchronized String verificationCode(String phone) {
        return codes.get(phone);
    }

    /** Dramas of the drama-SDK stand-in that match the filter, in seed order. */
    public synchronized List<JsonObject> dramas(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("dramas")) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- small JSON helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || s(o, key).isEmpty() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, i(o, key) + delta);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- views of the store, as the app's beans read them ----

    boolean isFollowing(int uid, int other) {
        return follows.contains(uid + ":" + other);
    }

    int count(Set<String> set, String suffix) {
        int n = 0;
        for (String key : set) {
            n += key.endsWith(suffix) ? 1 : 0;
        }
        return n;
    }

    JsonObject user(int id, int viewer) {
        JsonObject u = users.get(id);
        if (u == null) {
            return null;
        }
        JsonObject o = u.deepCopy();
        int fans = count(follows, ":" + id);
        int following = 0;
        for (String key : follows) {
            following += key.startsWith(id + ":") ? 1 : 0;
        }
        int works = 0;
        for (JsonObject v : videos.values()) {
            works += i(v, "user_id") == id && published(v) ? 1 : 0;
        }
        o.addProperty("user_id", id);
        o.addProperty("user_login", "user" + id);
        o.addProperty("fan_count", fans);
        o.addProperty("fanscount", fans);
        o.addProperty("byfollows", fans);
        o.addProperty("follows", following);
        o.addProperty("videocount", works);
        o.addProperty("is_follow", isFollowing(viewer, id) ? 1 : 0);
        return o;
    }

    static boolean published(JsonObject v) {
        return !v.has("status") || i(v, "status") == 1;
    }

    /** A video as HomeVideoListBean.DataBean.HomeCardBean (and the other video beans) read it. */
    JsonObject card(JsonObject v, int viewer) {
        int id = i(v, "id");
        JsonObject o = v.deepCopy();
        o.addProperty("video_id", "vid" + id);
        o.addProperty("src", "/media/vid" + id + ".mp4");
        o.addProperty("src_bak", "/media/vid" + id + "/index.m3u8");
        o.addProperty("fm", "/img/v" + id + ".png");
        o.addProperty("fm_bak", "/img/v" + id + "b.png");
        o.addProperty("fm_h", "/img/v" + id + "h.png");
        o.addProperty("ratio", i(v, "orientation") == 2 ? 1.7778 : 0.5625);
        o.addProperty("source_type", 1);
        o.addProperty("resource_type", 1);
        o.addProperty("type", i(v, "cate_id"));
        o.addProperty("publish_time", i(v, "create_time"));
        o.addProperty("status", v.has("status") ? i(v, "status") : 1);
        o.addProperty("trace_id", "t" + id);
        o.addProperty("trace_info", "{\"video\":" + id + "}");
        o.addProperty("relate_collect_id", i(v, "collect_id"));
        o.addProperty("is_like", likes.contains(viewer + ":" + id) ? 1 : 0);
        o.addProperty("is_favorite", favorite(viewer, 0, id) != null ? 1 : 0);
        o.addProperty("is_follow", isFollowing(viewer, i(v, "user_id")) ? 1 : 0);
        o.add("userinfo", user(i(v, "user_id"), viewer));
        JsonObject c = collections.get(i(v, "collect_id"));
        if (c != null) {
            JsonObject info = new JsonObject();
            info.addProperty("collectId", i(c, "id"));
            info.addProperty("collectName", s(c, "title"));
            info.addProperty("episode", i(v, "episode"));
            o.add("collectInfo", info);
        }
        return o;
    }

    List<JsonObject> episodes(int collectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (i(v, "collect_id") == collectId) {
                list.add(v);
            }
        }
        return list;
    }

    /** A collection as collect_info / SearchCollectBean / PlayletBean read it. */
    JsonObject collection(JsonObject c, int viewer) {
        JsonObject o = c.deepCopy();
        List<JsonObject> eps = episodes(i(c, "id"));
        int plays = i(c, "playCount");
        for (JsonObject v : eps) {
            plays += i(v, "playCount");
        }
        o.addProperty("fm", "/img/c" + i(c, "id") + ".png");
        o.addProperty("albumid", s(c, "id"));
        o.addProperty("videoCount", eps.size());
        o.addProperty("updated_episodes", eps.size());
        o.addProperty("playCount", plays);
        o.addProperty("play_num", plays);
        o.addProperty("source", "app");
        o.addProperty("is_favorite", favorite(viewer, 1, i(c, "id")) != null ? 1 : 0);
        o.add("userinfo", user(i(c, "user_id"), viewer));
        JsonObject last = null;
        for (JsonObject h : history) {
            if (i(h, "user_id") == viewer && i(h, "collect_id") == i(c, "id")) {
                last = h;
            }
        }
        o.addProperty("last_play_videoid", last == null ? 0 : i(last, "video_id"));
        return o;
    }

    /** An album as AlbumDetailDataBean reads it, with one m3u8 source per episode; a copyright album keeps its jump page. */
    JsonObject album(JsonObject a, int viewer) {
        int id = i(a, "vod_id");
        JsonObject o = a.deepCopy();
        o.remove("hits");
        o.addProperty("vod_pic", "/img/a" + id + ".png");
        o.addProperty("vod_pic_slide", "/img/a" + id + "s.png");
        o.addProperty("vod_content", s(a, "vod_blurb"));
        if (!o.has("vod_copyright")) {
            o.addProperty("vod_copyright", 0);
            o.addProperty("vod_jumpurl", "");
        }
        o.addProperty("type", i(a, "type_id"));
        o.addProperty("isDrama", i(a, "episodes") > 1);
        o.addProperty("trace_id", "a" + id);
        o.addProperty("trace_info", "{\"album\":" + id + "}");
        o.addProperty("scene_id", "film");
        o.addProperty("is_favorite", favorite(viewer, 2, id) != null ? 1 : 0);
        JsonArray eps = new JsonArray();
        for (int n = 1; n <= i(a, "episodes"); n++) {
            String url = "/media/e" + id + "_" + n + "/index.m3u8";
            JsonObject ep = new JsonObject();
            ep.addProperty("id", id + "_" + n);
            ep.addProperty("title", i(a, "episodes") > 1 ? "第" + n + "集" : "正片");
            ep.addProperty("episode", n);
            ep.addProperty("source", "m3u8");
            ep.addProperty("playurl", url);
            ep.addProperty("download", 1);
            ep.addProperty("needjump", 0);
            ep.addProperty("collection_id", String.valueOf(id));
            ep.addProperty("imgv", "/img/a" + id + "_" + n + ".png");
            ep.addProperty("jump_url", "");
            JsonObject src = new JsonObject();
            src.addProperty("title", ep.get("title").getAsString());
            src.addProperty("playfrom", "m3u8");
            src.addProperty("playurl", url);
            JsonArray srcs = new JsonArray();
            srcs.add(src);
            ep.add("playurls", srcs);
            eps.add(ep);
        }
        o.add("vod_play_arr", eps);
        o.addProperty("vod_play_url", eps.size() > 0 ? eps.get(0).getAsJsonObject().get("playurl").getAsString() : "");
        return o;
    }

    JsonObject favorite(int uid, int type, int objectId) {
        for (JsonObject f : favorites) {
            if (i(f, "user_id") == uid && i(f, "type") == type && i(f, "object_id") == objectId) {
                return f;
            }
        }
        return null;
    }

    /** Comments of a video (album 0) or of an album episode, newest first, replies nested. */
    JsonArray comments(int videoId, int albumId, int episode, int viewer) {
        List<JsonObject> top = new ArrayList<>();
        Map<Integer, JsonArray> replies = new HashMap<>();
        for (JsonObject c : comments) {
            boolean mine = albumId > 0 ? i(c, "album_id") == albumId && i(c, "episode") == episode
                    : i(c, "video_id") == videoId && i(c, "album_id") == 0;
            if (!mine) {
                continue;
            }
            if (i(c, "reply_id") == 0) {
                top.add(0, c);
            } else {
                replies.computeIfAbsent(i(c, "reply_id"), k -> new JsonArray()).add(comment(c, viewer));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : top) {
            JsonObject o = comment(c, viewer);
            JsonArray sub = replies.getOrDefault(i(c, "id"), new JsonArray());
            o.add("list", sub);
            o.addProperty("totalCount", sub.size());
            list.add(o);
        }
        return list;
    }

    JsonObject comment(JsonObject c, int viewer) {
        JsonObject author = users.get(i(c, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("user_id", i(c, "user_id"));
        o.addProperty("userName", s(author, "user_nickname"));
        o.addProperty("headImg", s(author, "avatar"));
        o.addProperty("content", s(c, "content"));
        o.addProperty("createTime", i(c, "create_time") * 1000L);
        o.addProperty("create_time", i(c, "create_time"));
        o.addProperty("likeCount", i(c, "likes"));
        o.addProperty("isLike", commentLikes.contains(viewer + ":" + i(c, "id")) ? 1 : 0);
        JsonObject replied = null;
        for (JsonObject r : comments) {
            replied = i(r, "id") == i(c, "reply_id") ? r : replied;
        }
        o.addProperty("isReply", replied == null ? 0 : 1);
        o.addProperty("replyUsername", replied == null ? "" : s(users.get(i(replied, "user_id")), "user_nickname"));
        return o;
    }

    /** A notice as NoticeManagerCardBean / NoticeFavCommentCardBean read it. */
    JsonObject notice(JsonObject n, int viewer) {
        JsonObject o = n.deepCopy();
        JsonObject from = users.get(i(n, "from_id"));
        if (from != null) {
            o.addProperty("from_user_nickname", s(from, "user_nickname"));
            o.addProperty("from_avatar", s(from, "avatar"));
            o.addProperty("is_qy", i(from, "is_qy"));
            o.addProperty("is_sm", i(from, "is_sm"));
            o.addProperty("fans_flag", isFollowing(viewer, i(from, "id")) ? 1 : 0);
        }
        if (!o.has("post_title")) {
            o.addProperty("post_title", s(n, "content"));
        }
        o.addProperty("level", i(n, "msg_type") == 2 ? 1 : 0);
        JsonObject v = videos.get(i(n, "video_id"));
        if (v != null) {
            o.add("video", card(v, viewer));
        }
        return o;
    }

    /** Adds a notice for the owner of something the user did, unless the user is the owner. */
    void notify(int to, int from, int type, int videoId, String content) {
        if (to == from || to == 0) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", ++nextId);
        n.addProperty("user_id", to);
        n.addProperty("from_id", from);
        n.addProperty("msg_type", type);
        n.addProperty("video_id", videoId);
        n.addProperty("content", content);
        n.addProperty("status", 0);
        n.addProperty("create_time", now());
        notices.add(n);
    }
}
