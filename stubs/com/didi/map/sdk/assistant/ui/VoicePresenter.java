// Stand-in for the voice-assistant SDK's voice view presenter (outside code): hands scene events to its listener.
package com.didi.map.sdk.assistant.ui;

public class VoicePresenter {
    private Listener listener;
    private boolean released;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public void onEvent(SceneEvent event, int extra) {
        if (listener != null) listener.onEvent(event, extra);
    }

    public interface Listener {
        void onStart(SceneEvent sceneEvent);

        void onEvent(SceneEvent sceneEvent, int extra);

        void onEnd(SceneEvent sceneEvent);

        void onCancel(SceneEvent sceneEvent);
    }
}
