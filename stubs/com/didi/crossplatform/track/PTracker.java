// Stand-in for the cross-platform tracking SDK's tracker (com.didi.crossplatform.track): each engine
// start and end is handed to the analytics SDK stand-in as event "engine_start" or "engine_end",
// with the tracker's params, the stage and the caller's extras.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackParams;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {
    private final TrackParams params;

    public PTracker(TrackParams params) {
        this.params = params;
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
