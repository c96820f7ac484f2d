package com.peltelin.driver.app.third

import android.content.Context
import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PaymentManager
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
    fun payInitAtStartReadsProviderValuesAtCallTime() {
        val app = RuntimeEnvironment.getApplication()
        val provider = PaymentManager.getInstance().provider
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("city_id", "1234").putString("pay_app_key", "pay-key").commit()
        assertEquals("pay-key", provider.appKey)
        assertEquals("101-1234-001", provider.orderPrefix)
        assertEquals(PayConfig.getInstance().payHost, provider.payHost)
        assertEquals(2, provider.platformType)
    }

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
