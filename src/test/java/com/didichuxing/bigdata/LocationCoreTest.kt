package com.didichuxing.bigdata

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationCoreTest {

    @Test
    fun dAppContextCacheKeepsTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DAppContextCache.getApplicationContext())
        assertEquals(app.cacheDir, DAppContextCache.getCacheDir())
    }

    @Test
    fun dispatcherRunsWorkOnItsThreadAndHandsErrorsOn() {
        val dispatcher = ThreadDispatcherRegistry.create("Test") as DLocationThreadDispatcher
        assertSame(dispatcher, ThreadDispatcherRegistry.get("Test"))
        val done = CountDownLatch(2)
        var thread = ""
        dispatcher.setUncaughtExceptionHandler { _, _ -> done.countDown() }
        dispatcher.post { throw IllegalStateException() }
        dispatcher.post { thread = Thread.currentThread().name; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("Test", thread)
    }
}
