/*
 * Parses JSON text into the given class, creating a new Gson on each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        return new Gson().fromJson(jsonStr, cls);
    }


}
