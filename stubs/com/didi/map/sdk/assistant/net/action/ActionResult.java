// Stand-in for the voice-assistant SDK's action result (outside code).
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
}
