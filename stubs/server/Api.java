/*
 * Serves the app's backend requests from the in-memory Store. The constructor registers one
 * handler per lower-cased path. answer() lower-cases the incoming path and serves /extend/ and
 * /user_file/ .html paths as a generated HTML page. It then turns the token into a user id (0 when
 * the token or its user is unknown) and calls the handler; an unknown path gets null. Paths under
 * /api/user/ outside the public, aliyun_video and comments/get groups get the LOGGED_OUT envelope
 * while that id is 0. Handlers read and change the Store's maps and lists directly and wrap
 * results in the code/msg/data envelope. Many lists are cut by page(), whose next URL repeats the
 * query with page + 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static server.Store.add;
import static server.Store.b;
import static server.Store.i;
import static server.Store.now;
import static server.Store.s;

/**
 * The paths of the backend stand-in (see {@link StubServer}). Paths are matched without regard to
 * case, as the backend does (the app writes "/Favorites/" and "/favorites/"). Every answer is
 * computed from the request and the {@link Store}.
 */
final class Api {

    /** One request: its path, its query and form parameters, its user and its base URL. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final String token;
        final String base;
        int uid;

        Req(String path, Map<String, String> params, String token, String base) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.base = base;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int pi(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Store st;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();

    Api(Store store) {
        st = store;
        // main / app
        on("/api/portal/config/appConfig", r -> ok(st.config()));
        on("/ad/honor/ad/content/config", r -> ok(st.seed.get("ad_config")));
        on("/ad/honor/ad/content/choosev2", this::adChoose);
        // the ad layer's server-time lookup: the time as its sysTime2 reads it
        on("/getSysTime.do", r -> obj("sysTime2", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        on("/api/user/public/addnologinuser", r -> ok(obj("imei", r.p("imei"))));
        on("/api/user/public/AddDevice", r -> ok(obj("device_token", r.p("device_token"))));
        on("/api/user/public/ping", r -> ok(obj("time", now())));
        on("/api/user/Profile/msgnum", this::msgNum);
        on("/api/user/Profile/qrcode", r -> ok(obj("bind", r.p("code"))));
        // home
        on("/api/portal/categories/subCategories", r -> ok(obj("categories", st.seed.get("categories"))));
        on("/api/portal/videos/videolist", this::videoList);
        on("/api/user/aliyun_video/getVideoStsAuth", this::sts);
        on("/api/user/aliyun_video/getAdVideoStsAuth", this::sts);
        on("/api/user/Likes/uninterested", r -> mark(st.uninterested.add(r.uid + ":" + r.p("videoId"))));
        on("/api/portal/videos/collectdetail", this::collectDetail);
        on("/api/feedback", this::feedback);
        on("/api/recommend/feedback/cancelReport", this::feedback);
        on("/api/portal/information/getInformationList", this::information);
        on("/api/movies/playlet/playletTags", r -> ok(st.seed.get("playlet_tags")));
        on("/api/movies/playlet/playletList", this::playlets);
        on("/api/user/public/myfollow", this::myFollow);
        on("/api/user/public/uservideos", this::userVideos);
        on("/api/user/Likes/setLikes", r -> like(r, true));
        on("/api/user/Likes/unsetLikes", r -> like(r, false));
        on("/api/user/Favorites/setFavorites", r -> favorite(r, r.pi("type", 0) == 1 ? 1 : 0, true));
        on("/api/user/Favorites/unsetFavorites", r -> favorite(r, r.pi("type", 0) == 1 ? 1 : 0, false));
        on("/api/user/favorites/setFilmFavorite", r -> favorite(r, 2, true));
        on("/api/user/favorites/unsetFilmFavorite", r -> favorite(r, 2, false));
        // player
        on("/api/portal/videos/videodetail", this::videoDetail);
        on("/api/portal/videos/filmdetail", r -> st.albums.containsKey(r.pi("id", 0))
                ? ok(st.album(st.albums.get(r.pi("id", 0)), r.uid)) : fail("影片不存在"));
        on("/api/portal/videos/filmrecoment", this::filmRecommend);
        on("/api/portal/videos/recoment", this::videoRecommend);
        on("/api/user/Comments/getComments", r -> ok(page(r, list(st.comments(r.pi("video_id", 0), 0, 0, r.uid)), 20)));
        on("/api/user/Comments/getFilmComments", r -> ok(page(r, list(st.comments(0, r.pi("video_id", 0), r.pi("episode_id", 1), r.uid)), 20)));
        on("/api/user/Comments/setComments", r -> comment(r, 0));
        on("/api/user/Comments/setFilmComments", r -> comment(r, r.pi("video_id", 0)));
        on("/api/user/Comments/setlike", r -> commentLike(r, true));
        on("/api/user/Comments/setdislike", r -> commentLike(r, false));
        on("/api/user/Comments/setFilmlike", r -> commentLike(r, true));
        on("/api/user/Comments/setFilmdislike", r -> commentLike(r, false));
        on("/api/user/Comments/getDm", r -> danmaku(r, "video_id", r.pi("workId", 0), 0));
        on("/api/user/Comments/getFilmDm", r -> danmaku(r, "album_id", r.pi("video_id", 0), r.pi("episode_id", 1)));
        on("/api/user/profile/trendAnysis", this::trend);
        on("/api/user/profile/submit", r -> played(r, 0));
        on("/api/user/profile/filmsubmit", r -> played(r, r.pi("id", 0)));
        on("/api/user/public/vvPlayStatistic", this::playStatistic);
        on("/api/user/aliyun_video/getvideoplayauth", this::playAuth);
        on("/api/user/aliyun_video/getvideoplayauthV2", this::playAuth);
        on("/api/user/aliyun_video/getAliPlayInfo", this::playInfo);
        on("/api/user/aliyun_video/getvideoplayUrl", this::playInfo);
        // search
        on("/api/portal/opensearch/result", this::search);
        on("/api/portal/opensearch/hotword", r -> ok(st.seed.get("hot_words")));
        on("/api/portal/videos/hotvideolist", this::hotVideos);
        on("/api/portal/opensearch/associate", r -> ok(suggest(r.p("value"))));
        on("/api/portal/opensearch/suggest", r -> ok(suggest(r.p("word"))));
        on("/api/portal/videos/hottype", r -> ok(obj("categories", st.seed.get("hot_types"))));
        // community
        on("/api/portal/categories/filmCategories", r -> ok(obj("categories", st.seed.get("film_categories"))));
        on("/api/portal/videos/filmCarousel", this::filmChannel);
        on("/api/portal/videos/filmListAll", this::filmList);
        on("/api/portal/videos/filmtype", this::filmType);
        on("/api/portal/videos/videorank", this::rank);
        // user
        on("/api/user/Profile/userInfo", r -> ok(st.user(r.uid, r.uid)));
        on("/api/user/profile/userInfoEdit", this::editUser);
        on("/api/user/profile/allhistory", this::history);
        on("/api/user/profile/history", this::history);
        on("/api/user/favorites/getFavorites", r -> favorites(r, r.pi("type", 0) == 1 ? 1 : 0));
        on("/api/user/favorites/getFilmFavorites", r -> favorites(r, 2));
        on("/api/user/Profile/msglist", this::notices);
        on("/api/user/Profile/portalMsglist", this::notices);
        on("/api/user/Profile/changemsg", this::readNotices);
        on("/api/user/Profile/myfollowman", this::followList);
        on("/api/user/profile/myvideolist", this::myVideos);
        on("/api/user/profile/deletevideo", this::deleteVideo);
        on("/api/user/profile/videoEdit", this::editVideo);
        on("/api/user/public/getlcode", this::sendCode);
        on("/api/user/Profile/bindingMobile", r -> bindPhone(r, r.p("mobile")));
        on("/api/user/Profile/changePhone", r -> bindPhone(r, r.p("newphone")));
        on("/api/user/profile/deleteUser", this::deleteUser);
        on("/api/user/profile/idCheck", this::idCheck);
        on("/api/user/report/add", this::report);
        on("/api/user/public/ylogin", this::carrierLogin);
        on("/api/user/public/xxlogin", this::codeLogin);
        on("/api/portal/promotion/bindUser", this::bindPromoter);
        on("/api/user/Profile/follow", r -> follow(r, true));
        on("/api/user/Profile/deletefollow", r -> follow(r, false));
        // list player, JS bridge
        on("/api/portal/videos/minivideolist", this::miniVideos);
        on("/api/user/public/userminivideos", this::miniVideos);
        on("/pay/withdrawal/signContract", r -> fail("提现签约暂未开通"));
    }

    private void on(String path, Function<Req, JsonElement> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** The answer to one request, or null for a path it does not serve. */
    JsonElement answer(Req r) {
        String path = r.path.toLowerCase(Locale.ROOT);
        if ((path.startsWith("/extend/") || path.startsWith("/user_file/")) && path.endsWith(".html")) {
            return webPage(r, path);
        }
        Function<Req, JsonElement> handler = routes.get(path);
        if (handler == null) {
            return null;
        }
        Integer uid = r.token == null ? null : st.tokens.get(r.token);
        r.uid = uid == null || !st.users.containsKey(uid) ? 0 : uid;
        boolean needsUser = path.startsWith("/api/user/") && !path.startsWith("/api/user/public/")
                && !path.startsWith("/api/user/aliyun_video/") && !path.startsWith("/api/user/comments/get");
        if (needsUser && r.uid == 0) {
            JsonObject o = envelope(StubServer.LOGGED_OUT, "用户未登录");
            o.add("data", JsonNull.INSTANCE);
            return o;
        }
        return handler.apply(r);
    }

    // ---- envelope and lists ----

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(1, "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = envelope(0, msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject mark(boolean changed) {
        return ok(obj("changed", changed));
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < pairs.length; n += 2) {
            Object v = pairs[n + 1];
            o.add((String) pairs[n], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    /**
     * One page of a list in the paginator form the beans read (current_page, last_page, per_page,
     * total, data) with the URL of the next page (the same request with page + 1), or null on the
     * last page.
     */
    static JsonObject page(Req r, List<? extends JsonElement> all, int defaultSize) {
        int size = Math.max(1, r.pi("pagesize", r.pi("pageSize", r.pi("page_size", defaultSize))));
        int last = Math.max(1, (all.size() + size - 1) / size);
        int page = Math.max(1, r.pi("page", 1));
        JsonArray data = new JsonArray();
        for (int n = (page - 1) * size; n < Math.min(all.size(), page * size); n++) {
            data.add(all.get(n));
        }
        String next = null;
        if (page < last) {
            StringBuilder url = new StringBuilder(r.base).append(r.path).append("?page=").append(page + 1);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("page")) {
                    url.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                }
            }
            next = url.toString();
        }
        JsonObject o = obj("current_page", page, "last_page", last, "per_page", size, "total", all.size(), "data", data);
        o.addProperty("next_page_url", next);
        o.addProperty("nextPageUrl", next);
        return o;
    }

    private List<JsonElement> cards(Iterable<JsonObject> videos, int viewer) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject v : videos) {
            list.add(st.card(v, viewer));
        }
        return list;
    }

    private List<JsonObject> videos(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : st.videos.values()) {
            if (Store.published(v) && filter.test(v)) {
                list.add(v);
            }
        }
        return list;
    }

    private static boolean has(String text, String word) {
        return !word.isEmpty() && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    // ---- main / app ----

    private JsonElement adChoose(Req r) {
        for (JsonElement e : st.seed.getAsJsonObject("ad_config").getAsJsonArray("adPositions")) {
            if (s(e.getAsJsonObject(), "positionId").equals(r.p("position_id"))) {
                return ok(obj("useSdk", s(e.getAsJsonObject(), "useSdk")));
            }
        }
        return fail("广告位不存在");
    }

    private JsonElement msgNum(Req r) {
        JsonArray data = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            int total = 0;
            for (JsonObject n : st.notices) {
                boolean mine = type == 4 ? i(n, "user_id") == 0 : i(n, "user_id") == r.uid;
                total += mine && i(n, "msg_type") == type && i(n, "status") == 0 ? 1 : 0;
            }
            data.add(obj("msg_type", type, "total", total));
        }
        return ok(data);
    }

    // ---- home ----

    private JsonElement videoList(Req r) {
        String cate = r.p("cate_id");
        boolean mix = false;
        for (JsonElement c : st.seed.getAsJsonArray("categories")) {
            mix |= s(c.getAsJsonObject(), "id").equals(cate) && b(c.getAsJsonObject(), "mix");
        }
        boolean all = mix || cate.isEmpty();
        List<JsonObject> found = videos(v -> (all || s(v, "cate_id").equals(cate)) && !st.uninterested.contains(r.uid + ":" + i(v, "id")));
        List<JsonElement> items = cards(found, r.uid);
        if (mix) {
            for (JsonElement a : st.seed.getAsJsonArray("articles")) {
                items.add(article(a.getAsJsonObject(), 2));
            }
        }
        items.sort(Comparator.comparingInt(o -> -i(o.getAsJsonObject(), "create_time")));
        if (!r.params.containsKey("page")) {
            // The featured feed asks without a page: each call hands this device the next batch.
            String key = r.p("imei") + ":" + cate;
            int from = st.feedCursors.getOrDefault(key, 0);
            List<JsonElement> batch = new ArrayList<>();
            for (int n = 0; n < Math.min(6, items.size()); n++) {
                batch.add(items.get((from + n) % items.size()));
            }
            st.feedCursors.put(key, items.isEmpty() ? 0 : (from + batch.size()) % items.size());
            items = batch;
        }
        return ok(page(r, items, 10));
    }

    /** An article as InformationBean and, with resource_type 2, as a RecommendBean reads it. */
    private JsonObject article(JsonObject a, int resourceType) {
        JsonObject o = a.deepCopy();
        int id = i(a, "item_id");
        JsonArray images = new JsonArray();
        for (int n = 1; n <= i(a, "images"); n++) {
            images.add("/img/i" + id + "_" + n + ".png");
        }
        o.addProperty("id", id);
        o.addProperty("fm", "/img/i" + id + "_1.png");
        o.add("fm_arr", images);
        o.addProperty("resource_type", resourceType);
        o.add("userinfo", st.user(i(a, "user_id"), 0));
        return o;
    }

    /**
     * Aliyun STS issues temporary credentials that its services accept. Here each call returns
     * fresh random strings in the same shape: an "STS."-prefixed key id, a secret and a Base64
     * token, with an expiration one hour ahead in ISO UTC. Aliyun would reject them.
     */
    private JsonElement sts(Req r) {
        return ok(obj("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)),
                "expiration", iso(now() + 3600)));
    }

    private static String iso(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private JsonElement collectDetail(Req r) {
        JsonObject c = st.collections.get(r.pi("id", 0));
        if (c == null) {
            return fail("合集不存在");
        }
        JsonObject data = page(r, cards(st.episodes(i(c, "id")), r.uid), 20);
        data.add("collect_info", st.collection(c, r.uid));
        return ok(data);
    }

    private JsonElement feedback(Req r) {
        String key = r.p("UserId") + ":" + r.p("FeedbackType") + ":" + r.p("ItemId");
        boolean cancel = r.path.toLowerCase(Locale.ROOT).endsWith("cancelreport");
        JsonObject found = null;
        for (JsonObject f : st.reports) {
            found = s(f, "key").equals(key) ? f : found;
        }
        if (cancel && found != null) {
            st.reports.remove(found);
        } else if (!cancel && found == null) {
            st.reports.add(obj("key", key, "time", r.p("Timestamp")));
        }
        return ok(obj("reports", st.reports.size()));
    }

    private JsonElement information(Req r) {
        int from = Math.max(0, r.pi("cursor", 0));
        int size = Math.max(1, r.pi("page_size", 20));
        JsonArray all = st.seed.getAsJsonArray("articles");
        JsonArray list = new JsonArray();
        for (int n = from; n < Math.min(all.size(), from + size); n++) {
            list.add(article(all.get(n).getAsJsonObject(), 2));
        }
        return ok(obj("list", list, "cursor", from + size < all.size() ? from + size : 0));
    }

    private JsonElement playlets(Req r) {
        Set<String> tags = new LinkedHashSet<>();
        for (String id : r.p("tags").split(",")) {
            for (JsonElement t : st.seed.getAsJsonObject("playlet_tags").getAsJsonArray("tags")) {
                if (s(t.getAsJsonObject(), "item_id").equals(id)) {
                    tags.add(s(t.getAsJsonObject(), "name"));
                }
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject c : st.collections.values()) {
            boolean tagged = tags.isEmpty() || tags.stream().anyMatch(t -> Arrays.asList(s(c, "tags").split(",")).contains(t));
            int eps = i(c, "episodes");
            boolean length = r.p("episodes").isEmpty() || (r.p("episodes").equals("1") ? eps <= 10 : eps > 10);
            if (b(c, "playlet") && tagged && length) {
                list.add(st.collection(c, r.uid));
            }
        }
        // "2" is the newest first (the latest collection has the highest id), otherwise the most played.
        String key = r.p("order").equals("2") ? "id" : "play_num";
        list.sort(Comparator.comparingInt(o -> -i(o.getAsJsonObject(), key)));
        return ok(page(r, list, 20));
    }

    private JsonElement myFollow(Req r) {
        List<JsonObject> followed = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (st.isFollowing(r.uid, i(u, "id"))) {
                followed.add(st.user(i(u, "id"), r.uid));
            }
        }
        if (followed.isEmpty()) {
            // Nobody followed (or no user): the videos block is an empty list, which the app takes
            // as "no follow data" and reads the recommended authors instead.
            JsonArray recommend = new JsonArray();
            for (JsonObject u : st.users.values()) {
                if (i(u, "id") != r.uid) {
                    recommend.add(st.user(i(u, "id"), r.uid));
                }
            }
            return ok(obj("videos", new JsonArray(), "data", new JsonArray(), "recommend", recommend));
        }
        List<JsonObject> found = videos(v -> st.isFollowing(r.uid, i(v, "user_id")));
        found.sort(Comparator.comparingInt(v -> -i(v, "create_time")));
        JsonArray users = new JsonArray();
        followed.forEach(users::add);
        return ok(obj("videos", page(r, cards(found, r.uid), 10), "data", users));
    }

    private JsonElement userVideos(Req r) {
        int author = r.pi("user_id", 0);
        JsonObject user = st.user(author, r.uid);
        if (user == null) {
            return fail("用户不存在");
        }
        JsonArray collects = new JsonArray();
        for (JsonObject c : st.collections.values()) {
            if (i(c, "user_id") == author) {
                collects.add(st.collection(c, r.uid));
            }
        }
        return ok(obj("userinfo", user, "collect", collects,
                "horizontal", page(r, cards(videos(v -> i(v, "user_id") == author && i(v, "orientation") != 2), r.uid), 10),
                "vertical", page(r, cards(videos(v -> i(v, "user_id") == author && i(v, "orientation") == 2), r.uid), 10)));
    }

    private JsonElement like(Req r, boolean on) {
        JsonObject v = st.videos.get(r.pi("id", 0));
        if (v == null) {
            return fail("视频不存在");
        }
        boolean changed = on ? st.likes.add(r.uid + ":" + i(v, "id")) : st.likes.remove(r.uid + ":" + i(v, "id"));
        if (changed) {
            add(v, "support", on ? 1 : -1);
            if (on) {
                st.notify(i(v, "user_id"), r.uid, 3, i(v, "id"), "赞了你的作品");
            }
        }
        return ok(obj("support", i(v, "support"), "is_like", on ? 1 : 0));
    }

    /** Favourites of type 0 (video), 1 (collection) or 2 (film); unset takes comma-separated ids. */
    private JsonElement favorite(Req r, int type, boolean on) {
        int changed = 0;
        for (String id : r.p("id").split(",")) {
            int objectId;
            try {
                objectId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            JsonObject target = type == 0 ? st.videos.get(objectId) : type == 1 ? st.collections.get(objectId) : st.albums.get(objectId);
            JsonObject existing = st.favorite(r.uid, type, objectId);
            if (target == null || (on == (existing != null))) {
                continue;
            }
            changed++;
            add(target, "favorite", on ? 1 : -1);
            if (on) {
                st.favorites.add(obj("id", ++st.nextId, "user_id", r.uid, "type", type, "object_id", objectId, "create_time", now()));
                if (type == 0) {
                    st.notify(i(target, "user_id"), r.uid, 5, objectId, "收藏了你的作品");
                }
            } else {
                st.favorites.remove(existing);
            }
        }
        return ok(obj("changed", changed));
    }

    // ---- player ----

    private JsonElement videoDetail(Req r) {
        JsonObject v = st.videos.get(r.pi("id", 0));
        if (v == null) {
            return fail("视频不存在");
        }
        JsonObject o = st.card(v, r.uid);
        JsonObject author = o.getAsJsonObject("userinfo");
        o.addProperty("fansCount", i(author, "fan_count"));
        o.addProperty("author_video_count", i(author, "videocount"));
        o.addProperty("comment_type", v.has("comment_type") ? i(v, "comment_type") : 0);
        JsonArray comments = st.comments(i(v, "id"), 0, 0, r.uid);
        o.addProperty("last_comment", comments.size() > 0 ? s(comments.get(0).getAsJsonObject(), "content") : "");
        return ok(o);
    }

    private JsonElement filmRecommend(Req r) {
        JsonObject a = st.albums.get(r.pi("id", 0));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject other : st.albums.values()) {
            if (other != a && (a == null || i(other, "type_id") == i(a, "type_id"))) {
                list.add(st.album(other, r.uid));
            }
        }
        return ok(page(r, list, 9));
    }

    private JsonElement videoRecommend(Req r) {
        JsonObject v = st.videos.get(r.pi("id", 0));
        List<JsonObject> found = videos(o -> o != v && (v == null || i(o, "cate_id") == i(v, "cate_id")) && i(o, "collect_id") == 0);
        found.sort(Comparator.comparingInt(o -> -i(o, "playCount")));
        return ok(page(r, cards(found, r.uid), 10));
    }

    private JsonElement comment(Req r, int albumId) {
        String content = r.p("content");
        int videoId = r.pi("video_id", 0);
        JsonObject v = albumId > 0 ? st.albums.get(albumId) : st.videos.get(videoId);
        if (content.isEmpty() || v == null) {
            return fail(content.isEmpty() ? "评论内容不能为空" : "视频不存在");
        }
        if (albumId == 0 && i(v, "comment_type") == 1) {
            return fail("作者已关闭评论");
        }
        JsonObject c = obj("id", ++st.nextId, "user_id", r.uid, "content", content, "reply_id", r.pi("replyId", 0), "likes", 0, "create_time", now());
        if (albumId > 0) {
            c.addProperty("album_id", albumId);
            c.addProperty("episode", r.pi("episode_id", 1));
        } else {
            c.addProperty("video_id", videoId);
            st.notify(i(v, "user_id"), r.uid, 2, videoId, content);
        }
        st.comments.add(c);
        add(v, "comment", 1);
        return ok(obj("commentId", s(c, "id")));
    }

    private JsonElement commentLike(Req r, boolean on) {
        for (JsonObject c : st.comments) {
            if (s(c, "id").equals(r.p("id"))) {
                boolean changed = on ? st.commentLikes.add(r.uid + ":" + r.p("id")) : st.commentLikes.remove(r.uid + ":" + r.p("id"));
                add(c, "likes", changed ? (on ? 1 : -1) : 0);
                return ok(obj("likeCount", i(c, "likes")));
            }
        }
        return fail("评论不存在");
    }

    private JsonElement danmaku(Req r, String key, int id, int episode) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("danmaku")) {
            JsonObject d = e.getAsJsonObject();
            if (i(d, key) == id && (episode == 0 || i(d, "episode") == episode) && i(d, "start") >= r.pi("start", 0)) {
                list.add(obj("start", i(d, "start"), "txt", s(d, "txt")));
            }
        }
        return ok(list);
    }

    /** Plays and watch time of the user's own works on each of the last seven days. */
    private JsonElement trend(Req r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Map<String, int[]> days = new LinkedHashMap<>();
        for (int n = 6; n >= 0; n--) {
            days.put(day.format(new Date((now() - n * 86400L) * 1000)), new int[2]);
        }
        for (JsonObject h : st.history) {
            JsonObject v = i(h, "album_id") == 0 ? st.videos.get(i(h, "video_id")) : null;
            int[] slot = days.get(day.format(new Date(i(h, "update_time") * 1000L)));
            if (v != null && i(v, "user_id") == r.uid && slot != null) {
                slot[0]++;
                slot[1] += i(h, "progress");
            }
        }
        JsonArray dates = new JsonArray();
        JsonArray counts = new JsonArray();
        JsonArray durations = new JsonArray();
        days.forEach((d, slot) -> {
            dates.add(d);
            counts.add(slot[0]);
            durations.add(slot[1]);
        });
        String yesterday = day.format(new Date((now() - 86400L) * 1000));
        int fans = 0;
        for (JsonObject n : st.notices) {
            fans += i(n, "user_id") == r.uid && i(n, "msg_type") == 1 && day.format(new Date(i(n, "create_time") * 1000L)).equals(yesterday) ? 1 : 0;
        }
        JsonObject o = ok(obj("date", dates, "count", counts, "duration", durations));
        o.addProperty("yestoday_add_num", String.valueOf(fans));
        return o;
    }

    /** A play record (history) of a video, or of an album episode when albumId is given. */
    private JsonElement played(Req r, int albumId) {
        int id = r.pi("id", 0);
        JsonObject target = albumId > 0 ? st.albums.get(albumId) : st.videos.get(id);
        if (target == null) {
            return fail("视频不存在");
        }
        JsonObject record = null;
        for (JsonObject h : st.history) {
            boolean same = albumId > 0 ? i(h, "album_id") == albumId : i(h, "album_id") == 0 && i(h, "video_id") == id;
            record = i(h, "user_id") == r.uid && same ? h : record;
        }
        if (record == null) {
            record = obj("id", ++st.nextId, "user_id", r.uid, "video_id", albumId > 0 ? albumId : id,
                    "album_id", albumId, "collect_id", albumId > 0 ? 0 : i(target, "collect_id"), "create_time", now());
            st.history.add(record);
        }
        record.addProperty("progress", r.p("progress"));
        record.addProperty("episode", r.pi("episode", 1));
        record.addProperty("update_time", now());
        if (albumId > 0) {
            JsonArray hits = target.getAsJsonArray("hits");
            for (int n = 0; n < hits.size(); n++) {
                hits.set(n, new JsonPrimitive(hits.get(n).getAsInt() + 1));
            }
        }
        return ok(obj("id", i(record, "id")));
    }

    private JsonElement playStatistic(Req r) {
        JsonObject v = st.videos.get(r.pi("id", 0));
        if (v == null) {
            return fail("视频不存在");
        }
        add(v, "playCount", 1);
        return ok(obj("playCount", i(v, "playCount")));
    }

    private JsonObject vod(Req r) {
        String vid = r.p("videoId");
        return vid.startsWith("vid") ? st.videos.get(Integer.parseInt("0" + vid.substring(3).replaceAll("\\D", ""))) : null;
    }

    /** The play auth is Base64 of JSON carrying the video's meta and its play URL. */
    private JsonElement playAuth(Req r) {
        JsonObject v = vod(r);
        if (v == null) {
            return fail("视频不存在");
        }
        JsonObject meta = obj("VideoId", r.p("videoId"), "Title", s(v, "title"), "Duration", i(v, "time_long"),
                "CoverURL", r.base + "/img/v" + i(v, "id") + ".png", "Status", "Normal");
        String auth = obj("VideoMeta", meta, "PlayURL", r.base + "/media/" + r.p("videoId") + "/index.m3u8",
                "PlayDomain", r.base.substring(r.base.indexOf("//") + 2), "AuthTimeout", 3600).toString();
        return ok(obj("playAuth", Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)), "VideoMeta", meta));
    }

    /** Aliyun's GetPlayInfo form: VideoBase and PlayInfoList.PlayInfo[] with a m3u8 and a mp4 URL. */
    private JsonElement playInfo(Req r) {
        JsonObject v = vod(r);
        if (v == null) {
            return fail("视频不存在");
        }
        String vid = r.p("videoId");
        JsonArray infos = new JsonArray();
        // Aliyun VOD's GetPlayInfo describes each transcoded stream with its own size, definition
        // and frame, and gives full URLs. Here both entries carry the same fixed size, HD
        // definition and 1280x720 frame whatever the media is, and their play URLs are paths under
        // /media/ without a host.
        for (String url : new String[]{"/media/" + vid + "/index.m3u8", "/media/" + vid + ".mp4"}) {
            infos.add(obj("Status", "Normal", "Size", "4096", "Definition", "HD", "PlayURL", url,
                    "Format", url.endsWith("mp4") ? "mp4" : "m3u8", "Width", 1280, "Height", 720, "Duration", s(v, "time_long")));
        }
        JsonObject o = ok(null);
        o.addProperty("RequestId", UUID.randomUUID().toString());
        o.add("VideoBase", obj("Status", "Normal", "VideoId", vid, "TranscodeMode", "FastTranscode", "CreationTime", iso(i(v, "create_time")),
                "Title", s(v, "title"), "MediaType", "video", "CoverURL", "/img/v" + i(v, "id") + ".png", "Duration", s(v, "time_long"), "OutputType", "cdn"));
        o.add("PlayInfoList", obj("PlayInfo", infos));
        return o;
    }

    // ---- search ----

    private JsonElement search(Req r) {
        String word = r.p("value");
        List<JsonElement> albums = new ArrayList<>();
        for (JsonObject a : st.albums.values()) {
            if (has(s(a, "vod_name") + " " + s(a, "vod_actor") + " " + s(a, "vod_class"), word)) {
                albums.add(st.album(a, r.uid));
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (has(s(u, "user_nickname"), word)) {
                JsonObject o = st.user(i(u, "id"), r.uid);
                JsonArray works = new JsonArray();
                cards(videos(v -> i(v, "user_id") == i(u, "id")), r.uid).stream().limit(3).forEach(works::add);
                o.add("video", works);
                users.add(o);
            }
        }
        JsonArray collects = new JsonArray();
        for (JsonObject c : st.collections.values()) {
            if (has(s(c, "title") + " " + s(c, "tags"), word)) {
                collects.add(st.collection(c, r.uid));
            }
        }
        // A collection's episodes are found through the collection, not one by one.
        List<JsonObject> found = videos(v -> i(v, "collect_id") == 0 && has(s(v, "title") + " " + s(v, "intro"), word));
        return ok(obj("album", page(r, albums, 10), "user", users, "collect", collects, "video", page(r, cards(found, r.uid), 10)));
    }

    private JsonElement hotVideos(Req r) {
        String type = r.p("type");
        List<JsonObject> found = videos(v -> type.isEmpty() || type.equals("0") || s(v, "cate_id").equals(type));
        found.sort(Comparator.comparingInt(v -> -i(v, "playCount")));
        JsonObject o = ok(new JsonArray());
        JsonArray data = o.getAsJsonArray("data");
        cards(found, r.uid).stream().limit(20).forEach(data::add);
        o.add("ext", obj("page_info", obj("total", found.size(), "per_page", 20, "current", 1)));
        return o;
    }

    private JsonArray suggest(String word) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement w : st.seed.getAsJsonArray("suggest_words")) {
            if (has(w.getAsString(), word)) {
                words.add(w.getAsString());
            }
        }
        for (JsonObject v : videos(v -> has(s(v, "title"), word))) {
            words.add(s(v, "title"));
        }
        for (JsonObject a : st.albums.values()) {
            if (has(s(a, "vod_name"), word)) {
                words.add(s(a, "vod_name"));
            }
        }
        JsonArray list = new JsonArray();
        words.stream().limit(10).forEach(list::add);
        return list;
    }

    // ---- community ----

    private List<JsonObject> albumsOf(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.albums.values()) {
            if (type == 0 || i(a, "type_id") == type) {
                list.add(a);
            }
        }
        return list;
    }

    /** The film channel of a type: a focus slide of its best-scored films and one block per genre. */
    private JsonElement filmChannel(Req r) {
        int type = r.pi("type", 0);
        List<JsonObject> films = albumsOf(type);
        films.sort(Comparator.comparingDouble(a -> -Double.parseDouble(s(a, "vod_score"))));
        JsonArray focus = new JsonArray();
        films.stream().limit(3).forEach(a -> focus.add(st.album(a, r.uid)));
        Map<String, JsonArray> genres = new LinkedHashMap<>();
        for (JsonObject a : films) {
            for (String genre : s(a, "vod_class").split(",")) {
                genres.computeIfAbsent(genre, g -> new JsonArray()).add(st.album(a, r.uid));
            }
        }
        JsonArray blocks = new JsonArray();
        int n = 0;
        for (Map.Entry<String, JsonArray> e : genres.entrySet()) {
            blocks.add(obj("id", type * 100 + ++n, "name", e.getKey(), "type", type, "area", "", "subcat", e.getKey(), "rectype", "0", "content", e.getValue()));
        }
        return ok(obj("focus", obj("id", type * 100, "name", "焦点", "type", type, "area", "", "subcat", "", "rectype", "0", "content", focus), "block", blocks));
    }

    private JsonElement filmList(Req r) {
        List<JsonObject> films = albumsOf(r.pi("type", 0));
        films.removeIf(a -> !r.p("area").isEmpty() && !s(a, "vod_area").equals(r.p("area"))
                || !r.p("subcat").isEmpty() && !Arrays.asList(s(a, "vod_class").split(",")).contains(r.p("subcat"))
                || !r.p("year").isEmpty() && !s(a, "vod_year").equals(r.p("year")));
        String order = r.p("order");
        Comparator<JsonObject> by = order.equals("score") ? Comparator.comparingDouble(a -> -Double.parseDouble(s(a, "vod_score")))
                : order.equals("new") ? Comparator.comparingInt(a -> -i(a, "vod_year"))
                : Comparator.comparingInt(a -> -a.getAsJsonArray("hits").get(2).getAsInt());
        films.sort(by);
        List<JsonElement> list = new ArrayList<>();
        films.forEach(a -> list.add(st.album(a, r.uid)));
        return ok(page(r, list, 10));
    }

    /** Filter conditions of a film type: the areas, genres and years its films have, and orders. */
    private JsonElement filmType(Req r) {
        Set<String> areas = new LinkedHashSet<>();
        Set<String> genres = new LinkedHashSet<>();
        Set<String> years = new java.util.TreeSet<>(Comparator.reverseOrder());
        for (JsonObject a : albumsOf(r.pi("type", 0))) {
            areas.add(s(a, "vod_area"));
            genres.addAll(Arrays.asList(s(a, "vod_class").split(",")));
            years.add(s(a, "vod_year"));
        }
        JsonArray orders = new JsonArray();
        orders.add(obj("name", "最热", "value", "hot"));
        orders.add(obj("name", "最新", "value", "new"));
        orders.add(obj("name", "评分", "value", "score"));
        return ok(obj("type", st.seed.get("film_types"), "area", choices(areas), "subcat", choices(genres), "year", choices(years), "order", orders));
    }

    private static JsonArray choices(Set<String> values) {
        JsonArray list = new JsonArray();
        list.add(obj("name", "全部", "value", ""));
        values.forEach(v -> list.add(obj("name", v, "value", v)));
        return list;
    }

    /** Films of a type ranked by their plays of the day (date_type 0), week (1) or month (2). */
    private JsonElement rank(Req r) {
        int period = Math.min(2, Math.max(0, r.pi("date_type", 0)));
        List<JsonObject> films = albumsOf(r.pi("type", 1));
        films.sort(Comparator.comparingInt(a -> -a.getAsJsonArray("hits").get(period).getAsInt()));
        List<JsonElement> list = new ArrayList<>();
        films.forEach(a -> list.add(st.album(a, r.uid)));
        return ok(page(r, list, 10));
    }

    // ---- user ----

    private JsonElement editUser(Req r) {
        JsonObject u = st.users.get(r.uid);
        for (String key : new String[]{"user_nickname", "remark", "sex", "avatar"}) {
            if (r.params.containsKey(key)) {
                u.addProperty(key, r.p(key));
            }
        }
        return ok(st.user(r.uid, r.uid));
    }

    private JsonElement history(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : st.history) {
            if (i(h, "user_id") == r.uid) {
                mine.add(h);
            }
        }
        mine.sort(Comparator.comparingInt(h -> -i(h, "update_time")));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject h : mine) {
            JsonObject o = h.deepCopy();
            if (i(h, "album_id") > 0) {
                JsonObject film = st.album(st.albums.get(i(h, "album_id")), r.uid);
                JsonArray eps = film.getAsJsonArray("vod_play_arr");
                int ep = Math.min(Math.max(1, i(h, "episode")), eps.size());
                film.addProperty("video_title", eps.get(ep - 1).getAsJsonObject().get("title").getAsString());
                o.add("film", film);
            } else {
                JsonObject card = st.card(st.videos.get(i(h, "video_id")), r.uid);
                card.addProperty("user_nickname", s(card.getAsJsonObject("userinfo"), "user_nickname"));
                o.add("video", card);
            }
            list.add(o);
        }
        return ok(page(r, list, 20));
    }

    private JsonElement favorites(Req r, int type) {
        List<JsonElement> list = new ArrayList<>();
        for (int n = st.favorites.size() - 1; n >= 0; n--) {
            JsonObject f = st.favorites.get(n);
            if (i(f, "user_id") != r.uid || i(f, "type") != type) {
                continue;
            }
            int id = i(f, "object_id");
            JsonObject o = f.deepCopy();
            if (type == 0) {
                JsonObject v = st.card(st.videos.get(id), r.uid);
                o.add("title", v.get("title"));
                o.add("description", v.get("intro"));
                o.add("thumbnail", v.get("fm"));
                o.add("url", v.get("src"));
                o.addProperty("user_nickname", s(v.getAsJsonObject("userinfo"), "user_nickname"));
            } else if (type == 1) {
                JsonObject c = st.collection(st.collections.get(id), r.uid);
                o.add("title", c.get("title"));
                o.add("description", c.get("intro"));
                o.add("thumbnail", c.get("fm"));
                o.addProperty("collect_id", String.valueOf(id));
                o.addProperty("user_nickname", s(c.getAsJsonObject("userinfo"), "user_nickname"));
            } else {
                JsonObject a = st.album(st.albums.get(id), r.uid);
                o.add("title", a.get("vod_name"));
                o.add("description", a.get("vod_blurb"));
                o.add("thumbnail", a.get("vod_pic"));
                o.addProperty("vod_id", String.valueOf(id));
            }
            list.add(o);
        }
        return ok(page(r, list, 20));
    }

    /** Notices of the user (msglist: type may list several, status -1 = all) or system notices. */
    private JsonElement notices(Req r) {
        boolean system = r.path.toLowerCase(Locale.ROOT).endsWith("portalmsglist");
        Set<String> types = new LinkedHashSet<>(Arrays.asList(r.p("type").split(",")));
        int status = r.pi("status", -1);
        List<JsonElement> list = new ArrayList<>();
        for (int n = st.notices.size() - 1; n >= 0; n--) {
            JsonObject notice = st.notices.get(n);
            boolean mine = system ? i(notice, "msg_type") == 4 : i(notice, "user_id") == r.uid
                    && (r.p("type").isEmpty() || types.contains(s(notice, "msg_type")));
            if (mine && (status == -1 || i(notice, "status") == status)) {
                list.add(st.notice(notice, r.uid));
            }
        }
        return ok(page(r, list, 20));
    }

    private JsonElement readNotices(Req r) {
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(r.p("ids").split(",")));
        int changed = 0;
        for (JsonObject n : st.notices) {
            boolean mine = i(n, "msg_type") == 4 || i(n, "user_id") == r.uid;
            if (mine && s(n, "msg_type").equals(r.p("type")) && (r.p("ids").isEmpty() || ids.contains(s(n, "id")))) {
                n.addProperty("status", r.pi("status", 1));
                changed++;
            }
        }
        return ok(obj("changed", changed));
    }

    /** Whom a user follows (type 0) or who follows them (type 1); uid defaults to the caller. */
    private JsonElement followList(Req r) {
        int of = r.pi("uid", r.uid);
        boolean fans = r.pi("type", 0) == 1;
        List<JsonElement> list = new ArrayList<>();
        for (String key : st.follows) {
            String[] pair = key.split(":");
            int from = Integer.parseInt(pair[0]);
            int to = Integer.parseInt(pair[1]);
            if ((fans ? to : from) == of && st.users.containsKey(fans ? from : to)) {
                list.add(obj("uid", of, "tuserinfo", st.user(fans ? from : to, r.uid)));
            }
        }
        return ok(page(r, list, 20));
    }

    /** The user's own works; status "2" lists drafts, an empty status every work that is no draft. */
    private JsonElement myVideos(Req r) {
        String status = r.p("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject v : st.videos.values()) {
            int state = v.has("status") ? i(v, "status") : 1;
            if (i(v, "user_id") == r.uid && (status.isEmpty() ? state != 2 : String.valueOf(state).equals(status))) {
                mine.add(v);
            }
        }
        String order = r.p("order").isEmpty() ? "publish_time" : r.p("order");
        mine.sort(Comparator.comparingInt((JsonObject v) -> -i(v, "top"))
                .thenComparingInt(v -> -i(v, order.equals("publish_time") ? "create_time" : order)));
        return ok(page(r, cards(mine, r.uid), 20));
    }

    private JsonObject ownVideo(Req r) {
        JsonObject v = st.videos.get(r.pi("id", 0));
        return v != null && i(v, "user_id") == r.uid ? v : null;
    }

    private JsonElement deleteVideo(Req r) {
        JsonObject v = ownVideo(r);
        if (v == null) {
            return fail("视频不存在");
        }
        st.videos.remove(i(v, "id"));
        return ok(obj("id", i(v, "id")));
    }

    private JsonElement editVideo(Req r) {
        JsonObject v = ownVideo(r);
        if (v == null) {
            return fail("视频不存在");
        }
        if (r.params.containsKey("comment_type")) {
            v.addProperty("comment_type", r.pi("comment_type", 0));
        }
        if (r.p("top").equals("1")) {
            st.videos.values().forEach(o -> o.remove("top"));
            v.addProperty("top", 1);
        }
        return ok(st.card(v, r.uid));
    }

    private JsonElement sendCode(Req r) {
        if (!r.p("phone").matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        st.codes.put(r.p("phone"), String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000)));
        return ok(obj("phone", r.p("phone")));
    }

    private boolean codeMatches(String phone, Req r) {
        String code = st.codes.get(phone);
        return code != null && code.equals(r.p("verification_code"));
    }

    /** Binds the phone that the verification code was sent to. */
    private JsonElement bindPhone(Req r, String phone) {
        if (!codeMatches(phone, r)) {
            return fail("验证码错误");
        }
        for (JsonObject u : st.users.values()) {
            if (s(u, "mobile").equals(phone) && i(u, "id") != r.uid) {
                return fail("该手机号已绑定其他账号");
            }
        }
        st.users.get(r.uid).addProperty("mobile", phone);
        st.codes.remove(phone);
        return ok(st.user(r.uid, r.uid));
    }

    private JsonElement deleteUser(Req r) {
        if (!s(st.users.get(r.uid), "mobile").equals(r.p("phone")) || !codeMatches(r.p("phone"), r)) {
            return fail("验证码错误");
        }
        if (r.pi("type", 0) == 1) {
            st.users.remove(r.uid);
            st.tokens.values().removeIf(id -> id == r.uid);
            st.follows.removeIf(key -> key.startsWith(r.uid + ":") || key.endsWith(":" + r.uid));
            st.codes.remove(r.p("phone"));
        }
        return ok(obj("type", r.pi("type", 0)));
    }

    /** Checks the ID number's form and check digit (GB 11643) and marks the user as verified. */
    private JsonElement idCheck(Req r) {
        String id = r.p("identity").toUpperCase(Locale.ROOT);
        boolean ok = !r.p("name").isEmpty() && id.matches("\\d{17}[\\dX]");
        if (ok) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int n = 0; n < 17; n++) {
                sum += (id.charAt(n) - '0') * weights[n];
            }
            ok = "10X98765432".charAt(sum % 11) == id.charAt(17);
        }
        if (ok) {
            st.users.get(r.uid).addProperty("is_sm", 1);
        }
        return ok(obj("is_ok", ok));
    }

    private JsonElement report(Req r) {
        if (r.p("cont").isEmpty() && r.p("type").isEmpty()) {
            return fail("请选择举报原因");
        }
        st.reports.add(obj("key", r.uid + ":report:" + r.p("vid"), "type", r.p("type"), "cont", r.p("cont")));
        return ok(obj("reports", st.reports.size()));
    }

    private JsonElement login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, i(user, "id"));
        return ok(obj("token", token, "user", st.user(i(user, "id"), i(user, "id"))));
    }

    /** One-key login: the carrier token stands for the SIM's number (or is the number itself). */
    private JsonElement carrierLogin(Req r) {
        String token = r.p("accesstoken");
        if (token.isEmpty()) {
            return fail("一键登录失败");
        }
        String mobile = token.matches("1\\d{10}") ? token : s(st.seed, "sim_mobile");
        for (JsonObject u : st.users.values()) {
            if (s(u, "mobile").equals(mobile)) {
                return login(u);
            }
        }
        JsonObject u = obj("id", ++st.nextId, "user_nickname", "用户" + mobile.substring(mobile.length() - 4), "mobile", mobile,
                "remark", "", "sex", 0, "score", 0, "is_qy", 0, "is_sm", 0, "avatar", "/img/avatar0.png");
        st.users.put(i(u, "id"), u);
        return login(u);
    }

    private JsonElement codeLogin(Req r) {
        String phone = r.p("phone").isEmpty() ? r.p("mobile") : r.p("phone");
        if (!codeMatches(phone, r)) {
            return fail("验证码错误");
        }
        st.codes.remove(phone);
        r.params.put("accesstoken", phone);
        return carrierLogin(r);
    }

    private JsonElement bindPromoter(Req r) {
        if (!st.users.containsKey(r.pi("invite_userid", 0))) {
            return fail("邀请人不存在");
        }
        st.reports.add(obj("key", "promote:" + r.p("phone"), "inviter", r.p("invite_userid"), "device", r.p("device_id")));
        return ok(obj("invite_userid", r.p("invite_userid")));
    }

    private JsonElement follow(Req r, boolean on) {
        int to = r.pi("to_id", 0);
        if (!st.users.containsKey(to) || to == r.uid) {
            return fail("不能关注该用户");
        }
        boolean changed = on ? st.follows.add(r.uid + ":" + to) : st.follows.remove(r.uid + ":" + to);
        if (changed && on) {
            st.notify(to, r.uid, 1, 0, "关注了你");
        }
        return ok(obj("is_follow", on ? 1 : 0));
    }

    /** Vertical videos for the list player (of one author for userminivideos), the asked one first. */
    private JsonElement miniVideos(Req r) {
        int author = r.pi("user_id", 0);
        int first = r.pi("id", r.pi("vid", 0));
        List<JsonObject> found = videos(v -> i(v, "orientation") == 2 && i(v, "collect_id") == 0 && (author == 0 || i(v, "user_id") == author));
        found.sort(Comparator.comparingInt(v -> i(v, "id") == first ? 0 : 1));
        return ok(page(r, cards(found, r.uid), 10));
    }

    /** The app's web pages (agreement, publish centre, system notice, ...): a small HTML page. */
    private JsonElement webPage(Req r, String path) {
        String title = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length());
        String body = "";
        for (JsonObject n : st.notices) {
            if (s(n, "id").equals(r.p("id")) && i(n, "msg_type") == 4) {
                title = s(n, "post_title");
                body = s(n, "content");
                n.addProperty("status", 1);
            }
        }
        return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>");
    }
}
