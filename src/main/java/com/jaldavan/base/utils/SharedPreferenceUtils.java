/*
 * Each call opens the named file in private mode. put saves through apply without waiting for the
 * disk write, and get returns an Object that the caller casts to the type of its default.
 */
package com.jaldavan.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to named preference files: the value's (or the default's) class picks the typed
 * getter or setter; a null default reads a String.
 */
public class SharedPreferenceUtils {

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Any non-null value that is not one of these four boxes, such as a Double, is stored as
        // its toString text. For example, 1.5 is stored as "1.5" and reads back only with a String
        // or null default.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The default picks the getter, so it must match the stored type. Reading a key stored as an
     * int with a Long default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default or any other type of default reads a String. For example, a missing key
        // read with default "x" returns "x", and with a null default returns null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void clear(Context context, String fileName) {
        // apply clears the in-memory copy at once and writes to disk in the background, so reads
        // that follow already see the file empty.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
