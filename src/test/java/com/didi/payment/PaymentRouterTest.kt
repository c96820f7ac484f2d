/*
 * Drives the payment router against a started MainActivity: a native page opens as an ACTION_VIEW
 * intent limited to the app's package with the map entries as extras, a web page opens with no
 * package, and finishWithCode finishes the activity with that result code.
 */
package com.didi.payment

import android.content.Intent
import com.didi.payment.base.router.PaymentRouters
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentRouterTest {

    @Test
    fun paymentRouterOpensAndFinishesFromTopActivity() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val router = PaymentRouters.getRouter()
            router.openNativePage("driver://pay/result", mapOf("oid" to "o1", "amount" to 12))
            val native = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "driver://pay/result", native.action to native.dataString)
            assertEquals(activity.packageName, native.`package`)
            // Extras keep their value types, so oid is read as a string and amount as an int.
            assertEquals("o1" to 12, native.getStringExtra("oid") to native.getIntExtra("amount", 0))
            router.openWebPage("https://pay.example/cashier", null)
            val web = shadowOf(activity).nextStartedActivity
            // With no package set, the web URL can be handled by any app.
            assertEquals("https://pay.example/cashier" to null, web.dataString to web.`package`)
            router.finishWithCode(5)
            assertTrue(activity.isFinishing)
            assertEquals(5, shadowOf(activity).resultCode)
        }
    }
}
