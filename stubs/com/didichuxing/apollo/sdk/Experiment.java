// Stand-in for the remote-toggle SDK's experiment of a toggle (com.didichuxing.apollo.sdk): a group name
// and params; a param that is missing or of another type gives the caller's default.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Experiment {
    private final JSONObject json;

    Experiment(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getGroupName() {
        return json.optString("name", null);
    }

    /** The whole experiment: {"name": group, "params": {...}}. */
    public JSONObject toJson() {
        return json;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JSONObject params = json.optJSONObject("params");
        Object value = params == null || key == null ? null : params.opt(key);
        if (value == null || value == JSONObject.NULL) return defaultValue;
        if (defaultValue == null) return (T) value;
        if (defaultValue instanceof String) return (T) String.valueOf(value);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
        }
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    public <T> T get(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }
}
