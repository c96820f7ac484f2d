/*
 * One shared Gson instance serves every call; Gson is thread-safe, so parsing from several threads
 * at once needs no locking.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * The object that json describes; throws on malformed json.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
