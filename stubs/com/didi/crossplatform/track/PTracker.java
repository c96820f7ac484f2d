// Stand-in for the cross-platform tracking SDK's tracker (com.didi.crossplatform.track): no upload; each engine
// start and end is handed to the analytics SDK stand-in as event "engine_start" or "engine_end", with the
// tracker's params, the stage and the caller's extras; an engine item as an event named by its category.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackConfig;
import com.didi.crossplatform.track.model.TrackParams;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {
    private final TrackParams params;
    private final TrackConfig config;

    public PTracker(TrackParams params) {
        this.params = params;
        this.config = null;
    }

    public PTracker(TrackConfig config) {
        this.params = new TrackParams();
        this.config = config;
    }

    public void track(EngineItem item) {
        Map<String, Object> attrs = new HashMap<>();
        if (config != null) {
            attrs.put("trackId", config.getTrackId());
            attrs.put("appName", config.getAppName());
            attrs.put("type", config.getType());
            attrs.put("pageUrl", config.getPageUrl());
            attrs.put("moduleName", config.getModuleName());
            attrs.put("moduleVersion", config.getModuleVersion());
        }
        attrs.put("name", item.name);
        attrs.put("success", item.success);
        attrs.put("status", item.status);
        attrs.put("duration", item.duration);
        OmegaSDK.trackEvent(item.category, attrs);
    }

    public void trackEngineStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        OmegaSDK.trackEvent("engine_start", attrs(indicator, extra));
    }

    public void trackEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                               Map<String, Object> extra) {
        Map<String, Object> attrs = attrs(indicator, extra);
        attrs.put("success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        OmegaSDK.trackEvent("engine_end", attrs);
    }

    private Map<String, Object> attrs(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>();
        if (extra != null) attrs.putAll(extra);
        put(attrs, "sdk_name", params.sdkName);
        put(attrs, "sdk_version", params.sdkVersion);
        put(attrs, "module_name", params.moduleName);
        put(attrs, "module_version", params.moduleVersion);
        put(attrs, "resource", params.resource);
        put(attrs, "indicator", indicator != null ? indicator.getName() : null);
        return attrs;
    }

    private static void put(Map<String, Object> attrs, String key, String value) {
        if (value != null) attrs.put(key, value);
    }
}
