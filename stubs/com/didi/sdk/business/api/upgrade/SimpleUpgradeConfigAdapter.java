// Stand-in for the app-upgrade SDK (fronted by com.didi.sdk.business.api): a config with no host of its own.
package com.didi.sdk.business.api.upgrade;

public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() {
        return "";
    }
}
