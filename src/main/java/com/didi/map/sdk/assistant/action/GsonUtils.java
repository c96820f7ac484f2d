package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Builds a new Gson on every call. Null or empty input yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        Gson gson = new Gson();
        T result = gson.fromJson(jsonStr, cls);
        return result;
    }


}
