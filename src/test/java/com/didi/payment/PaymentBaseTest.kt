/*
 * Checks payment base helpers against Apollo toggles, intent extras, a stored trip country,
 * service lookup and URL provider choice. Toggles are unset at first, so the opening asserts show
 * the off-state answers before setToggle turns them on.
 */
package com.didi.payment

import android.content.Intent
import com.didi.payment.base.hundredelevenoycywgi.ApolloConfig
import com.didi.payment.base.hundredelevenoycywgi.IntentExtras
import com.didi.payment.base.hundredelevenoycywgi.LocaleUtils
import com.didi.payment.base.hundredelevenoycywgi.PaymentPrefs
import com.didi.payment.base.hundredelevenoycywgi.ServiceLocator
import com.didi.payment.base.url.DefaultUrlProvider
import com.didi.payment.base.url.EmptyUrlProvider
import com.didi.payment.base.url.UrlProviderFactory
import com.didi.payment.base.url.WebWalletUrlProvider
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentBaseTest {

    /**
     * Used only as a service key in the locator test.
     */
    interface Wallet

    @Test
    fun apolloConfigReadsToggles() {
        // Off, the booking mark time is 900 000 ms; once time is 2 it becomes 120 000, which is 2
        // × 60 000.
        assertEquals(900_000, ApolloConfig.getBookingMarkTimeMillis())
        // An off toggle gives -1 rather than the passed default 4, and null for a string param.
        assertEquals(-1, ApolloConfig.getIntParamSafely("pay_wallet", "n", 4))
        assertNull(ApolloConfig.getStringParam("pay_wallet", "s"))
        Apollo.setToggle("pay_wallet", true, JSONObject("""{"params":{"n":1,"s":"x"}}"""))
        Apollo.setToggle("sctx_booking_mark", true, JSONObject("""{"params":{"time":2}}"""))
        assertEquals(120_000, ApolloConfig.getBookingMarkTimeMillis())
        assertTrue(ApolloConfig.isParamEnabled("pay_wallet", "n"))
        assertEquals("x", ApolloConfig.getStringParam("pay_wallet", "s"))
        // With the toggle on, a missing string param gives "" instead of null.
        assertEquals("", ApolloConfig.getStringParam("pay_wallet", "missing"))
    }

    @Test
    fun intentExtrasToMap() {
        // An intent with no extras maps to null, not an empty map.
        assertNull(IntentExtras.toMap(Intent()))
        assertEquals(mapOf("a" to 1, "b" to "x"), IntentExtras.toMap(Intent().putExtra("a", 1).putExtra("b", "x")))
    }

    @Test
    fun localeReadsStoredTripCountry() {
        val context = RuntimeEnvironment.getApplication()
        // With no stored trip country the region counts as Chinese; storing jp switches that.
        assertTrue(LocaleUtils.isChineseRegion(context))
        PaymentPrefs.putString(context, "trip_country", "jp")
        assertTrue(LocaleUtils.isJapan(context) && !LocaleUtils.isChineseRegion(context))
        PaymentPrefs.remove(context, "trip_country")
        assertFalse(PaymentPrefs.contains(context, "trip_country"))
        assertTrue(LocaleUtils.isZh("zh_TW") && LocaleUtils.isTw("zh_TW") && !LocaleUtils.isCn("zh_TW"))
        // The phone range ends between 886599999 and 886600000.
        assertTrue(LocaleUtils.isInPhoneRange(886599999) && !LocaleUtils.isInPhoneRange(886600000))
    }

    @Test
    fun serviceLocatorFindsAndCachesProvider() {
        assertNull(ServiceLocator.getInstance().getService(Wallet::class.java))
        val first = object : Wallet {}
        ServiceLoader.register(Wallet::class.java, first)
        assertSame(first, ServiceLocator.getInstance().getService(Wallet::class.java))
        ServiceLoader.register(Wallet::class.java, object : Wallet {})
        // A later registration does not replace the first provider, even when asked with alias
        // other, so the locator keeps its first result per interface.
        assertSame(first, ServiceLocator.getInstance().getService(Wallet::class.java, "other"))
    }

    @Test
    fun urlProviderFactoryGivesProviderPerPlatform() {
        assertTrue(UrlProviderFactory.create(0) is DefaultUrlProvider)
        assertTrue(UrlProviderFactory.create(1) is WebWalletUrlProvider)
        assertTrue(UrlProviderFactory.create(2) is EmptyUrlProvider)
        // Platforms 0, 1 and 2 each get their provider; any other value gives null.
        assertNull(UrlProviderFactory.create(3))
    }
}
