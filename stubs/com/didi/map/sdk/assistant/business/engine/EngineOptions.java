// Stand-in for the voice-assistant SDK's engine options (outside code).
package com.didi.map.sdk.assistant.business.engine;

public class EngineOptions {
    public static class Config {
    }
}
