// Stand-in for the map SDK's entry (outside code): keeps the configuration it was started with.
package com.didi.sdk.business.api;

public class MapSdk {
    private static final MapSdk INSTANCE = new MapSdk();
    private MapConfig config;

    public static MapSdk getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    public MapConfig getConfig() {
        return config;
    }
}
