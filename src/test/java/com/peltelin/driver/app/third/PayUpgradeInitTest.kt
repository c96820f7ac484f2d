/*
 * Checks what the app's start left in the pay and upgrade managers. The pay provider holds the app
 * key and an order prefix built from the city, both read from the settings that
 * LocalServerApplication wrote. The upgrade config uses the helper's API host unless a config was
 * provided; in that case init takes the provided config as it is.
 */
package com.peltelin.driver.app.third

import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PaymentManager
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.peltelin.driver.app.LocalServerApplication
import com.peltelin.driver.app.third.hundredelevencancupb.UpgradeInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LocalServerApplication::class)
class PayUpgradeInitTest {

    @After
    fun close() = (RuntimeEnvironment.getApplication() as LocalServerApplication).server.shutdown()

    @Test
    fun payInitAtStartReadsTheSettings() {
        val provider = PaymentManager.getInstance().provider
        assertEquals("pay-key", provider.appKey)
        // The city 1234 from the settings appears in the middle of the prefix.
        assertEquals("101-1234-001", provider.orderPrefix)
        assertEquals(PayConfig.getInstance().payHost, provider.payHost)
        assertEquals(2, provider.platformType)
    }

    @Test
    fun upgradeInitAtStartPrefersProvidedConfig() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeManager.getInstance().upgradeConfig.host)
        val provided = SimpleUpgradeConfigAdapter()
        // finally clears the provided config so that init falls back to its own config again.
        ConfigProvider.getInstance().setUpgradeConfig(provided)
        try {
            UpgradeInitHelper.init(app)
            assertSame(provided, UpgradeManager.getInstance().upgradeConfig)
        } finally {
            ConfigProvider.getInstance().setUpgradeConfig(null)
        }
    }
}
