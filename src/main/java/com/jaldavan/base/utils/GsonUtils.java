package com.jaldavan.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON through one shared Gson. fromLocalJson gives null for empty or malformed text instead of
 * throwing, so callers check the result.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
