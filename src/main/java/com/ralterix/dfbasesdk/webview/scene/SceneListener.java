/*
 * Callback receiving each Scene that AbstractSceneHandler.dispatch forwards while registered.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.Scene;

public interface SceneListener {
    void onScene(Scene scene);
}
