/*
 * Supplies the gateway URL and its request headers as string pairs.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The gateway environment: its URL and the headers sent to it.
 */
public interface IEnvContext {

    String getUrlKop();

    Map<String, String> getKopHeaders();
}
