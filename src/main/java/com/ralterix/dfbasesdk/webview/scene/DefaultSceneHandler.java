/*
 * Fallback handler that only logs: handle claims no method by returning false, and finish has no
 * effect beyond logging.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

public class DefaultSceneHandler implements SceneHandler {

    @Override
    public boolean handle(String method, JSONObject param) {
        LogUtils.log("do nothing...");
        return false;
    }

    @Override
    public void finish() {
        LogUtils.log("do nothing...");
    }
}
