// Stand-in for the remote-toggle SDK's listener of the toggle cache's load (com.didichuxing.apollo.sdk).
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheAlreadyLoadedListener {
    void onCacheAlreadyLoaded();
}
