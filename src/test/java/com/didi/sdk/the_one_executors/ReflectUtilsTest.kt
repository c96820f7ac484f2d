/*
 * Checks getFieldSafe. Given true as its third argument, it reads a private declared field.
 * Without that argument, or for a missing name, it returns null and logs one error under the
 * TheOneExecutors tag.
 */
package com.didi.sdk.the_one_executors

import com.didi.sdk.the_one_executors.util.getFieldSafe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReflectUtilsTest {

    private class Holder(private val secret: String)

    @Test
    fun getFieldSafeReadsDeclaredFieldsAndLogsFailures() {
        val holder = Holder("s")
        assertEquals("s", getFieldSafe(holder, "secret", true))
        assertNull(getFieldSafe(holder, "secret"))
        assertNull(getFieldSafe(holder, "missing", true))
        /**
         * Messages are cut at " on " so that only their fixed start is compared; the two failed
         * reads give two entries.
         */
        val logged = ShadowLog.getLogsForTag("TheOneExecutors").map { it.msg.substringBefore(" on ") }
        assertEquals(listOf("getFieldSafe error", "getFieldSafe error"), logged)
    }
}
