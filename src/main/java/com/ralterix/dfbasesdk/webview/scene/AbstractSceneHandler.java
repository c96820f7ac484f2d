/*
 * Base for scene handlers holding one replaceable listener; dispatch forwards a Scene to it, or
 * drops it while none is set.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.Scene;

public abstract class AbstractSceneHandler implements SceneHandler {

    private SceneListener listener;

    public void setListener(SceneListener listener) {
        this.listener = listener;
    }

    public final void dispatch(Scene scene) {
        if (listener != null) {
            listener.onScene(scene);
        }
    }
}
