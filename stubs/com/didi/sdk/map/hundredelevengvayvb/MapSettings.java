// Stand-in for the map SDK's global settings (outside code): the language is the device's.
package com.didi.sdk.map.hundredelevengvayvb;

import java.util.Locale;

public class MapSettings {
    private static final MapSettings INSTANCE = new MapSettings();

    public static MapSettings getInstance() {
        return INSTANCE;
    }

    /** Language tag, e.g. "zh-CN". */
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
