// Stand-in for the remote-toggle SDK's listener of toggle changes (com.didichuxing.apollo.sdk).
package com.didichuxing.apollo.sdk.observer;

public interface OnToggleStateChangeListener {
    void onStateChanged();
}
