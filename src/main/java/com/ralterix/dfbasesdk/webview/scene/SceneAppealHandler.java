/*
 * Implements SceneHandler without acting on anything: every page method is declined with false
 * after a debug log line, and finish does nothing.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

/**
 * Handler of the appeal scene, opened with the appeal's params and host. It handles no page method.
 */
public class SceneAppealHandler implements SceneHandler {

    private final String params;
    private final int host;

    public SceneAppealHandler(String params, int host) {
        this.params = params;
        this.host = host;
    }

    @Override
    public boolean handle(String method, JSONObject param) {
        LogUtils.log("appeal scene (host " + host + ", " + params + ") does not handle " + method);
        // Returning false reports the method as not handled.
        return false;
    }

    @Override
    public void finish() {
    }
}
