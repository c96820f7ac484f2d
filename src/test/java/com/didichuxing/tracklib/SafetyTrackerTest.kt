/*
 * Unit checks for tracker helpers: a size-limited queue, a time-windowed record cache, a driver
 * profile kept in app storage, and a gateway configuration filled from two contexts. Records are
 * plain timestamps and Driver gives fixed answers, so every expected result follows from the
 * inputs shown. In the profile test, a profile is saved between loads to show that matching
 * depends on what was last saved.
 */
package com.didichuxing.tracklib

import com.didichuxing.tracklib.hundredelevengvayvb.BoundedQueue
import com.didichuxing.tracklib.hundredelevengvayvb.CacheCollection
import com.didichuxing.tracklib.hundredelevengvayvb.DriverProfile
import com.didichuxing.tracklib.hundredelevengvayvb.GatewayConfig
import com.didichuxing.tracklib.model.TrackRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafetyTrackerTest {

    private data class Record(val time: Long) : TrackRecord {
        override fun getTimeStamp() = time
    }

    /**
     * Only the id, country, app source and biz type vary between drivers. getCountry wraps a
     * non-null code and returns null otherwise.
     */
    private class Driver(val id: String, val country: String?, val source: AppSource, val biz: Int) : ITrackerContext {
        override fun getToken() = "token"
        override fun getDriverId() = id
        override fun getBizType() = biz
        override fun getDataSourceType() = 1
        override fun getCountry() = country?.let { Country(it) }
        override fun getGPSCoordinate() = GPSCoordinate.GCJ02
        override fun getAppSource() = source
        override fun getAppKey() = "key"
        override fun getAppSecret() = "secret"
    }

    @Test
    fun boundedQueueEvictsOldest() {
        val evicted = mutableListOf<Int>()
        // With capacity 2, adding 3 evicts 1 and adding 4 evicts 2, and each evicted value goes to
        // the callback. 3 and 4 remain in order.
        val queue = BoundedQueue<Int>(2) { evicted += it }
        (1..4).forEach(queue::add)
        assertEquals(listOf(1, 2), evicted)
        assertEquals(listOf(3, 4), queue.drainAll())
    }

    @Test
    fun cacheCollectionFiltersAndTrimsByWindow() {
        // The window is 10 000 ms back from the newest record. 12 000 − 10 000 = 2000, so the
        // record at 2000 sits exactly on the edge and stays.
        val cache = CacheCollection<Record>(10_000, false)
        cache.setMinInterval(1000)
        listOf(1000L, 1500L, 2000L, 2000L, 12_000L).forEach { cache.add(Record(it)) }
        // 1500 is too close to 1000, the second 2000 a duplicate, 1000 out of the window at 12000
        assertEquals(listOf(Record(2000), Record(12_000)), cache.snapshot())
        // getBetween includes the start and excludes the end, so 2000 is returned and 12 000 is
        // not.
        assertEquals(listOf(Record(2000)), cache.getBetween(2000, 12_000))
        assertEquals(listOf(Record(12_000)), cache.getLast(1))
        // 1000 lies 11 000 ms before the newest record at 12 000, more than the 10 000 ms window,
        // so it counts as expired.
        assertTrue(cache.isExpired(1000))
    }

    @Test
    fun driverProfileLoadsSavesAndMatches() {
        val context = RuntimeEnvironment.getApplication()
        val session = TrackerSession()
        // Loaded with a session, the driver with country BR, biz 259 and the hitchhiking source
        // gets the key C7 and takes the session's id.
        val profile = DriverProfile().apply { load(Driver("7", "BR", AppSource.DIDI_HITCHHIKING, 259), session) }
        assertEquals("C7", profile.driverKey)
        assertEquals(session.sessionId, profile.sessionId)
        // Nothing has been saved yet, so the country does not match until save stores this
        // profile.
        assertFalse(profile.isCountryMatch(context))
        profile.save(context)
        assertTrue(profile.isCountryMatch(context) && profile.isCoordinateMatch(context))
        // The same id under the driver source gives the plain key 7. Its country MX differs from
        // the saved BR, so it does not match.
        val moved = DriverProfile().apply { load(Driver("7", "MX", AppSource.DIDI_DRIVER, 259)) }
        assertEquals("7", moved.driverKey)
        assertFalse(moved.isCountryMatch(context))
        // A driver with no country matches whatever was saved.
        assertTrue(DriverProfile().apply { load(Driver("8", null, AppSource.DIDI_DRIVER, 1)) }.isCountryMatch(context))
    }

    @Test
    fun gatewayConfigTakesKeysAndEnvironment() {
        val headers = mutableMapOf("h" to "1")
        // The tracker context supplies the key and secret, and the env context supplies the URL
        // and headers. Both inits come before the getters.
        GatewayConfig.init(Driver("1", null, AppSource.DIDI_DRIVER, 1))
        GatewayConfig.init(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders() = headers
        })
        // The getter still returns h=1 after this edit, so later changes to the caller's map do
        // not reach the config.
        headers["h"] = "2"
        assertEquals("key" to "secret", GatewayConfig.getAppKey() to GatewayConfig.getAppSecret())
        // An empty Kop URL falls back to the default gateway URL.
        assertEquals(GatewayConfig.DEFAULT_GATEWAY_URL, GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("h" to "1"), GatewayConfig.getKopHeaders())
    }
}
