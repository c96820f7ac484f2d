// Stand-in for the app-upgrade SDK (fronted by com.didi.sdk.business.api): it keeps the config it is given
// and checks for no update, so it never asks for one.
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

public final class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private volatile UpgradeConfig upgradeConfig;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setUpgradeConfig(UpgradeConfig config) {
        this.upgradeConfig = config;
    }

    public UpgradeConfig getUpgradeConfig() {
        return upgradeConfig;
    }
}
