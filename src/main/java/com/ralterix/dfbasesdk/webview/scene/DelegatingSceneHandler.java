/*
 * Forwards handle and finish to a delegate initialised as DefaultSceneHandler, so both only log
 * and handle returns false.
 */
package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

public class DelegatingSceneHandler extends AbstractSceneHandler {

    // 默认处理者：什么都不做
    private SceneHandler delegate = new DefaultSceneHandler();

    @Override
    public boolean handle(String method, JSONObject param) {
        return delegate.handle(method, param);
    }

    @Override
    public void finish() {
        delegate.finish();
    }
}
