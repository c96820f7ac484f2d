// Stand-in for the app-upgrade SDK's config source (fronted by com.didi.sdk.business.api): the config a
// host app sets, or null when it sets none.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private volatile UpgradeConfig upgradeConfig;

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public UpgradeConfig getUpgradeConfig(Application app) {
        return upgradeConfig;
    }

    public void setUpgradeConfig(UpgradeConfig config) {
        this.upgradeConfig = config;
    }
}
