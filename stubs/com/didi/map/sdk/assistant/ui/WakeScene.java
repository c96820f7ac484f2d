// Stand-in for the voice-assistant SDK's wake scene (outside code).
package com.didi.map.sdk.assistant.ui;

public class WakeScene {
}
