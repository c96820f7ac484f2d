// Stand-in for the app-upgrade SDK (fronted by com.didi.sdk.business.api): where it asks for updates.
package com.didi.sdk.business.api.upgrade;

public interface UpgradeConfig {
    String getHost();
}
