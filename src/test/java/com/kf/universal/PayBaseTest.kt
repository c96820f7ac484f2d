/*
 * Checks two shared pay helpers. PayTracker adds the order fields from the held UniversalPayParams
 * to each tracked event, and InstanceCache keeps one instance per class until it is removed.
 */
package com.kf.universal

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.cache.InstanceCache
import com.kf.universal.base.track.PayParamsHolder
import com.kf.universal.base.track.PayTracker
import com.kf.universal.open.param.UniversalPayParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayBaseTest {

    /**
     * InstanceCache still creates this class despite the private constructor; the NotSame check
     * after remove needs two real instances.
     */
    class Cached private constructor()

    @Test
    fun payTrackerAddsHeldPayParams() {
        /**
         * Tracked while no params are held, so this event carries no attrs.
         */
        PayTracker.trackEvent("kf_plain")
        PayParamsHolder.instance.payParams = UniversalPayParams().apply {
            bid = 260; oid = "o1"; orderStatus = 5; carLevel = "600"; isPrepay = true; source = 3
        }
        /**
         * finally clears the held params so that events tracked later carry none of these fields.
         */
        try {
            PayTracker.trackEvent("kf_order", mutableMapOf<String, Any>("k" to "v"))
        } finally {
            PayParamsHolder.instance.payParams = null
        }
        val events = OmegaSDK.getTrackedEvents().takeLast(2)
        assertEquals("kf_plain", events[0].eventId)
        assertEquals(emptyMap<String, Any>(), events[0].attrs)
        /**
         * The caller's k is kept. The source set to 3 is tracked as 1, and isPrepay adds no attr.
         */
        assertEquals(mapOf("k" to "v", "business_id" to 260, "order_id" to "o1", "order_status" to 5,
            "carlevel" to "600", "source" to 1), events[1].attrs)
    }

    @Test
    fun instanceCacheKeepsOnePerClass() {
        val first = InstanceCache.getInstance(Cached::class.java)
        assertSame(first, InstanceCache.getInstance(Cached::class.java))
        InstanceCache.remove(Cached::class.java)
        assertNotSame(first, InstanceCache.getInstance(Cached::class.java))
        // For a type it cannot instantiate, here an interface, getInstance gives null.
        assertNull(InstanceCache.getInstance(Runnable::class.java))
    }
}
