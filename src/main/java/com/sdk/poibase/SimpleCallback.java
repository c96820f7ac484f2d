/*
 * Callback with one method, onCallback, which takes no arguments and returns nothing.
 */
package com.sdk.poibase;

public interface SimpleCallback {
    void onCallback();
}
