// Stand-in for the remote-toggle SDK (com.didichuxing.apollo.sdk): no server; a toggle is off, and an
// experiment gives the caller's default, until a run or test sets it with setToggle.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheAlreadyLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {
    private static final Map<String, ApolloToggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    public static ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle that was never set answers defaultAllow. */
    public static ApolloToggle getToggle(String name, boolean defaultAllow) {
        ApolloToggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new ApolloToggle(name, defaultAllow, null);
    }

    /** Sets a toggle as the server would; experiment is {"name": group, "params": {...}} or null. */
    public static void setToggle(String name, boolean allow, JSONObject experiment) {
        TOGGLES.put(name, new ApolloToggle(name, allow, experiment));
        for (OnToggleStateChangeListener listener : LISTENERS) listener.onStateChanged();
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    /** The cache is local and always loaded: the listener hears so at once. */
    public static void addCacheLoadedListener(OnCacheAlreadyLoadedListener listener) {
        listener.onCacheAlreadyLoaded();
    }
}
