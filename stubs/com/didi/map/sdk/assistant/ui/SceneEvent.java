// Stand-in for the voice-assistant SDK's scene event (outside code).
package com.didi.map.sdk.assistant.ui;

public class SceneEvent {
}
