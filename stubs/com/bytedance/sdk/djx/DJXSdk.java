package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import server.StubServer;

/**
 * Stand-in for the Pangle drama SDK (com.bytedance.sdk.djx), a content service that cannot be had.
 * It serves the dramas of the backend stand-in's store ({@link StubServer}, seed "dramas") while that
 * server runs in the process: categories are the dramas' types, lists are filtered by the request's
 * category (a type or the 男频/女频 audience) or search word, ordered and paged as asked, and every
 * answer comes through the callback on the main thread. Start succeeds only while the server runs.
 * Its factory builds the drama detail widget ({@link DJXDramaDetailWidget}) over the same store.
 */
public final class DJXSdk {
    private static volatile boolean started;
    private static final IDJXService SERVICE = new Service();

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, DJXError error);
    }

    public static void start(StartListener listener) {
        started = StubServer.current() != null;
        DJXError error = started ? null : new DJXError(-1, "content server unreachable");
        post(() -> {
            if (listener != null) {
                listener.onStartComplete(started, started ? "success" : error.msg, error);
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return DJXDramaDetailWidget::new;
    }

    /** The drama of the running server's store with this id, or null. */
    static DJXDrama drama(long id) {
        List<DJXDrama> found = Service.dramas(o -> o.get("id").getAsLong() == id, Service.HOT);
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Service implements IDJXService {

        /** Dramas of the running server's store that pass the filter, or null without a server. */
        private static List<DJXDrama> dramas(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
            StubServer server = StubServer.current();
            if (server == null) {
                return null;
            }
            List<JsonObject> found = server.store().dramas(filter);
            found.sort(order);
            List<DJXDrama> list = new ArrayList<>();
            for (JsonObject o : found) {
                DJXDrama d = new DJXDrama();
                d.id = o.get("id").getAsLong();
                d.title = o.get("title").getAsString();
                d.coverImage = server.baseUrl() + "/img/d" + d.id + ".png";
                d.type = o.get("type").getAsString();
                d.desc = o.get("desc").getAsString();
                d.total = o.get("total").getAsInt();
                d.index = 1;
                d.groupId = o.get("groupId").getAsLong();
                d.createTime = o.get("createTime").getAsLong();
                d.levelLabel = o.get("levelLabel").getAsInt();
                d.isPotential = o.has("isPotential") && o.get("isPotential").getAsBoolean();
                list.add(d);
            }
            return list;
        }

        private static final Comparator<JsonObject> HOT = Comparator.comparingLong(o -> -o.get("plays").getAsLong());
        private static final Comparator<JsonObject> NEW = Comparator.comparingLong(o -> -o.get("createTime").getAsLong());

        /** Page {@code page} (from 1) of {@code count} items, or an error when there is no server. */
        private static <T> void answer(List<DJXDrama> all, int page, int count, IDJXCallback<T> callback) {
            post(() -> {
                if (all == null) {
                    callback.onError(new DJXError(-1, "content server unreachable"));
                    return;
                }
                int from = Math.max(0, (page - 1) * count);
                @SuppressWarnings("unchecked")
                T data = (T) new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + count, all.size())));
                callback.onSuccess(data, new DJXOthers());
            });
        }

        private static boolean matches(JsonObject o, String word) {
            return word == null || word.isEmpty() || o.get("type").getAsString().contains(word)
                    || word.equals(o.get("sex").getAsString());
        }

        @Override
        public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
            List<DJXDrama> all = dramas(o -> true, HOT);
            post(() -> {
                if (all == null) {
                    callback.onError(new DJXError(-1, "content server unreachable"));
                    return;
                }
                Set<String> types = new LinkedHashSet<>();
                for (DJXDrama d : all) {
                    for (String type : d.type.split(",")) {
                        types.add(type);
                    }
                }
                callback.onSuccess(new ArrayList<>(types), new DJXOthers());
            });
        }

        @Override
        public void requestDramaByCategory(String category, int page, int count, int orderType, IDJXCallback<List<DJXDrama>> callback) {
            answer(dramas(o -> matches(o, category), orderType == 1 ? HOT : NEW), page, count, callback);
        }

        /** Recommendations go round: a page past the end starts again from the first. */
        @Override
        public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
            List<DJXDrama> all = dramas(o -> true, HOT);
            int pages = all == null || all.isEmpty() ? 1 : (all.size() + count - 1) / count;
            answer(all, (Math.max(1, page) - 1) % pages + 1, count, callback);
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
            String word = query == null ? "" : query.trim();
            answer(dramas(o -> !word.isEmpty() && (isFuzzy ? (o.get("title").getAsString() + o.get("desc").getAsString()
                    + o.get("type").getAsString()).contains(word) : o.get("title").getAsString().equals(word)), HOT), page, count, callback);
        }

        @Override
        public void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
            answer(dramas(o -> o.has("favorite") && o.get("favorite").getAsBoolean(), NEW), page, count, callback);
        }

        @Override
        public void uploadDramaHomeLog(DJXDramaLog log) {
            // The SDK sends these to its own analytics; there is nothing to answer.
        }
    }
}
