package server;

import com.google.gson.JsonElement;

/** Test side of the shared store: puts a seed video that a test deleted back for the tests after it. */
public final class StoreTesting {
    private StoreTesting() {
    }

    public static void restoreVideo(Store store, int id) {
        for (JsonElement e : store.seed.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                store.videos.put(id, e.getAsJsonObject());
            }
        }
    }
}
