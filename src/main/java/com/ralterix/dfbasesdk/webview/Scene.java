/*
 * A caller creates a Scene with a method name, chains put calls to fill its JSON params, and build
 * hands back that same object.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of one web-page method: its name and the values put in it, posted to whoever listens.
 */
public class Scene {

    private final String method;
    private final JSONObject params = new JSONObject();

    public Scene(String method) {
        this.method = method;
    }

    /**
     * Returns this so that puts can chain, and a later put with the same key replaces the earlier
     * value.
     */
    public Scene put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key or a non-finite number is left out
        }
        return this;
    }

    public Scene build() {
        return this;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }
}
