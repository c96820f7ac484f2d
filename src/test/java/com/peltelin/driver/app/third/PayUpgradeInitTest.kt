package com.peltelin.driver.app.third

import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.peltelin.driver.app.third.hundredelevencancupb.UpgradeInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayUpgradeInitTest {

    @Test
    fun upgradeInitAtStartPrefersProvidedConfig() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeManager.getInstance().upgradeConfig.host)
        val provided = SimpleUpgradeConfigAdapter()
        ConfigProvider.getInstance().setUpgradeConfig(provided)
        try {
            UpgradeInitHelper.init(app)
            assertSame(provided, UpgradeManager.getInstance().upgradeConfig)
        } finally {
            ConfigProvider.getInstance().setUpgradeConfig(null)
        }
    }
}
