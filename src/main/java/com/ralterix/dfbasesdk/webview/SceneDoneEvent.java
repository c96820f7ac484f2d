package com.ralterix.dfbasesdk.webview;

/**
 * Posted when a web scene has finished its work.
 */
public class SceneDoneEvent {
}
